/*
 * Plain enum constants with no fields or behaviour, each one naming a feature or task kind for
 * code that switches on it.
 */
package com.gallatra.base.core.utils.device;

public enum DiffFuncManager$FuncType {
    MAIN_HOME_PAGE,         // 进入主页
    VIDEO_TO_MP3,
    PDF,
    DOC,
    CHRIST,
    MUSLIM,
    MCDS,
    AI,
    TOOLBOX_ENTER,          //进入工具箱
    CLEAN,                  //进入清理
    CLEAN_SP,               //进入专项垃圾清理
    FLASH_BRAND,
    RATE_INAPP,             //内部评分
    MEDIA_DB_CUS,
    DOWNLOADER_SITE,
    DOWNLOADER_WALLPAPER,
    NETWORK_DETECTOR,
    ANALYTICS_NFC_SUPPORT,  // 获取nfc能力完成
    ANALYTICS_CPU_INFO,     // 获取cpu完成

    /**
     * Ordinals follow declaration order, so inserting a constant here shifts the ordinal of every
     * later constant.
     */
    DISK_CLEAN_TASK,            //磁盘清理
    LEAK_MONITOR_TASK,
    MAIN_HOME_PRELOAD_TASK,     // 主页预加载任务
    ANTI_CHEAT_TASK,            // 反作弊检测任务
    TRAFFIC_MONITOR_TASK,       // 流量检测任务
    PREFERENCE_INTERESTS_UPLOAD,
}
