/*
 * Maps banner actions to the integer codes stored in BannerItem.type.
 */
package com.example.framework_login.reward.banner;

public enum BannerType {

    TO_HTML(1),
    TO_NATIVE_PAGE(2);

    final int mType;

    BannerType(int type) {
        mType = type;
    }

    public int getValue() {
        return mType;
    }
}
