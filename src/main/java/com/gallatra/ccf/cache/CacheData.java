package com.gallatra.ccf.cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 客户端配置缓存
 */
public class CacheData extends ConcurrentHashMap< String, Object > {

}
