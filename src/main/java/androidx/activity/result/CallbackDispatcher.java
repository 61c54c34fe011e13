/*
 * Routes many single-method callback interfaces through one class: each instance holds a target
 * object and a kind number, and each callback method casts target to the type it needs and
 * forwards the call. Methods shared by several interfaces switch on kind, with the default branch
 * covering every kind not named; methods without a switch ignore kind. Both fields are set only in
 * the constructor, so target's type and kind must match the callback the instance is registered
 * for, or the cast throws ClassCastException when that callback fires.
 */
package androidx.activity.result;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import evsarix.ShareSelfDialog;
import evsarix.model.SocialShareBaseEntry;

import com.applovin.exoplayer2.e.p_2;
import com.applovin.exoplayer2.m.m;
import com.example.framework_login.ui.EnterNumFragment;
import com.google.android.exoplayer2.x0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.monetization.ads.exo.offline.e_2;
import com.my.target.common.MyTargetActivity;
import com.my.target.l;
import com.my.target.l4_2;
import com.my.target.m2_2;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.q_2;
import com.my.target.r6_2;
import com.my.target.u6_2;
import com.my.target.v_2;
import com.my.target.va_2;
import com.my.target.x6_2;
import com.my.target.z0_2;
import com.brivatix.mads.view.AdTopView;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;
import com.yandex.div.core.expression.ExpressionsRuntimeProvider;
import com.yandex.div.core.expression.variables.VariableController;
import com.yandex.div.evaluable.VariableProvider;
import com.yandex.mobile.ads.impl.vi;

import video.VideoFrameReleaseHelper;

import model.WorkItem;

import scheduling.Rescheduler;

import eventstore.EventStore;

import encoding.Encoding;

import ad.splash.AdLoadCallback;
import ad.splash.DspBannerView;

import drm.DrmEventListener;

import functions.ResultListener;

import playback.EventDispatcher;

import task.TaskRunner;

import san.bi.AdError;
import san.bi.getErrorMessage;

import download.ProgressTracker;

public final class CallbackDispatcher implements ActivityResultCallback, Interpolator, evsarix.ShareItemClickListener,
        com.applovin.exoplayer2.e.a_2.d_2, m.b_2.a_2, database.DatabaseOps.Function, EventStore.Operation, listeners.ListenerSet.Event,
        EventDispatcher.Listener, ProgressTracker.Listener, VideoFrameReleaseHelper.DisplayHelper.Listener, Deferred.DeferredHandler,
        Continuation, vi.a_2, z0_2.a_2, l.b_2, m2_2.a_2, v_2.a_2, va_2.d_2, app.dsp.DspDataHelper.ShowCheckCallback,
        WebViewCompat.WebMessageListener, VariableProvider, AdTopView.OnFinishClickListener {
    // Selects which wrapped call a shared callback method forwards to.
    public final int kind;
    /**
     * Receiver of every forwarded call; its type is checked only when a callback casts it.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object activityResult) {
        // Kind 0 hands the result to ActivityResultCallerKt.a with target as a ResultListener; any
        // other kind treats target as an EnterNumFragment and the result as an ActivityResult.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ActivityResultCallerKt.a(activityResult, (ResultListener) obj);
                return;
            default:
                EnterNumFragment.onCountrySelected((EnterNumFragment) obj, (ActivityResult) activityResult);
                return;
        }
    }

    @Override
    public final float getInterpolation(float f) {
        // Treats target as a String and passes it with the progress f to Transition.f.
        return Transition.f(f, (String) this.target);
    }

    @Override
    public final void onItemClick(SocialShareBaseEntry socialShareBaseEntry, int i) {
        ShareSelfDialog.dismissDialog((ShareSelfDialog) this.target, socialShareBaseEntry, i);
    }

    @Override
    public final long timeUsToTargetTime(long j) {
        // Forwards j to the target's an method and returns its value unchanged.
        return ((p_2) this.target).an(j);
    }

    @Override
    public final void a(long j, long j2, long j3) {
        // Forwards the three long values to e_2.a along with the target.
        e_2.a((e_2) this.target, j, j2, j3);
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        // Kind 4 forwards the display to m.a; any other kind updates the target
        // VideoFrameReleaseHelper's vsync timing.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 4:
                m.a((m) obj, display);
                return;
            default:
                VideoFrameReleaseHelper helper = (VideoFrameReleaseHelper) obj;
                if (display != null) {
                    // Derives the frame period in nanoseconds from the refresh rate: 60 Hz gives
                    // 1e9/60 = 16,666,666 ns after the cast truncates.
                    long refreshRate = (long) (1.0E9d / display.getRefreshRate());
                    helper.vsyncDurationNs = refreshRate;
                    // The offset is 80% of the period in long arithmetic: 16,666,666*80/100 =
                    // 13,333,332 ns.
                    helper.vsyncOffsetNs = (refreshRate * 80) / 100;
                    return;
                }
                Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
                // With no display both fields get Long.MIN_VALUE + 1 instead of a period.
                helper.vsyncDurationNs = -9223372036854775807L;
                helper.vsyncOffsetNs = -9223372036854775807L;
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        // Kind 15 hands the task to SessionReportingCoordinator.a; any other kind treats target as
        // a TaskCompletionSource for Utils.b, and that call's value becomes the continuation's
        // result.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 15:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) obj, task);
            default:
                return Utils.b((TaskCompletionSource) obj, task);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Works on the SQLiteDatabase passed as obj: first deletes every row of log_event_dropped,
        // then sets last_metrics_upload_ms on all rows of global_log_event_state, as no WHERE
        // clause is given, to the store clock's current time; returns null.
        EventStore store = (EventStore) this.target;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        ((SQLiteDatabase) obj).compileStatement("DELETE FROM log_event_dropped").execute();
        ((SQLiteDatabase) obj).compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
        return null;
    }

    @Override
    public final void a(q_2 response, com.my.target.m request) {
        // Kind 19 passes the response, cast to r6_2, to NativeAd.a; any other kind passes it to
        // NativeBannerAd.a, so a response of another type throws ClassCastException.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 19:
                NativeAd.a((NativeAd) obj, (r6_2) response, request);
                return;
            default:
                NativeBannerAd.a((NativeBannerAd) obj, (r6_2) response, request);
                return;
        }
    }

    @Override
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
    }

    @Override
    public final void a(boolean z) {
        u6_2.a((u6_2) this.target, z);
    }

    @Override
    public final Object execute() {
        // Loads every stored work item and schedules each, passing 1 as the second argument; an
        // empty store schedules nothing, and the result is always null.
        Rescheduler rescheduler = (Rescheduler) this.target;
        for (WorkItem item : rescheduler.store.loadAll()) {
            rescheduler.scheduler.schedule(item, 1);
        }
        return null;
    }

    @Override
    public final void onPostMessage(WebView webView, WebMessageCompat webMessageCompat, Uri uri, boolean z, JavaScriptReplyProxy javaScriptReplyProxy) {
        ((WebViewBridgeInterface) this.target).onHandleCallback(webView, webMessageCompat, uri, z, javaScriptReplyProxy);
    }

    @Override
    public final Object get(String str) {
        // Looks up the variable named str through the target VariableController.
        return ExpressionsRuntimeProvider.a((VariableController) this.target, str);
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 9 treats target as device info and passes it to the listener obj; any other kind
        // ignores target and tells the DrmEventListener obj that keys were loaded.
        switch (this.kind) {
            case 9:
                com.google.android.exoplayer2.n deviceInfo = (com.google.android.exoplayer2.n) this.target;
                ((x0_2.c_2) obj).onDeviceInfoChanged(deviceInfo);
                return;
            default:
                ((DrmEventListener) obj).onDrmKeysLoaded();
                return;
        }
    }

    @Override
    public final void d() {
        ((l4_2) this.target).k();
    }

    public final void onVisibilityChanged(boolean z) {
        // A visible banner posts an AdLoadCallback through TaskRunner; a hidden one is set to GONE
        // (8) and its container, when present, loses all child views.
        DspBannerView.VisibilityListener listener = (DspBannerView.VisibilityListener) this.target;
        if (z) {
            TaskRunner.post(new AdLoadCallback(listener));
            return;
        }
        DspBannerView dspBannerView = listener.bannerView;
        Log.d("DUNP", "广告隐藏" + dspBannerView.adModel.getResourceId());
        dspBannerView.setVisibility(8);
        ViewGroup viewGroup = dspBannerView.container;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
    }

    @Override
    public final void a() {
        // Kind 22 calls b on an x6_2 target, kind 23 finishes a MyTargetActivity, kind 27 passes
        // target to AdError.a, and any other kind passes it to getErrorMessage.a.
        switch (this.kind) {
            case 22:
                ((x6_2) this.target).b();
                return;
            case 23:
                ((MyTargetActivity) this.target).finish();
                return;
            case 27:
                AdError.a((AdError) this.target);
                return;
            default:
                getErrorMessage.a((getErrorMessage) this.target);
                return;
        }
    }
}
