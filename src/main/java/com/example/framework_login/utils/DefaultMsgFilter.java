/*
 * Pulls a verification code out of an SMS body, optionally only for messages from one sender
 * number. The code is the first capture group of a regular expression; the default pattern expects
 * "<#>", optional spaces and four digits. Construct the filter once, then call filter(number, msg)
 * for each incoming message.
 */
package com.example.framework_login.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DefaultMsgFilter {
    /** 默认验证码格式 */
    private static final String DEFAULT_CODE_GREP_EXP = "<#> *(\\d{4})";

    private final String mCodeRegp;
    private final String mPhoneNum ;

    public DefaultMsgFilter() {
        this(DEFAULT_CODE_GREP_EXP);
    }

    public DefaultMsgFilter(String codeRegp) { this("",codeRegp);      }
    /**
     * Builds the default pattern with a different digit count; 6 gives "<#> *(\\d{6})".
     */
    public DefaultMsgFilter(int digits)      { this("","<#> *(\\d{" + digits + "})"); }

    public DefaultMsgFilter(String phoneNum, String codeRegp) {
        this.mCodeRegp = codeRegp;
        this.mPhoneNum = phoneNum;
    }

    private String patternCode(String text) {
        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile(mCodeRegp);
        Matcher matcher = pattern.matcher(text);
        String rst = null;
        if (matcher.find()) {
            // A pattern without a capture group yields null even when it matches.
            if (matcher.groupCount() > 0) {
                rst = matcher.group(1);
            }
        }
        return rst;
    }

    public String filter(String number, String msg) {
        // An empty phone number, which the shorter constructors pass, accepts any sender.
        if (!TextUtils.isEmpty(mPhoneNum) && !mPhoneNum.equals(number)) {
            return null;
        }

        // A null or empty pattern returns null.
        if (!TextUtils.isEmpty(mCodeRegp)) {
            return patternCode(msg);
        }
        return null;
    }
}
