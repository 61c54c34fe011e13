/*
 * Lets one object stand in for many single-method callback interfaces by storing a target and an
 * integer opcode, then casting the target in whichever interface method is called. Each method
 * forwards the target, often with the incoming argument, to a static helper or a method on it. The
 * methods a(), a(result, status) and invoke switch on the opcode to pick a forwarding path; the
 * other methods ignore it. Because both fields are fixed at construction, the caller must pick an
 * opcode and target whose runtime type matches the cast in the method it will call, or that call
 * throws ClassCastException.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.os.Bundle;

import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.h.ProgressiveMediaExtractor;
import com.applovin.exoplayer2.i.k_2;
import com.google.android.exoplayer2.v0_2;
import com.google.android.exoplayer2.x0_2;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.b7_2;
import com.my.target.d_2;
import com.my.target.e4_2;
import com.my.target.e7_2;
import com.my.target.instreamads.InstreamAd;
import com.my.target.m2_2;
import com.my.target.nativeads.NativeAppwallAd;
import com.my.target.r4_2;
import com.my.target.s2_2;
import com.my.target.w5_2;
import com.my.target.y6_2;
import com.my.tracker.obfuscated.q0_2;
import com.brivatix.mads.view.AdTopView;
import com.ralbefen.defaultImpl.DefaultShareDialog;
import com.telvolor.dailynews.widget.ZFlowLayout;
import com.yandex.div.core.expression.ExpressionsRuntimeProvider;
import com.yandex.div.core.expression.variables.VariableController;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.evaluable.VariableProvider;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;

import java.util.List;

import san.bi.AdError$ErrorCode;
import san.bi.getErrorMessage;
import san.bi.values;

/*
 * 通用回调调度器，按 opcode 分发到对应的目标
 *
 * */
public final class CallbackDispatcher implements com.applovin.exoplayer2.l.p_2.a_2,
        ProgressiveMediaExtractor.Factory,
        i_2.a_2,
        sync.SyncGuard.Block,
        callbacks.Listeners.Action,
        callbacks.ValueConsumer,
        AnalyticsEventLogger,
        Continuation,
        com.my.target.l.b_2,
        com.my.target.e0_2.e_2.a_2,
        m2_2.a_2,
        y6_2.c_2,
        d_2.a_2,
        w5_2.b_2.a_2,
        com.my.tracker.obfuscated.m.b_2,
        com.ralbefen.defaultImpl.ShareCallback,
        ZFlowLayout.TagClickListener,
        OnSuccessListener,
        VariableProvider,
        BaseDivTabbedCardUi.Input,
        AdTopView.OnFinishClickListener {

    /**
     * Only the switching methods read this; any value not listed in a switch falls into that
     * switch's default branch.
     */
    public final int opcode;
    /**
     * Receiver or argument for the forwarded call; its runtime type decides which interface
     * methods can be called without a cast failure.
     */
    public final Object target;

    /**
     * Argument order is target first, then opcode; for example new CallbackDispatcher(x, 10) makes
     * a() pass x to e0_2.g.
     */
    public CallbackDispatcher(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void a() {
        // Opcodes 10, 15, 22 and 23 each pick one helper; every other opcode, 0 included, goes to
        // values.a, so the target must then be a values instance.
        switch (opcode) {
            case 10:
                com.my.target.e0_2.g((com.my.target.e0_2) target);
                break;
            case 15:
                w5_2.g((w5_2) target);
                break;
            case 22:
                AdError$ErrorCode.a((AdError$ErrorCode) target);
                break;
            case 23:
                getErrorMessage.a((getErrorMessage) target);
                break;
            default:
                values.a((values) target);
                break;
        }
    }

    @Override
    public final void a(com.my.target.q_2 result, com.my.target.m status) {
        // The result is downcast per branch, so its runtime type must fit the branch: e4_2 for
        // opcode 9, s2_2 for 12, and b7_2 for any other opcode.
        switch (opcode) {
            case 9:
                ((BaseInterstitialAd) target).handleResult((e4_2) result, status);
                break;
            case 12:
                InstreamAd.a((InstreamAd) target, (s2_2) result, status);
                break;
            default:
                NativeAppwallAd.a((NativeAppwallAd) target, (b7_2) result, status);
                break;
        }
    }

    @Override
    public final void a(List list) {
        ((q0_2) target).b(list);
    }

    @Override
    public final void a(boolean value) {
        e7_2.a((e7_2) target, value);
    }

    /**
     * Roles are swapped here: the incoming value is the receiver and the stored target is the
     * Exception handed to it.
     */
    @Override
    public final void accept(Object val) {
        ((com.google.android.exoplayer2.drm.b_2.a_2) val).e((Exception) target);
    }

    @Override
    public final void onResult(Object obj) {
        DefaultShareDialog.dismissOnResult((DefaultShareDialog) target, obj);
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor() {
        return com.applovin.exoplayer2.h.u_2.a_2.b((com.applovin.exoplayer2.e.l) target);
    }

    @Override
    public final Object execute() {
        return ((source.ValueSource) target).produce();
    }

    @Override
    public final Object get(String str) {
        // Each name lookup is resolved against the VariableController held as the target, at the
        // time get is called.
        return ExpressionsRuntimeProvider.c((VariableController) target, str);
    }

    @Override
    public final List getTabs() {
        // The target must be a List; the tabs returned are whatever DivTabsBinder.c derives from
        // it.
        return DivTabsBinder.c((List) target);
    }


    @Override
    public final void invoke(Object val) {
        // Opcode 0 passes the stored event time and the listener to the analytics collector, 4
        // reports a playback state, and any other opcode reports media metadata.
        switch (opcode) {
            case 0:
                AnalyticsCollector.m((AnalyticsListener.EventTime) target, (AnalyticsListener) val);
                break;
            case 4:
                {
                    v0_2 playbackInfo = (v0_2) target;
                    x0_2.c_2 listener = (x0_2.c_2) val;
                    int ignored = com.google.android.exoplayer2.a0_2.h0;
                    // The state reported is field e of the stored playback info, captured when
                    // this dispatcher was built.
                    listener.onPlaybackStateChanged(playbackInfo.e);
                    break;
                }
            default:
                {
                    com.google.android.exoplayer2.a0_2.b_2 inner = (com.google.android.exoplayer2.a0_2.b_2) target;
                    ((x0_2.c_2) val).onMediaMetadataChanged(inner.this$0.K);
                    break;
                }
        }
    }

    @Override
    public final void logEvent(String s, Bundle bundle) {
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) target, s, bundle);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The Task's success value arrives untyped and is cast to AppSetIdInfo before forwarding.
        com.vungle.ads.internal.platform.a_2.b((com.vungle.ads.internal.platform.a_2) target, (AppSetIdInfo) obj);
    }

    @Override
    public final void releaseOutputBuffer(i_2 buffer) {
        // The buffer must actually be a k_2, or the downcast throws.
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) target, (k_2) buffer);
    }

    @Override
    public final Object then(Task task) {
        // Whatever Utils.a returns becomes this continuation's result, feeding the next stage of
        // the Task chain.
        return Utils.a((TaskCompletionSource) target, task);
    }

    @Override
    public final void a(Context context) {
        r4_2.a((r4_2) target, context);
    }
}
