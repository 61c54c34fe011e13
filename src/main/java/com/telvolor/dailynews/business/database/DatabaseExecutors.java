/*
 * Holds one shared pool of four fixed threads, created when InstanceHolder is first touched, so
 * work runs off the caller's thread with at most four tasks at once.
 */
package com.telvolor.dailynews.business.database;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 主要用途：在数据库线程操作
 */
public final class DatabaseExecutors {
    public DatabaseExecutors(){
        executor = Executors.newFixedThreadPool(4);
    }

    public static final class InstanceHolder{
        public static final DatabaseExecutors instance = new DatabaseExecutors();
    }

    public final ExecutorService executor;
}
