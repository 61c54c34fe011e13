/*
 * Base activity for hybrid web pages. Subclasses call this onCreate, then create a
 * HybridActivityHelper and store it in mHybridActivityHelper; most callbacks here cast that helper
 * and drive the page from its state. finish returns the session's result extras to the caller and
 * may route to a configured quit target. onResume reports page-in stats, syncs the request state
 * with the current bridge session and reacts to a login change, while onDestroy reports the load
 * outcome, detaches the web view from the pool and bridges, unbinds the remote service and
 * releases the helper. While the helper is null, finish, onActivityResult, onDestroy, onKeyDown,
 * onPause and onResume do only their super calls.
 */
package com.gallatra.hybrid.ui;

import android.content.Intent;
import android.content.MutableContextWrapper;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.gallatra.base.core.net.EchoServerHelper;
import com.gallatra.base.core.net.Ping;
import com.gallatra.hybrid.HybridConfig;
import com.gallatra.hybrid.R;
import com.gallatra.hybrid.service.HybridServiceClient;
import com.gallatra.offlineres.exception.ParamException;

import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melletor.activity.HybridActivityHelper;
import melletor.activity.HybridWebClientHelper;
import melletor.activity.ResumeRunnable;
import melletor.app.AppContext;
import melletor.bridge.HybridJsApis;
import melletor.event.EventReporter;
import melletor.helper.HybridHelper;
import melletor.inject.HybridInjectInterface;
import melletor.inject.ProcessListener;
import melletor.lifecycle.LifecycleNotifier;
import util2.Logger;
import melletor.login.LoginState;
import melletor.offline.OfflineResCache;
import melletor.pagestats.PageStats;
import melletor.permission.PermissionUtils;
import melletor.remote.HybridRemoteStats;
import melletor.remote.LoginChecker;
import melletor.res.ResIdResolver;
import melletor.runtime.AppRuntime;
import melletor.session.HybridRequestState;
import melletor.session.JsBridgeSession;
import melletor.statistics.StatsReporter;
import melletor.webpool.BridgeCallback;
import melletor.webpool.WebViewPool;
import melletor.webpool.WebViewRecycler;
import melletor.webview.HybridWebView;
import melletor.webview.ResultRegistry;

/**
 * Hybrid{@link Activity}的基类, 具体的HybridActivity需要继承于此类
 *
 */
public class BaseHybridActivity
        extends FragmentActivity
        implements PermissionUtils.PermissionRequestListener {

    /**
     * Hybrid辅助类, 具体的逻辑由其实现{@link HybridActivityHelper}处理
     *
     */
    protected HybridHelper mHybridActivityHelper;
    /**
     * Stored by setPermissionRequestListener and passed to PermissionUtils.handleResult; a result
     * that arrives before any listener is set passes null.
     */
    protected PermissionUtils.PermissionCallback mPermissionCallback;

    /**
     * Before finishing, sends the session's result extras back as RESULT_OK and, when a quit
     * target is configured, asks the injected runtime to navigate there.
     */
    @Override
    public void finish() {
        if (null != mHybridActivityHelper) {
            HybridActivityHelper helper = (HybridActivityHelper) mHybridActivityHelper;
            HybridRequestState requestState = helper.requestState;
            Reference activityRef = requestState.activityRef;
            // The result is set on the activity held by the request state's reference, and only
            // while that activity is still reachable and a session exists; otherwise no result is
            // set here.
            if (activityRef.get() != null && requestState.session != null) {
                Intent intent = new Intent();
                HashMap<String, String> resultExtras = requestState.session.resultExtras;
                // Each entry becomes a string extra; a null map still yields RESULT_OK with an
                // empty intent.
                if (resultExtras != null) {
                    for (Map.Entry<String, String> entry : resultExtras.entrySet()) {
                        intent.putExtra(entry.getKey(), entry.getValue());
                    }
                }
                ((FragmentActivity) activityRef.get()).setResult(RESULT_OK, intent);
            }
            HybridConfig.ActivityConfig config = helper.config;
            // A quit target equal to "qa_start_app", ignoring case, goes to the app start; any
            // other target is opened by name with the config's extra. Both use config.from, or
            // "share_fm_browser_push" when from is empty.
            if (!TextUtils.isEmpty(config.quitTarget)) {
                HybridInjectInterface injectInterface = AppRuntime.getInstance();
                // With no runtime instance, the quit target is skipped without any error.
                if (injectInterface != null) {
                    boolean startApp = config.quitTarget.equalsIgnoreCase("qa_start_app");
                    String defaultFrom = "share_fm_browser_push";
                    if (startApp) {
                        injectInterface.quitToStartApp(helper.activity, !TextUtils.isEmpty(config.from) ? config.from : defaultFrom);
                    } else {
                        injectInterface.quitToStartActivity(helper.activity, !TextUtils.isEmpty(config.from) ? config.from : defaultFrom, config.quitTarget, config.extra);
                    }
                }
            }
        }
        // super.finish runs in every case, and only after the result has been set, so the caller
        // receives the extras.
        super.finish();
    }

    /**
     * Returns null until a subclass assigns the helper in its onCreate.
     */
    public HybridHelper getHybridActivityHelper() {
        return mHybridActivityHelper;
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mHybridActivityHelper != null) {
            HybridActivityHelper helper = (HybridActivityHelper) mHybridActivityHelper;
            // The helper's result handler runs before the request state; any exception is
            // swallowed, and if the handler throws, the request state is not updated.
            try {
                helper.activityResultHandler.onResult(requestCode, resultCode, data);
                helper.requestState.onActivityResult(requestCode, resultCode);
            } catch (Exception exception) {
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    /**
     * Only inflates the shared hybrid layout; subclasses create and init the helper after calling
     * this, so the layout is already set when helper.init runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hybrid_web_activity);
    }

    /**
     * Tears down in this order: drop page stats, report how the page loaded, clear the web view's
     * load fields, detach and release the web view, unbind the remote service, release the helper,
     * notify process listeners, clear the result registry, and broadcast activity_destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mHybridActivityHelper) {
            HybridActivityHelper helper = (HybridActivityHelper) mHybridActivityHelper;
            if (helper.pageStats != null) {
                helper.pageStats = null;
            }
            if (helper.config != null) {
                HybridWebView webView = helper.webView;
                if (webView != null) {
                    // Integer.MAX_VALUE marks "no error code"; otherwise the code is prefixed to
                    // the message, e.g. code 404 with message "Not Found" becomes "404,Not Found".
                    if (webView.errorCode != Integer.MAX_VALUE) {
                        webView.errorMsg = helper.webView.errorCode + "," + helper.webView.errorMsg;
                    }
                    HybridConfig.ActivityConfig config = helper.config;
                    String from = config.from;
                    String resId = config.resId;
                    HybridWebView currentView = helper.webView;
                    String loadResult = currentView.loadResult;
                    String errorMsg = currentView.errorMsg;
                    String url = currentView.getUrl();
                    // Time since helper.startTime on the elapsed-realtime clock, e.g. a start of
                    // 10000 and a current value of 25000 give 15000 ms.
                    long duration = SystemClock.elapsedRealtime() - helper.startTime;
                    HybridConfig.ActivityConfig currentConfig = helper.config;
                    String extra = currentConfig.extra;
                    // Local pages report the Web_ShowResult event directly; remote pages report
                    // through the remote stats interface, where a RemoteException is only logged.
                    if (!currentConfig.remote) {
                        StatsReporter.onEvent(AppContext.context, "Web_ShowResult", EventReporter.buildShowResultParams(duration, from, resId, loadResult, errorMsg, url, extra));
                    } else {
                        HybridRemoteStats remoteStats = helper.getRemoteStats();
                        // The looked-up stats are cached on the helper; when none are available,
                        // the page-out report is skipped.
                        helper.remoteStats = remoteStats;
                        if (remoteStats != null) {
                            try {
                                remoteStats.statsPageOut(duration, from, resId, loadResult, errorMsg, url, extra);
                                Logger.debug("Hybrid", "statsPageOut");
                            } catch (RemoteException e) {
                                Logger.debug("Hybrid", e.getLocalizedMessage());
                            }
                        }
                    }
                    // Resets the start time, clears the load fields and puts errorCode back to the
                    // MAX_VALUE sentinel, so the view no longer carries this page's outcome when
                    // it is handed back.
                    helper.startTime = 0L;
                    HybridWebView resetView = helper.webView;
                    resetView.errorMsg = "";
                    resetView.loadResult = "";
                    resetView.errorCode = Integer.MAX_VALUE;
                    try {
                        // The resId is resolved and normalised into a key; an empty key raises
                        // ParamException, which the catch only prints, so the teardown continues.
                        String resKey = OfflineResCache.normalize(ResIdResolver.resolve(helper.config.resId));
                        if (TextUtils.isEmpty("html_activity_file_prepare")) {
                            throw new ParamException("businessType must be not null");
                        }
                        if (TextUtils.isEmpty(resKey)) {
                            throw new ParamException("resId or url must be not null");
                        }
                        Logger.debug("Offline", "OfflineRes->OfflineRes must init");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            HybridWebView webView = helper.webView;
            if (webView != null) {
                HybridWebClientHelper clientHelper = helper.webClientHelper;
                // Removes the download listener and the two named JavaScript interfaces; a
                // Throwable from either removal is ignored so the rest of the teardown still runs.
                webView.setDownloadListener(null);
                try {
                    webView.innerWebView.removeJavascriptInterface("dailynewsBridge");
                } catch (Throwable throwable) {
                }
                try {
                    webView.innerWebView.removeJavascriptInterface("client");
                } catch (Throwable throwable) {
                }
                WebViewRecycler recycler = clientHelper.recycler;
                // Cancels the loader owned by the recycler, if one was attached.
                if (recycler != null) {
                    recycler.owner.loader.cancel();
                }
                WebViewPool pool = WebViewPool.getInstance();
                // Under the pool lock, the view's context is rebased onto the application context
                // so it stops referring to this activity. The cast requires the view to have been
                // created with a MutableContextWrapper.
                synchronized (WebViewPool.LOCK) {
                    ((MutableContextWrapper) webView.getContext()).setBaseContext(AppContext.context);
                    if (WebViewPool.cachedViews.size() < 0) {
                        Logger.debug("Hybrid", "resetDelayed webview = " + webView.hashCode());
                        webView.reset();
                        pool.lastResetTime = SystemClock.elapsedRealtime();
                    } else {
                        Logger.debug("Hybrid", "removeWebView webview = " + webView.hashCode());
                        WebViewPool.activeViews.remove(webView);
                        webView.release();
                    }
                }
                // Pending handler messages and the recycler and session references are dropped, so
                // nothing queued runs against the destroyed page.
                clientHelper.handler.removeCallbacksAndMessages(null);
                clientHelper.recycler = null;
                clientHelper.session = null;
            }
            HybridConfig.ActivityConfig config = helper.config;
            // Only remote pages unbind the client's service connection; any exception from
            // unbindService is swallowed.
            if (config != null && config.remote) {
                HybridServiceClient serviceClient = helper.serviceClient;
                if (serviceClient != null) {
                    try {
                        serviceClient.context.unbindService(serviceClient.connection);
                    } catch (Exception exception) {
                    }
                }
            }
            helper.release();
            try {
                // Each registered ProcessListener gets onHybridDestroy; because the catch sits
                // outside the loop, one listener throwing skips the rest, and the error is only
                // logged.
                List list = AppRuntime.getProcessListeners();
                if (list != null && list.size() > 0) {
                    for (ProcessListener listener : (List<ProcessListener>) list) {
                        String from = helper.config.from;
                        listener.onHybridDestroy();
                    }
                }
            } catch (Exception e) {
                Logger.debug("Hybrid", e.getLocalizedMessage());
            }
            // Clears the registry's callback and then the helper's reference to it.
            ResultRegistry registry = helper.resultRegistry;
            if (registry != null) {
                registry.setCallback(null);
                helper.resultRegistry = null;
            }
            // The helper's activity reference is cleared last, after everything that reads it has
            // run.
            helper.activity = null;
            // activity_destroy is broadcast with an empty payload once the teardown is done.
            LifecycleNotifier.dispatch("activity_destroy", "");
        }
    }

    /**
     * For the back key, the page's listener is notified first, and the key is then consumed unless
     * an InterceptBack action exists with intercept false. Other keys go straight to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (null != mHybridActivityHelper) {
            HybridActivityHelper helper = (HybridActivityHelper) mHybridActivityHelper;
            boolean handled;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (null != helper.keyDownHandler) {
                    HybridJsApis.ListenBackKey.Handler handler = (HybridJsApis.ListenBackKey.Handler) helper.keyDownHandler;
                    // 通知页面返回键被按下
                    String result = EventReporter.createResult("0").toString();
                    String callbackId = handler.callbackId;
                    BridgeCallback callback = handler.callback;
                    EventReporter.notifyJs(handler.host, callbackId, callback, result);
                }
                // An InterceptBack action decides on its own: true consumes the key without
                // touching the web view, and false lets the activity handle back normally.
                if (null != helper.backPressAction) {
                    handled = ((HybridJsApis.InterceptBack.Action) helper.backPressAction).intercept;
                } else {
                    // Without an action, the web view handles back and the key is always consumed,
                    // even when there is no web view.
                    HybridWebView hybridWebView = helper.webView;
                    if (hybridWebView != null) {
                        hybridWebView.handleBack(true);
                    }
                    handled = true;
                }
            } else {
                handled = false;
            }

            if (handled) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls see it instead of the one that
        // started the activity.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        // Exceptions from super.onPause or the helper's onPause are swallowed, so a failure in
        // either never escapes the pause.
        try {
            super.onPause();
            if (null != mHybridActivityHelper) {
                ((HybridActivityHelper) mHybridActivityHelper).onPause();
            }
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The result is handed to PermissionUtils with the callback last stored by
        // setPermissionRequestListener; the request code is not used.
        PermissionUtils.handleResult(permissions, grantResults, mPermissionCallback);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Starts ping and echo, reports page-in stats, re-checks the page, syncs the request state
     * with the current session and web view, detects a login completed since the last check,
     * stamps the resume time and notifies process listeners.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != mHybridActivityHelper) {
            HybridActivityHelper helper = (HybridActivityHelper) mHybridActivityHelper;
            Ping.startPing();
            EchoServerHelper.startEcho();
            BaseHybridActivity activity = helper.activity;
            HybridConfig.ActivityConfig config = helper.config;
            String pageTag = helper.pageTag;
            // Local pages report page start directly. Otherwise the remote stats are fetched,
            // cached and sent page-in, and when they are not yet available, a ResumeRunnable for
            // the helper is posted to run 1000 ms later.
            if (activity != null && !config.remote) {
                StatsReporter.onPageStart(activity.getClass().getName(), null, pageTag);
            } else if ((helper.remoteStats = helper.getRemoteStats()) != null) {
                Logger.debug("Hybrid", "statsPageIn");
                try {
                    helper.remoteStats.statsPageIn(helper.activity.getClass().getName(), pageTag);
                } catch (Exception e) {
                    Logger.debug("Hybrid", e.getLocalizedMessage());
                }
            } else {
                new Handler().postDelayed(new ResumeRunnable(helper), 1000L);
            }
            boolean remote = config.remote;
            // checkPage receives the resource id, the "ActivityHelperOnResume" tag and whether the
            // page is remote.
            helper.checkPage(config.resId, "ActivityHelperOnResume", remote);
            // The request state is refreshed only when an activity result handler exists; it then
            // adopts the client's current session and web view.
            if (helper.activityResultHandler != null) {
                JsBridgeSession session = helper.webClientHelper.session;
                HybridWebView webView = helper.webView;
                HybridRequestState requestState = helper.requestState;
                requestState.session = session;
                String pendingPageId = requestState.pendingPageId;
                // A page id saved earlier is applied only if the session has none, so an id that
                // is already set is kept.
                if (pendingPageId != null && session.pageId == null) {
                    session.pageId = pendingPageId;
                }
                if (!TextUtils.isEmpty(requestState.pendingUrl) && !TextUtils.isEmpty(requestState.session.url)) {
                    requestState.session.url = requestState.pendingUrl;
                }
                requestState.webView = webView;
                // Only a stored false triggers a check: null means no state was recorded, and true
                // needs no action. The check uses LoginState when the session has no remote
                // binder, and the session's LoginChecker otherwise; any failure counts as not
                // logged in.
                Boolean loggedIn = requestState.loggedIn;
                if (loggedIn != null && !loggedIn) {
                    boolean nowLoggedIn;
                    try {
                        if (session.remoteBinder == null) {
                            nowLoggedIn = LoginState.isLoggedIn();
                        } else {
                            LoginChecker checker = session.getLoginChecker();
                            if (checker != null) {
                                nowLoggedIn = checker.query(36, "");
                            } else {
                                nowLoggedIn = false;
                            }
                        }
                    } catch (Exception e) {
                        nowLoggedIn = false;
                    }
                    // The new state is stored before notifying, so a later resume that finds true
                    // does not call loginSuccess again.
                    requestState.loggedIn = nowLoggedIn;
                    // 登录状态由未登录变为已登录时通知页面
                    if (!loggedIn && requestState.loggedIn) {
                        try {
                            requestState.webView.loadJavascript("javascript:loginSuccess()");
                        } catch (Exception e) {
                        }
                    }
                }
            }
            PageStats pageStats = helper.pageStats;
            if (pageStats != null) {
                // resumeTime is reset on each resume, on the same elapsed-realtime clock used for
                // durations.
                pageStats.resumeTime = SystemClock.elapsedRealtime();
            }
            try {
                // As in onDestroy, one listener throwing ends the loop, and the error is only
                // logged.
                List list = AppRuntime.getProcessListeners();
                if (list != null && list.size() > 0) {
                    for (ProcessListener listener : (List<ProcessListener>) list) {
                        listener.onHybridResume();
                    }
                }
            } catch (Exception e) {
                Logger.debug("Hybrid", e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void onStart() {
        // If super.onStart throws, the activity finishes instead of crashing; finish still returns
        // any result extras.
        try {
            super.onStart();
        } catch (Throwable throwable) {
            finish();
        }
    }

    @Override
    public void setPermissionRequestListener(PermissionUtils.PermissionCallback mPermissionCallback) {
        this.mPermissionCallback = mPermissionCallback;
    }
}
