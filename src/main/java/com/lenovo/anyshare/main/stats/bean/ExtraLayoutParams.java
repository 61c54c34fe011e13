/*
 * A Gson-mapped bag of optional display settings, where any field may be null. It can be
 * duplicated with copy and rendered by toString as a JSON-like text holding only the fields that
 * are set.
 */
package com.lenovo.anyshare.main.stats.bean;

import android.support.v4.media.b_2;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ExtraLayoutParams {

    public Integer width;
    public Integer height;
    public Boolean anim;
    public String guide;
    public Position position;
    /**
     * Mapped to the JSON key show_like, which toString writes as well.
     */
    @SerializedName("show_like")
    public Boolean showLike;
    public Boolean implicit;
    public String sub;
    public String sug;
    public Integer hot;

    /**
     * Shallow field-by-field copy. The boxed values, strings and enum it shares cannot be
     * modified, so later assignments on either object do not affect the other.
     */
    public ExtraLayoutParams copy() {
        ExtraLayoutParams clone = new ExtraLayoutParams();
        clone.width = this.width;
        clone.height = this.height;
        clone.anim = this.anim;
        clone.guide = this.guide;
        clone.position = this.position;
        clone.showLike = this.showLike;
        clone.implicit = this.implicit;
        clone.sub = this.sub;
        clone.sug = this.sug;
        clone.hot = this.hot;
        return clone;
    }

    @Override
    public String toString() {
        StringBuilder builder = b_2.o("{");
        if (width != null) {
            builder.append("\"width\":").append(width).append(",");
        }
        if (height != null) {
            builder.append("\"height\":").append(height).append(",");
        }
        if (anim != null) {
            builder.append("\"anim\":").append(anim).append(",");
        }
        if (guide != null) {
            builder.append("\"guide\":\"").append(guide).append("\",");
        }
        if (position != null) {
            // The enum is written by its constant name, as "left" or "right".
            builder.append("\"position\":\"").append(position.toString()).append("\",");
        }
        if (showLike != null) {
            builder.append("\"show_like\":").append(showLike).append(",");
        }
        if (implicit != null) {
            builder.append("\"implicit\":").append(implicit).append(",");
        }
        if (sub != null) {
            builder.append("\"sub\":\"").append(sub).append("\",");
        }
        if (sug != null) {
            builder.append("\"sug\":\"").append(sug).append("\",");
        }
        if (hot != null) {
            // hot is written quoted, unlike width and height.
            builder.append("\"hot\":\"").append(hot).append("\",");
        }
        // A builder of length one or less yields null. Otherwise the trailing comma left by the
        // last written field is cut before the closing brace, so width=10 and guide set give
        // ..."width":10,"guide":"..."}.
        if (builder.length() <= 1) {
            return null;
        }
        builder.setLength(builder.length() - 1);
        return builder.append("}").toString();
    }


    public enum Position {
        left,
        right
    }
}
