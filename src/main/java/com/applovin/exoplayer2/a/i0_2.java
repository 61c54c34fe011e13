/*
 * Adapts one stored object t to many unrelated single-method interfaces. Each method casts t to
 * the type it needs and forwards to a method on it or to a static helper. Only a(), invoke(Object)
 * and a(q_2, m) switch on the selector n, and the same n means different things in each switch. So
 * an instance works only through the method its t was chosen for.
 */
package com.applovin.exoplayer2.a;

import android.view.View;

import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.i.k_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.x0_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.my.target.InstreamResearch;
import com.my.target.a3_2;
import com.my.target.d3_2;
import com.my.target.f3_2;
import com.my.target.instreamads.InstreamAudioAd;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.r6_2;
import com.my.target.u0_2;
import com.my.target.u5_2;
import com.my.target.v0_2;
import com.my.target.z0_2;
import com.brivatix.mads.view.AdTopView;
import com.ralbefen.defaultImpl.DefaultShareDialog;
import com.ralbefen.defaultImpl.ShareCallback;
import com.yandex.div.core.expression.ExpressionResolverImpl;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.evaluable.VariableProvider;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;

import java.util.List;

import q2.d_2;

import san.bi.AdError$ErrorCode;

public final class i0_2 implements com.applovin.exoplayer2.l.p_2.a_2, i_2.a_2,
        com.applovin.impl.sdk.j_2.a_2, r2.a_2.a_3, i4.m.a_2, Deferred.DeferredHandler,
        SuccessContinuation, d3_2.b_2, com.my.target.l.b_2, z0_2.a_2,
        u0_2.a_2, ShareCallback, VariableProvider, BaseDivTabbedCardUi.Input, okhttp3.o_2.c_2, AdTopView.OnFinishClickListener {

    // Selects which call the multi-case methods forward to.
    public final int n;

    public final Object t;

    public i0_2(Object target, int kind) {
        n = kind;
        t = target;
    }

    @Override
    public final void a() {
        int selector = n;
        Object target = this.t;
        // Only 15 has its own case; any other n, including the kinds that invoke uses, casts t to
        // AdError$ErrorCode.
        switch (selector) {
            case 15:
                ((v0_2) target).a();
                return;
            default:
                AdError$ErrorCode.a((AdError$ErrorCode) target);
        }
    }

    @Override
    public final void b(Object obj) {
        DefaultShareDialog.dismissOnResult((DefaultShareDialog) t, obj);
    }

    @Override
    public final void d() {
        ((u5_2.e_2) t).a();
    }

    @Override
    public final Object execute() {
        return ((d_2) t).cleanUp();
    }

    @Override
    public final Object get(String str) {
        return ExpressionResolverImpl.a((ExpressionResolverImpl) t, str);
    }

    @Override
    public final List getTabs() {
        return DivTabsBinder.a((List) t);
    }

    @Override
    public final void handle(Provider provider) {
        AnalyticsDeferredProxy.a((AnalyticsDeferredProxy) t, provider);
    }

    @Override
    public final void invoke(Object obj) {
        int selector = n;
        Object target = this.t;
        // Kinds 0, 5 and 6 have cases, and every other value reaches the default, which treats t
        // as a j4.l. So n=10 here casts t to j4.l, even though 10 selects another type in a(q_2,
        // m).
        switch (selector) {
            case 0:
                a_2.h((b_2.a_2) target, (b_2) obj);
                return;
            case 5:
                com.google.android.exoplayer2.v0_2 player = (com.google.android.exoplayer2.v0_2) target;
                x0_2.c_2 listener = (x0_2.c_2) obj;
                int marker = com.google.android.exoplayer2.a0_2.h0;
                // Reads i.d from the stored player when invoke runs, not when this object was
                // built.
                listener.onTracksInfoChanged(player.i.d);
                return;
            case 6:
                Metadata metadata = (Metadata) target;
                x0_2.c_2 listener2 = (x0_2.c_2) obj;
                listener2.onMetadata(metadata);
                return;
            default:
                j4.l videoSize = (j4.l) target;
                ((x0_2.c_2) obj).onVideoSizeChanged(videoSize);
        }
    }

    @Override
    public final void onBlackViewDetected(View view) {
        com.applovin.impl.adview.activity.b.a_2.h((com.applovin.impl.adview.activity.b.a_2) t, view);
    }

    @Override
    public final void releaseOutputBuffer(i_2 buffer) {
        ((com.applovin.exoplayer2.i.d_2) t).releaseOutputBuffer((k_2) buffer);
    }

    @Override
    public final Task then(Object obj) {
        // The incoming object is cast to Void, so it is expected to be null.
        return FirebaseRemoteConfig.d((FirebaseRemoteConfig) t, (Void) obj);
    }

    @Override
    public final void a(com.my.target.q_2 data, com.my.target.m details) {
        int selector = n;
        Object target = this.t;
        // Kinds 10, 11 and 12 each pick their own target type. Any other kind takes the default,
        // which, like case 12, casts data to r6_2; for example, n=13 goes there.
        switch (selector) {
            case 10:
                InstreamResearch.a((InstreamResearch) target, (f3_2) data, details);
                return;
            case 11:
                InstreamAudioAd.a((InstreamAudioAd) target, (a3_2) data, details);
                return;
            case 12:
                NativeAd.a((NativeAd) target, (r6_2) data, details);
                return;
            default:
                NativeBannerAd.a((NativeBannerAd) target, (r6_2) data, details);
        }
    }

}
