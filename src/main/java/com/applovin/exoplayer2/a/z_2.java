/*
 * Stores a kind number and one captured object, and implements a long list of callback interfaces.
 * Each method casts the object to the type it needs and forwards the call. Only the no-argument
 * a(), invoke and the response callback read the kind, and the remaining methods ignore it. The
 * same object must therefore fit every callback the instance is registered for. A wrong type
 * throws a ClassCastException only when that callback fires.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import com.example.framework_login.account.AccountHelper;
import com.google.android.exoplayer2.n0_2;
import com.google.android.exoplayer2.v0_2;
import com.google.android.exoplayer2.x0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.my.target.m2_2;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.o9_2;
import com.my.target.q4;
import com.my.target.r0_2;
import com.my.target.r6_2;
import com.my.target.r9_2;
import com.my.target.u6_2;
import com.my.target.w7_2;
import com.brivatix.mads.view.AdTopView;
import com.ralbefen.defaultImpl.DefaultShareTabFragment;
import com.ralbefen.defaultImpl.ShareCallback;
import com.telvolor.dailynews.MainActivity;
import com.telvolor.dailynews.business.model.ReadTaskCoinBean;
import com.telvolor.dailynews.business.reward.ReadTaskReward;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;
import com.vungle.ads.BannerView;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;

import i4.d0_2;
import i4.i_2;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import san.bi.AdError;
import san.k.getLocalExtras;
import san.s.getErrorMessage;
import san.v.onClick;

import share.ShareEntry;

import app.task.TokenProvider;

public final class z_2 implements com.applovin.exoplayer2.l.p_2.a_2, r2.a_2.a_3, q2.n.a_2, i4.m.b_2, i4.m.a_2, y2.a_2.d_2, Continuation, com.my.target.l.b_2, q4.b_2, m2_2.a_2, r0_2.a_2, ShareCallback, ReadTaskReward.TaskUploadCallback, AccountHelper.ITokenRefresh, WebViewCompat.WebMessageListener, com.vungle.ads.internal.b_2.b_3, HeightCalculatorFactory.GetTabCountFn, AdTopView.OnFinishClickListener, getLocalExtras {
    // Selects the branch taken by the switching callbacks below.
    public final int n_3;
    public final Object t;

    /**
     * Argument order is target first, then kind.
     */
    public z_2(Object target, int kind) {
        this.n_3 = kind;
        this.t = target;
    }

    @Override
    public final void a() {
        int kind = this.n_3;
        Object target = this.t;
        // Kind 15 calls a() on the captured object. Every other kind passes it to AdError.a.
        switch (kind) {
            case 15:
                ((w7_2) target).a();
                return;
            default:
                AdError.a((AdError) target);
                return;
        }
    }

    @Override
    public final Object apply(Object value) {
        // Groups cursor rows into the captured map. Each row's long column 0 becomes the key, and
        // a pair built from columns 1 and 2 is added to that key's set.
        Map map = (Map) this.t;
        Cursor cursor = (Cursor) value;
        h2.b_2 ignored = q2.n.x;
        // Reads from the cursor's current position until moveToNext returns false. An empty cursor
        // leaves the map unchanged.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) map.get(id);
            // A set is created on the first row for a given key. Later rows with that key add to
            // the same set, so two rows with id 5 end up in one set.
            if (set == null) {
                set = new HashSet();
                map.put(id, set);
            }
            set.add(new q2.n.b_2(cursor.getString(1), cursor.getString(2)));
        }
        // The map is filled in place, and the return value carries nothing.
        return null;
    }

    @Override
    public final void onItemClick(Object item) {
        DefaultShareTabFragment.onItemClick((DefaultShareTabFragment) this.t, (ShareEntry) item);
    }

    @Override
    public final void c() {
        ((q4) this.t).c();
    }

    public final int d() {
        // The returned count comes from a static method of BaseDivTabbedCardUi applied to the
        // captured object.
        return BaseDivTabbedCardUi.b((BaseDivTabbedCardUi) this.t);
    }

    @Override
    public final Object execute() {
        ((p2.g_2) this.t).i.e();
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.n_3;
        Object target = this.t;
        switch (kind) {
            // Kind 0 forwards the event time to a_2. Kinds 4, 5 and 6 cast the captured object as
            // playback info, metadata or a list. Any other kind calls onSeekProcessed and ignores
            // the captured object.
            case 0:
                a_2.q((b_2.a_2) target, (b_2) listener);
                return;
            case 4: {
                v0_2 playbackInfo = (v0_2) target;
                int ignored = com.google.android.exoplayer2.a0_2.h0;
                ((x0_2.c_2) listener).onPlaybackSuppressionReasonChanged(playbackInfo.m);
                return;
            }
            case 5: {
                int ignored = com.google.android.exoplayer2.a0_2.h0;
                ((x0_2.c_2) listener).onMediaMetadataChanged((n0_2) target);
                return;
            }
            case 6:
                ((x0_2.c_2) listener).onCues((List) target);
                return;
            default:
                ((u2.b_2) listener).onSeekProcessed();
                return;
        }
    }

    @Override
    public final void onImpression(View view) {
        BannerView.a((BannerView) this.t, view);
    }

    @Override
    public final void onPostMessage(WebView webView, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy) {
        ((WebViewBridgeInterface) this.t).onHandleInvocation(webView, message, sourceOrigin, isMainFrame, replyProxy);
    }

    @Override
    public final void onResult(boolean result) {
        onClick.b((getErrorMessage) this.t, result);
    }

    @Override
    public final void onTokenRefresh(String newToken) {
        ((TokenProvider) this.t).getToken();
    }

    @Override
    public final Object then(Task task) {
        return Utils.d((TaskCompletionSource) this.t, task);
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        y2.p_2 metadata = (y2.p_2) this.t;
        // Multiplies before dividing so that whole results are not lost. For example, e = 44100
        // and timeUs = 500000 give 22050000000 / 1000000 = 22050. Dividing first would give 0. The
        // result is passed with bounds 0 and j minus 1.
        return d0_2.i((metadata.e * timeUs) / 1000000, 0L, metadata.j - 1L);
    }

    @Override
    public final void a(com.my.target.q_2 response, com.my.target.m error) {
        int kind = this.n_3;
        Object target = this.t;
        // Kinds 10 and 11 cast the response to r6_2. Any other kind casts it to r9_2, and a
        // response of another type throws a ClassCastException.
        switch (kind) {
            case 10:
                NativeAd.a((NativeAd) target, (r6_2) response, error);
                return;
            case 11:
                NativeBannerAd.a((NativeBannerAd) target, (r6_2) response, error);
                return;
            default:
                o9_2.a((o9_2) target, (r9_2) response, error);
                return;
        }
    }

    @Override
    public final void c(Object listener, i_2 flags) {
        com.google.android.exoplayer2.a0_2 player = (com.google.android.exoplayer2.a0_2) this.t;
        x0_2.c_2 playerListener = (x0_2.c_2) listener;
        int ignored = com.google.android.exoplayer2.a0_2.h0;
        // Throws a NullPointerException here if the captured player is null.
        player.getClass();
        // Wraps the flags in an x0_2.b_2 and passes the player's field f with them.
        playerListener.onEvents(player.f, new x0_2.b_2(flags));
    }

    @Override
    public final void a(boolean flag) {
        // Ignores the kind and passes the flag straight to u6_2.c.
        u6_2.c((u6_2) this.t, flag);
    }

    @Override
    public final void onUploadResult(boolean success, ReadTaskCoinBean coinBean) {
        // Ignores the kind and passes both the success flag and the coin data to the captured
        // activity's handler.
        MainActivity.handleDailyShareResult((MainActivity) this.t, success, coinBean);
    }
}
