/*
 * Looks up once, when the class loads, a public method of that name on android.view.Window that
 * takes a primitive boolean. A missing class or method is only logged, and the result is kept in a
 * static field for callers to invoke by reflection.
 */
package com.smart.makemoney.ui;

import com.google.android.play.core.assetpacks.a1_2;

import java.lang.reflect.Method;

public final class StatusBarHelper {
    // stays null when the Window class has no such method
    public static final Method darkStatusIconMethod;

    static {
        Method method = null;
        try {
            final Class<?> windowClass = Class.forName("android.view.Window");
            method = windowClass.getMethod("romUI_setDarkStatusIcon", Boolean.TYPE);
        } catch (ClassNotFoundException e) {
            a1_2.E0("NotificationBarUtil", "Exception : " + e);
        } catch (NoSuchMethodException e) {
            a1_2.E0("NotificationBarUtil", "Exception : " + e);
        }

        darkStatusIconMethod = method;
    }
}
