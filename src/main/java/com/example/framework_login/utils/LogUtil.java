/*
 * Logs long strings in chunks of at most the given length through Logger, but only while isDebug
 * is true. Each chunk is preceded by a "start" marker line tagged with the sub-tag.
 */
package com.example.framework_login.utils;

import util2.Logger;

public class LogUtil {
    private static final String TAG = "LogUtil";
    /**
     * Public and mutable; setting it to false silences every call.
     */
    public static boolean isDebug = true;

    private static void d(String subTag,String content){
        if (isDebug){
            Logger.log("LogUtil:"+subTag,"start: ==========================");
            // The chunk itself goes under the plain "LogUtil" tag, not the sub-tag.
            Logger.log("LogUtil",content);
        }
    }

    public static void showLargeLog(String subTag,String content,int length){
        // Example: with 2500 characters and length 1000, the first call logs 1000 characters, the
        // 1500 left recurse and log another 1000, and the final 500 are logged in the else branch.
        if (content.length()>length){
            d(subTag,content.substring(0,length));
            if (content.length()- length >length){
                showLargeLog(subTag,content.substring(length),length);
            }else {
                d(subTag,content.substring(length));
            }
        }else {
            d(subTag,content);
        }
    }
}
