/*
 * String keys for the ad layer: one remote-config key that chooses between the newer and older DSP
 * ad flow, and a set of resource identifiers, one for each ad placement, such as feed slots,
 * banners and dialogs.
 */
package com.telvolor.common.ad.dsp;

/**
 * Holds only static final strings; nothing is computed, so each value is used exactly as written.
 */
public class DspConst {


    //云控控制广告类型，是使用新版还是旧版dsp
    public static final String CLOUD_DSP_VERSION = "cloud_dsp_version_switch";



    //新闻详情页底部横幅
    public static final String DSP_AD_NEWS_DETAILS_BANNER = "jclZRmWr-jUGhIu6S";

    //首页feed流插入第一条广告
    public static final String DSP_AD_ID_HOME_FEED1 = "T1rfjE1E-jUGhIu6S";

    //首页feed流插入第二条广告
    public static final String DSP_AD_ID_HOME_FEED2 = "Z9XjYZQJ-jUGhIu6S";

    //首页feed流插入第三条广告
    public static final String DSP_AD_ID_HOME_FEED3 = "UpNOrsOH-jUGhIu6S";


    //详情页顶部横幅
    public static final String DSP_AD_NEWS_DETAILS_BANNER_TOP = "6YH8vSTU-jUGhIu6S";

    //评论列表底部横幅广告
    public static final String DSP_AD_NEWS_COMMENT_BANNER = "kSv9FNpg-jUGhIu6S";

    //首页弹窗
    public static final String DSP_AD_ID_HOME_DIALOG = "bTEPoTOW-TXEfHfrG";
    //首页横幅
    public static final String DSP_AD_ID_HOME_BANNER = "ZfR4obYR-F7JMPew9";


    //细说单图弹窗
    public static final String DSP_BIG_IMG_DIALOG = "ZfR4obYR-TXEfHfrG";



    //topon新闻阅读激励插屏配置id
    public static final String DSP_NEWS_FICTION_NATIVE_TOPON = "XVA1B12Z-jUGhIu6S";

    //topon新闻阅读page feed插屏配置id
    public static final String DSP_NEWS_FICTION_PAGEFEED_POPUP_TOPON = "7AGmgxHB-TXEfHfrG";


}
