/*
 * Callbacks a platform sign-in reports through, each keyed by the platform's string key, with
 * timestamps on start, finish and sign-out.
 */
package com.example.framework_login.thirdpart.core;

/** Progress and outcome of a Facebook or Google sign-in. */
public interface IPlatformLoginListener {
    void onStartLogin(String platformKey, long timeStamp);

    void onFinishLogin(String platformKey, long timeStamp);

    void onSignOuted(String platformKey, long timeStamp);

    void onPlatformSuccess(String platformKey, PlatformInfo info);

    void onPlatformFailed(String platformKey, Exception exception);

    void onPlatformCancel(String platformKey);
}
