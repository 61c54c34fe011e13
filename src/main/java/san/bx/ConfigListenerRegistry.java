/*
 * Keeps one process-wide list of ConfigListener callbacks and hands each of them an updated
 * HBConfig list when notifyListeners is called. The list is static and every access is guarded by
 * synchronizing on the list itself. addListener skips a listener already present, and
 * removeListener takes one out. A notification goes only to listeners registered when its snapshot
 * is taken. getInstance lazily builds a single instance with double-checked locking, while the
 * listener methods are static and work without it.
 */
package san.bx;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置监听器注册表
 * 
 * 该类采用单例模式，用于管理和通知配置变更监听器。
 * 它维护一个监听器列表，当配置发生变化时能够通知所有注册的监听器。
 * 使用双重检查锁定确保单例实例的线程安全创建。
 */
public class ConfigListenerRegistry {
    // 单例实例
    private static volatile ConfigListenerRegistry instance;
    // 监听器列表，使用synchronized确保线程安全
    private static final List<ConfigListener> listeners = new ArrayList<>();

    /**
     * 获取配置监听器注册表的单例实例
     * 
     * 使用双重检查锁定机制确保线程安全的单例创建
     * 内层检查防止多个线程同时进入同步块时重复创建实例
     * 外层检查避免每次调用都进入同步块，提高性能
     * 
     * @return 该类的唯一实例
     */
    public static ConfigListenerRegistry getInstance() {
        // 第一次检查，避免不必要的同步
        if (instance == null) {
            // 在同步块中创建实例
            synchronized (ConfigListenerRegistry.class) {
                // 第二次检查，防止多个线程同时进入同步块时重复创建实例
                if (instance == null) {
                    // The instance field is volatile, so a thread that passes the outer null check
                    // sees a fully constructed object.
                    instance = new ConfigListenerRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * 向注册表中添加配置监听器
     * 
     * 如果监听器已存在，则不重复添加
     * 使用synchronized确保线程安全
     * 
     * @param listener 要添加的配置监听器
     */
    public static void addListener(ConfigListener listener) {
        // 同步块确保线程安全
        synchronized (listeners) {
            // contains compares with equals in a linear scan, so a listener registered twice still
            // gets one callback per notification.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * 通知所有注册的监听器配置已更新
     * 
     * 创建监听器列表的副本以避免在迭代过程中修改原列表可能导致的问题
     * 遍历所有监听器并调用其updateHBConfig方法
     * 
     * @param configList 更新后的配置列表
     */
    public static void notifyListeners(List<HBConfig> configList) {
        ArrayList<ConfigListener> _listeners;
        // 同步块内创建监听器列表的副本
        synchronized (listeners) {
            // The snapshot lets callbacks add or remove listeners without a
            // ConcurrentModificationException, and the lock is not held while listener code runs.
            _listeners = new ArrayList<>(listeners);
        }
        // 遍历副本列表，避免在迭代过程中修改原列表
        for (ConfigListener listener : _listeners) {
            // Every listener receives the same list object, and an exception thrown here
            // propagates and stops the listeners after it from being called.
            listener.updateHBConfig(configList);
        }
    }

    /**
     * 从注册表中移除配置监听器
     * 
     * 使用synchronized确保线程安全
     * 
     * @param listener 要移除的配置监听器
     */
    public static void removeListener(ConfigListener listener) {
        // 同步块确保线程安全
        synchronized (listeners) {
            // Removes the first equal entry and does nothing if the listener was never added.
            listeners.remove(listener);
        }
    }

    /**
     * 配置监听器接口
     * 
     * 定义了配置变更时的回调方法
     */
    public interface ConfigListener {
        /**
         * 当HB配置更新时调用此方法
         * 
         * @param configList 更新后的配置列表
         */
        void updateHBConfig(List<HBConfig> configList);
    }

    /**
     * 私有构造函数
     * 
     * 防止外部直接创建实例，确保单例模式
     */
    private ConfigListenerRegistry() {
    }
}
