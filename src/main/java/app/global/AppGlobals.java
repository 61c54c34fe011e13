/*
 * Process-wide static state: a string map that is written while holding the map's own lock, and an
 * application Context that starts out null.
 */
package app.global;

import android.content.Context;

import java.util.HashMap;

public final class AppGlobals
{
    public static final HashMap valueMap;
    public static volatile Context appContext;

    /**
     * The second argument is the key and the first is the value, so putValue("v", "k") stores k to
     * v.
     */
    public static void putValue(String s, String s1)
    {
        synchronized (valueMap)
        {
            valueMap.put(s1, s);
        }
    }

    public static Context getAppContext()
    {
        return appContext;
    }

    static 
    {
        HashMap hashmap = new HashMap();
        valueMap = hashmap;
        appContext = null;
    }
}
