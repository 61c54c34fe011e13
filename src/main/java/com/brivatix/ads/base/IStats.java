/*
 * Event-reporting contract taking a context, an event id and string parameters. Beyond the plain
 * onEvent, the variants add an int range, no extra argument (onHighRandomEvent), or a Class
 * argument.
 */
package com.brivatix.ads.base;

import android.content.Context;

import java.util.HashMap;

public interface IStats {

    void onEvent(Context context, String eventId, HashMap<String, String> params);
    void onRandomEvent(Context context, String eventId, HashMap<String, String> params, int range);
    void onHighRandomEvent(Context context, String eventId, HashMap<String, String> params);
    void onSpecialEvent(Context context, String eventId, HashMap<String, String> params, Class<?> aClass);

}
