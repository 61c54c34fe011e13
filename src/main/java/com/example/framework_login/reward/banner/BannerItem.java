/*
 * Holds one banner entry with a cover image, a web link and an optional nested page descriptor.
 * isGoToHtmlOrder and isGoToNativePageOrder compare the numeric type against the BannerType codes,
 * so a caller can choose between opening jump_h5_url or using jump_page.
 */
package com.example.framework_login.reward.banner;

import app.BaseModel;

import java.io.Serializable;

public class BannerItem extends BaseModel implements Serializable {

    public int id;
    public int type;                                   //1: go to html, 2: go to app native jump page
    public int progress;
    public String cover;
    public String jump_h5_url;                         //jump url
    public JumpPageOrder jump_page;

    /**
     * Must stay Serializable: jump_page is a non-transient field, so serializing a BannerItem with
     * a non-null jump_page would otherwise throw NotSerializableException.
     */
    public static class JumpPageOrder implements Serializable{
        public String jump_page_desc;

        @Override
        public String toString() {
            return "JumpPageOrder{" +
                    "jump_page_desc='" + jump_page_desc + '\'' +
                    '}';
        }
    }

    /**
     * A type other than 1 or 2 makes both this check and isGoToNativePageOrder return false.
     */
    public boolean isGoToHtmlOrder() {
        return type == BannerType.TO_HTML.getValue();
    }

    public boolean isGoToNativePageOrder() {
        return type == BannerType.TO_NATIVE_PAGE.getValue();
    }

    @Override
    public String toString() {
        return "BannerItem{" +
                "id=" + id +
                ", type=" + type +
                ", progress=" + progress +
                ", cover='" + cover + '\'' +
                ", jump_h5_url='" + jump_h5_url + '\'' +
                ", jump_page=" + jump_page +
                '}';
    }
}
