/*
 * Keeps the daily task beans in static fields and the per-day counters in PrefStore, and clears
 * those counters when the calendar day changes. incrementShareCount calls resetDailyTaskIfNeeded
 * before it reads the share count, so a count left over from an earlier day is cleared first.
 * uploadDailyScanTask reports a task id to NewsApi in a TaskRunner job and passes a success flag
 * to TaskUploadCallback. Each ticker check combines a stored preference flag with the status of
 * one task bean.
 */
package com.telvolor.dailynews.business.reward;

import app.AppContextHolder;

import com.telvolor.dailynews.business.model.DailyTaskBean;
import com.telvolor.dailynews.business.model.ReadTaskCoinBean;
import com.telvolor.dailynews.business.net.NewsApi;
import com.telvolor.dailynews.business.net.NewsNetFacade;
import com.talnero.net.rmframework.client.MobileClientException;

import service.ServiceLocator;

import task.TaskRunner;

import util2.Logger;
import util2.PrefStore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class DailyTaskHelper {

    /**
     * Task beans filled in from outside this class; while a field is null, the ticker check that
     * reads it returns false.
     */
    public static DailyTaskBean readTask;
    public static DailyTaskBean novelTask;
    public static DailyTaskBean scanTask;
    public static DailyTaskBean commentTask;
    public static DailyTaskBean shareTask;

    /**
     * Reads commentTask, not readTask. It returns true only when the "show_read_task_ticker"
     * preference is true and commentTask has status 1.
     */
    public static boolean isReadTaskTickerShown() {
        boolean show_read_task_ticker = new PrefStore(AppContextHolder.appContext).getBoolean("show_read_task_ticker", false);

        if (commentTask == null || !show_read_task_ticker) {
            return false;
        }

        return commentTask.getStatus() == 1;
    }

    /**
     * Uses the same "show_read_task_ticker" preference as the check above; returns true only when
     * novelTask is set and has status 1.
     */
    public static boolean isNovelTaskTickerShown() {
        boolean show_read_task_ticker = new PrefStore(AppContextHolder.appContext).getBoolean("show_read_task_ticker", false);

        if (novelTask == null || !show_read_task_ticker) {
            return false;
        }

        return novelTask.getStatus() == 1;
    }

    public static void incrementShareCount() {
        resetDailyTaskIfNeeded();
        // The reset above runs first, so the first share of a new day reads 0 and stores 1.
        int shareCount = new PrefStore(AppContextHolder.appContext).getInt("daily_task_share_count", 0);
        shareCount++;
        new PrefStore(AppContextHolder.appContext).putInt(shareCount, "daily_task_share_count");
    }

    public static void resetDailyTaskIfNeeded() {
        PrefStore prefStore = new PrefStore(AppContextHolder.appContext);
        // If no time has been stored, this reads 0L, which falls in 1970. That never matches
        // today, so the very first call resets the counters and stores the current time.
        long lastTime = prefStore.getLong("record_by_date_key", 0L);

        // These two date strings only feed the log line; the same-day decision uses the Calendar
        // fields below.
        String before = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(lastTime));
        String after = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis()));

        Logger.debug("DailyTaskHelper", "DailyTaskHelper===上次时间：" + before + "====本次时间==" + after);

        boolean isSameDay = false;
        long now = System.currentTimeMillis();
        // Equal milliseconds is a shortcut. Otherwise two times count as the same day only if YEAR
        // and DAY_OF_YEAR both match in the default Calendar, so 23:59 and 00:01 the next morning
        // differ and cause a reset.
        if (lastTime == now) {
            isSameDay = true;
        } else {
            Calendar calendarTime = Calendar.getInstance();
            calendarTime.setTimeInMillis(lastTime);

            Calendar calendarNow = Calendar.getInstance();
            calendarNow.setTimeInMillis(now);
            if (calendarTime.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR)
                    && calendarTime.get(Calendar.DAY_OF_YEAR) == calendarNow.get(Calendar.DAY_OF_YEAR)) {
                isSameDay = true;
            }
        }

        // The stored time changes only when a new day starts, so it marks the first call of the
        // current day. That is enough, because only its date is compared.
        if (!isSameDay) {
            prefStore.putLong(System.currentTimeMillis(), "record_by_date_key");
            clearDailyTaskData();
        }
    }

    /**
     * Reports one finished task to the server through a TaskRunner job. A successful report passes
     * (true, result) to the callback and a MobileClientException passes (false, null); the
     * callback may be null.
     */
    public static void uploadDailyScanTask(String taskId, TaskUploadCallback callback) {
        TaskRunner.run(new TaskRunner.AsyncTask2() {
            @Override
            public void execute() throws Exception {

                try {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("taskId", taskId);
                    // reading the field makes sure the service registration in NewsNetFacade has run
                    int registration = NewsNetFacade.defaultCode;
                    // The defaultCode read just above ensures the NewsApi entry exists before this
                    // lookup runs.
                    NewsApi service = ServiceLocator.getInstance().getService(NewsApi.class);
                    if (service == null) {
                        throw new MobileClientException(-1005, "TagList is null!");
                    }
                    // If the result is null, the toString call below throws. That exception is not
                    // a MobileClientException, so it reaches the outer callback as a failure.
                    ReadTaskCoinBean readTaskCoinBean = service.reportDailyTask(hashMap);
                    Logger.debug("startDailyScanTask", "浏览时长===每日任务==uploadDailyTask==readTaskCoinBean==" + readTaskCoinBean.toString());
                    // readTaskCoinBean is effectively final, which lets the anonymous callback
                    // capture it and hand it to the caller.
                    TaskRunner.run(new TaskRunner.AsyncCallback() {
                        @Override
                        public void callback(Exception e) {
                            if (callback != null) {
                                callback.onUploadResult(true, readTaskCoinBean);
                            }
                        }
                    });
                } catch (MobileClientException e) {
                    // Only MobileClientException reaches this failure report. Other exceptions
                    // leave execute and are reported by the outer callback.
                    TaskRunner.run(new TaskRunner.AsyncCallback() {
                        @Override
                        public void callback(Exception e1) {
                            if (callback != null) {
                                callback.onUploadResult(false, null);
                            }
                        }
                    });
                }
            }

            // Results are delivered by the inner callbacks; this reports exceptions that left execute.
            @Override
            public void callback(Exception e) {
                // Sends a failure only for a non-null exception; when execute returns normally
                // nothing is sent here, and the result is left to the inner callbacks.
                if (e != null && callback != null) {
                    callback.onUploadResult(false, null);
                }
            }
        });
    }

    /**
     * Sets every per-day counter key to zero or empty, including the share, scan, comment and
     * novel keys; the static task beans are not touched.
     */
    private static void clearDailyTaskData() {
        PrefStore prefStore = new PrefStore(AppContextHolder.appContext);
        prefStore.putInt(0, "daily_task_scan_count");
        prefStore.putInt(0, "daily_task_comment_count");
        prefStore.putLong(0L, "daily_task_scan_duration");

        prefStore.putInt(0, "daily_task_share_count");

        prefStore.putString("daily_task_novel_read_chapter_count_ids", "");
        prefStore.putLong(0L, "daily_task_novel_read_duration");

        Logger.debug("DailyTaskHelper", "DailyTaskHelper===clearDailyTaskData：不是同一天，情况数据");
    }

    /**
     * success true comes with the server result; false always comes with null.
     */
    public interface TaskUploadCallback {
        void onUploadResult(boolean success, ReadTaskCoinBean result);
    }
}
