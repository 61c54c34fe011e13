package com.gallatra.location.provider.base;

/**
 * 定位信息来源
 */
public enum LocationSource {
    /**
     * 空
     */
    None,
    /**
     * 实时定位
     */
    Instant,
    /**
     *最后一次定位
     */
    Last,
    /**
     * 历史定位
     */
    Saved,
    /**
     * 最后一次定位过期数据
     */
    ExpiredLast,
    /**
     * 历史定位过期数据
     */
    ExpiredSaved
}
