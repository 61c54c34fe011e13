/*
 * Base class for one platform's login flow, bound to a platform key and a required listener.
 * startPlatformLoginProcess reports the start and then calls the subclass's getPlatformInfo. The
 * subclass later ends the attempt through exactly one of onLoginSuccess, onFailed or onCancel.
 * Each of those forwards the outcome to the listener and then reports the finish. Sign-out goes
 * through onSignOut and then onSignOuted.
 */
package com.example.framework_login.thirdpart.core;

import android.app.Activity;
import android.content.Intent;

/**
 * 第三方登录的适配器接口
 */
public abstract class PlatformLoginAdapter {

    protected IPlatformLoginListener mLoginListener;
    protected String mPlatformKey;

    /**
     * The listener is checked at construction so that every later callback can use it without a
     * null check. The key is not checked and may be null.
     */
    public PlatformLoginAdapter(String key, IPlatformLoginListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        this.mPlatformKey = key;
        this.mLoginListener = listener;
    }


    /**
     * 获取唯一登录实现
     */
    public abstract void getPlatformInfo(Activity activity);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 第三方登录统一返回结束事件
     */
    private void onLoginFinished() {
        // Shared by all three outcome methods, so the listener always gets the outcome event first
        // and the finish timestamp second.
        this.mLoginListener.onFinishLogin(mPlatformKey, System.currentTimeMillis());
    }

    /**
     * 放弃登陆
     */
    public final void onCancel() {
        this.mLoginListener.onPlatformCancel(mPlatformKey);
        onLoginFinished();
    }

    /**
     * 登录发生异常
     *
     * @param error 返回具体的错误
     */
    public final void onFailed(Exception error) {
        this.mLoginListener.onPlatformFailed(mPlatformKey, error);
        onLoginFinished();
    }

    /**
     * 登录成功
     * 发射对应的成功事件
     *
     * @param platformInfo 第三方平台登录的账户信息
     */
    public final void onLoginSuccess(PlatformInfo platformInfo) {
        this.mLoginListener.onPlatformSuccess(mPlatformKey, platformInfo);
        onLoginFinished();
    }

    /**
     * 注销成功后的接口
     */
    public void onSignOuted() {
        // Unlike the outcome methods, this sends no finish event.
        this.mLoginListener.onSignOuted(mPlatformKey, System.currentTimeMillis());
    }

    /**
     * 处理登出事件
     */
    public abstract void onSignOut();

    /**
     * 启动登录拉起对应的登录流程
     */
    public void startPlatformLoginProcess(Activity activity) {
        // The start event is sent before the subclass launches the platform UI, so it precedes any
        // outcome callback.
        this.mLoginListener.onStartLogin(mPlatformKey, System.currentTimeMillis());
        getPlatformInfo(activity);
    }

}
