/*
 * Enumerates twelve share targets; the constants carry no fields, so callers can rely only on
 * their names and ordinal order.
 */
package com.gallatra.widget.dialog.share;

/**
 * 分享的对象的类型
 */
public enum SocialShareConfig$SHARE_TYPE {
    FACEBOOK(),
    WHATS_APP(),
    MESSENGER(),
    INSTAGRAM(),
    TWITTER(),
    QQ(),
    QZONE(),
    EMAIL(),
    MMS(),
    COPYLINK(),
    MORE(),
    TELEGRAM;

}
