package com.telvolor.dailynews.business.database;

import android.content.Context;

import app.AppContextHolder;

public final class DatabaseHelper {
    public final Context context = AppContextHolder.appContext;

    /**
     * Holder idiom: the singleton and its captured context are created only when instance is first
     * read.
     */
    public static final class InstanceHolder {
        public static final DatabaseHelper instance = new DatabaseHelper();
    }

    public interface DeleteCallback {

    }

    public interface ResultCallback {

        void onResult(long value);
    }
}
