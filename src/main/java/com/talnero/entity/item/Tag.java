/*
 * Models a tag that Gson reads from JSON, with SerializedName annotations mapping snake_case keys
 * onto fields, and nested classes for its image, downloadable source and prop trigger data. Every
 * class in the tree implements Serializable, so a whole tag can go through Java serialization.
 * Accessors derive flags from raw fields: status 1 means valid, original 1 means original,
 * relation 1 seeds the follow state, and the "official" hashtag type marks an official tag.
 */
package com.talnero.entity.item;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Tag implements Serializable {
    private static final long serialVersionUID = -4396906017044516452L;
    private String abtest;
    public String abTestEx;
    public Img img;
    /**
     * Null until isFollowed() first resolves it from relation or setIsFollowed() sets it; after
     * that, relation is no longer read.
     */
    private Boolean isFollowed;
    public String name;
    private String page;
    public String pageEx;
    public String referrerEx;
    @SerializedName("source")
    public Source source;
    public String type;
    public String id = null;
    public long duration = 0;
    @SerializedName("play_count")
    public int playCount = 0;
    public int original;

    @SerializedName("item_count")
    private long itemCount = 0; //带此tag的作品数
    /**
     * Defaults to 1, so a tag whose JSON leaves out status counts as valid in isValid().
     */
    private int status = 1;
    @SerializedName("follower_count")
    private long followerCount;
    @SerializedName("max_version")
    public String maxVersion;
    public String version;
    /**
     * Defaults to -1, which isFollowed() reads as not followed; only 1 means followed.
     */
    public int relation = -1;
    @SerializedName("hashtag_type")
    private String hashTagType;
    @SerializedName("original_first")
    private int originalFirst;
    @SerializedName("extra_info")
    public ExtraInfo extraInfo;
    private boolean showToast = true;
    public boolean hasShow = false;

    @Keep
    public static class Source implements Serializable {

        public String url;

        @SerializedName("filesize")
        public long fileSize;

        @SerializedName("download_url")
        public String downloadUrl;

        public String path;
    }

    @Keep
    public static class Img implements Serializable {

        @SerializedName("default_url")
        public String defaultUrl;

    }

    public static class ExtraInfo implements Serializable {

        public PropTypeInfo propTypeInfo;

        public static class PropTypeInfo implements Serializable {

            public String bundlepath;
            public List<TypelistBean> typelist;

            public String firstTriggerCode;
            public String secondTriggerCode;
            public int triggerCode;

            public static class TypelistBean implements Serializable {

                @SerializedName("type")
                public String typeX;
                public List<String> subtypeList;
            }

        }

    }

    public String getAbTest() {
        return this.abtest;
    }

    /**
     * Shallow copy: img and source are shared with the original, and type comes from getType(), so
     * it is always "keyword". The fields extraInfo, maxVersion, version and hasShow keep their
     * defaults.
     */
    public Tag copy() {
        Tag tag = new Tag();
        tag.id = getId();
        tag.type = getType();
        tag.name = this.name;
        tag.img = this.img;
        tag.original = this.original;
        tag.status = this.status;
        tag.duration = this.duration;
        tag.playCount = this.playCount;
        tag.hashTagType = this.hashTagType;
        tag.originalFirst = this.originalFirst;
        tag.source = this.source;
        tag.relation = this.relation;
        tag.followerCount = this.followerCount;
        tag.page = this.page;
        tag.abtest = this.abtest;
        tag.itemCount = this.itemCount;
        tag.isFollowed = this.isFollowed;
        tag.showToast = this.showToast;
        tag.abTestEx = this.abTestEx;
        tag.pageEx = this.pageEx;
        tag.referrerEx = this.referrerEx;
        return tag;
    }

    /**
     * Returns null rather than throwing when the tag has no image.
     */
    public String getAvatar() {
        if (this.img == null) {
            return null;
        }
        return this.img.defaultUrl;
    }

    /**
     * Null when no source object was set.
     */
    public String getDownloadUrl() {
        if (this.source == null) {
            return null;
        }
        return this.source.downloadUrl;
    }

    public long getFollowCount() {
        return this.followerCount;
    }

    public String getId() {
        return this.id;
    }

    public long getItemCount() {
        return itemCount;
    }

    public String getPage() {
        return this.page;
    }

    public String getReferrer() {
        return null;
    }

    /**
     * Always yields "keyword" whatever the type field holds, and copy() takes its type from here.
     */
    public String getType() {
        return "keyword";
    }

    /**
     * Example: with relation 1 and isFollowed null, this caches true, and a later change to
     * relation does not alter the result.
     */
    public boolean isFollowed() {
        if (this.isFollowed == null) {
            this.isFollowed = this.relation == 1;
        }
        return this.isFollowed;
    }

    /**
     * Calling equals on the literal gives false when hashTagType is null.
     */
    public boolean isOfficialHashTag() {
        return "official".equals(this.hashTagType);
    }

    public boolean isOriginal() {
        return this.original == 1;
    }

    public boolean isValid() {
        return this.status == 1;
    }

    public void setFollowCount(long followCount) {
    }

    public void setIsFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public void setShowToast(boolean z) {
        this.showToast = z;
    }

    public boolean showToast() {
        return this.showToast;
    }

}
