/*
 * Implements Tagged<LocalMedia> for photo selection and keeps only a reference to the RewardToJs
 * bridge it was built with.
 */
package com.telvolor.dailynews.business.reward;

import com.luck.picture.lib.entity.LocalMedia;

import app.listener.Tagged;

public final class PhotoSelectListener implements Tagged<LocalMedia> {

    public final RewardToJs js;

    public PhotoSelectListener(RewardToJs js) {
        this.js = js;
    }
}
