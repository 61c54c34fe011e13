/*
 * Static helpers that send analytics events through EventCollector and turn raw numbers into the
 * range labels that go with those events. Click events with a message or key are sent on
 * TaskRunner only when EventCollector.sInstance exists, while the map and timing variants call
 * EventCollector on the calling thread. The remaining methods map a number to a label such as
 * "(5,10]" by testing ranges in ascending order.
 */
package com.example.framework_login.common;

import android.content.Context;

import com.example.framework_login.utils.ScopeUtils;

import analytics.EventCollector;

import java.util.HashMap;
import java.util.LinkedHashMap;

import task.TaskRunner;
import util2.Logger;


public class UIAnalyticsCommon {
    private static final String TAG = "UIAnalyticsCommon";

    public static final String FUNCTION_TIME = "function_time";

    /**
     * The message goes in as the single "message" parameter, and the event is built and sent on
     * TaskRunner rather than on the caller's thread.
     */
    public static void collectOnclick(Context context, String type, String message) {
        Logger.e(TAG, "collectOnclick: " + message);
        if(EventCollector.sInstance != null) {
            TaskRunner.execute(() -> {
                HashMap<String, String> params = new HashMap<>();
                params.put("message", message);
                EventCollector.onEvent(context, type, params);
            });
        }
    }

    public static void collectOnclick(Context context, String type, HashMap<String, String> values) {
        Logger.e(TAG, "collectOnclick: ");
        EventCollector.onEvent(context, type, values);
    }

    public static void collectOnclick(Context context, String key) {
        Logger.e(TAG, "collectOnclick: " );
        if(EventCollector.sInstance != null) {
            TaskRunner.execute(() -> EventCollector.collect(context, key));
        }
    }


    /**
     * Elapsed time is the current clock minus startTime, in milliseconds, and is sent as
     * "time_used" with the function name under FUNCTION_TIME; LinkedHashMap keeps those two keys
     * in insertion order.
     */
    public static void collectTime(Context context, String function, long startTime) {
            HashMap<String, String> params = new LinkedHashMap<>();
            long time_used = System.currentTimeMillis() - startTime;
            params.put("time_used", String.valueOf(time_used)); // 毫秒
            params.put("function", function);
            EventCollector.onEvent(context, FUNCTION_TIME, params);
    }
    /**
     * Integer division turns milliseconds into whole seconds before bucketing, so 1999 gives 1 and
     * "(0,1]", 2500 gives 2 and "(1,2]", and 61000 gives "(60,+∞)".
     */
    public static String timeToString(long time) {
        long times = time / 1000;
        return times <= 1 ? "(0,1]" : times > 1 && times <= 2 ? "(1,2]" :
                times > 2 && times <= 3 ? "(2,3]" : times > 3 && times <= 5 ? "(3,5]" :
                        times > 5 && times <= 10 ? "(5,10]" : times > 10 && times <= 20 ? "(10,20]" :
                                times > 20 && times <= 30 ? "(20,30]" : times > 30 && times <= 60 ? "(30,60]" : "(60,+∞)";
    }

    /**
     * 获取区间
     * @param age 年龄
     * @return String
    **/
    public static String getAgeSection(int age) {
        // Negative ages give the label "null"; 7 falls in "[0,7]", 8 in "(7,12]" and 101 in
        // "(100,+∞)".
        return age < 0 ? "null" : (age >= 0) && (age <= 7) ? "[0,7]" : (age > 7) && (age <= 12) ? "(7,12]" : (age > 12) && (age <= 15) ? "(12,15]" : (age > 15) && (age <= 18) ? "(15,18]" :
                (age > 18) && (age <= 22) ? "(18,22]" : (age > 22) && (age <= 25) ? "(22,25]" : (age > 25) && (age <= 30) ? "(25,30]" :
                        (age > 30) && (age <= 35) ? "(30,35]" : (age > 35) && (age <= 40) ? "(35,40]" : (age > 40) && (age <= 60) ? "(40,60]" :
                                (age > 60) && (age <= 100) ? "(60,100]" : "(100,+∞)";
    }

    /**
     * 文件Size 区间
     * @param size 文件大小
     * @return String
     **/
    public static String getFileSizeScope(long size) {
        return ScopeUtils.getFileSizeScope(size);
    }

    /**
     * 时长 区间
     * @param duration 时长
     * @return String
     **/
    public static String getDurationScope(long duration) {
            // The value is divided by 1000 with truncation before ScopeUtils sees it, so 1999
            // arrives as 1.
            return  ScopeUtils.getDurationScope(duration/1000);
    }

    /**
     * 数量 区间
     * @param size 数量
     * @return String
     **/
    public static String sizeToString(int size) {
        // Counts up to 5, negatives included, come back as the number itself (3 gives "3"); larger
        // counts get a range label, such as 6 giving "(5,10]".
        return size <=5 ? ""+size :
                (size > 5) && (size <= 10) ?"(5,10]" : (size > 10) && (size <= 20) ? "(10,20]":
                        (size > 20) && (size<= 50) ?"(20,50]" :
                                (size > 50) && (size <= 100) ?"(50,100]" : (size > 100) && (size<= 200) ?"(100,200]" :
                                        (size > 200) && (size <= 500) ?"(200,500]" :(size > 500) && (size <= 1000) ?"(500,1000]" :
                                                "(1000,+∞)" ;
      }
}
