/*
 * One adapter object serves many unrelated single-method callback interfaces. It stores a kind
 * selector n and two untyped values t and u. Each interface method casts t and u to the types it
 * needs and hands them, with its own arguments, to a static method of another class. Only
 * invoke(Object) reads n; the other methods ignore it. So an instance works only through the
 * method its t and u were chosen for, and a mismatch ends in a ClassCastException.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;

import com.applovin.exoplayer2.an;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.my.target.ads.MyTargetView;
import com.my.target.p5_2;
import com.my.target.r9_2;
import com.brivatix.mads.view.TextProgress;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView;
import com.yandex.mobile.ads.impl.d11;
import com.yandex.mobile.ads.impl.et1;
import com.yandex.mobile.ads.impl.fr;
import com.yandex.mobile.ads.impl.gq;
import com.yandex.mobile.ads.impl.ke0;
import com.yandex.mobile.ads.impl.mk1;
import com.yandex.mobile.ads.impl.o00;
import com.yandex.mobile.ads.impl.rr;
import com.yandex.mobile.ads.impl.z9_2;
import com.yandex.mobile.ads.impl.zs;

import java.util.Date;
import java.util.List;

import san.av.AdFormat;
import san.av.AdInfo;
import san.av.getAdFormat;
import san.bi.values;
import san.bp.onClick;

public final class c_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.l.p_2.b_2,
        i4.m.a_2, Continuation, com.my.target.l.b_2, TabTitlesLayoutView.OnScrollChangedListener,
        ke0.a_2, ke0.b_2, zs.g_2.a_2,
        AdInfo.onClick, TextProgress.RegisterTextProgressListener {

    // Selects which call invoke(Object) forwards to.
    public final int n;

    public final Object t;

    public final Object u;

    public c_2(int kind, Object target, Object argument) {
        n = kind;
        t = target;
        u = argument;
    }

    @Override
    public final List a(int trackType, mk1 group, int[] tracks) {
        return zs.i((zs.c_2) t, (String) u, trackType, group, tracks);
    }

    public final void b() {
        DivTabsBinder.b((DivTabsBinder) t, (Div2View) u);
    }

    @Override
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m events) {
        a_2.N((a_2) t, (an) u, (b_2) obj, events);
    }

    @Override
    public final Object then(Task task) {
        // The task is passed third, after the two stored values, and the helper's return value
        // becomes the continuation's result.
        return ConfigFetchHandler.d((ConfigFetchHandler) t, (Date) u, task);
    }

    @Override
    public final void a(com.my.target.q_2 data, com.my.target.m details) {
        MyTargetView.a((MyTargetView) t, (p5_2.a_2) u, (r9_2) data, details);
    }

    @Override
    public final void invoke(Object obj) {
        // Cases 0, 2, 3, 4, 10, 12 and 13 pass t and u on, while cases 5 and 6 use only the
        // listener. Any kind without its own case, such as 1, 7 or 14, reaches the default. For
        // example, n=7 casts t to z9_2.a_2 and u to et1.
        switch (n) {
            case 0:
                a_2.L((b_2.a_2) t, (Exception) u, (b_2) obj);
                return;
            case 2:
                a_2.c((b_2.a_2) t, (String) u, (b_2) obj);
                return;
            case 3:
                a_2.w((b_2.a_2) t, (com.applovin.exoplayer2.m.o_2) u, (b_2) obj);
                return;
            case 4:
                a_2.t((b_2.a_2) t, (com.applovin.exoplayer2.c.e_2) u, (b_2) obj);
                return;
            case 5:
                ((u2.b_2) obj).H();
                return;
            case 6:
                ((u2.b_2) obj).y();
                return;
            case 10:
                rr.H((z9_2.a_2) t, (gq) u, (z9_2) obj);
                return;
            case 12:
                rr.y((z9_2.a_2) t, (Exception) u, (z9_2) obj);
                return;
            case 13:
                rr.G((z9_2.a_2) t, (fr) u, (z9_2) obj);
                return;
            default:
                rr.S((z9_2.a_2) t, (et1) u, (z9_2) obj);
                return;
        }
    }

    @Override
    public final void a(Object obj, o00 details) {
        rr.D((rr) t, (d11) u, (z9_2) obj, details);
    }

    @Override
    public final void a(getAdFormat format) {
        AdFormat.a((onClick) t, (AdFormat.ActionHelper) u, format);
    }

    @Override
    public final void a(boolean isApplying, boolean flag) {
        values.b((values) t, (Context) u, isApplying, flag);
    }

}
