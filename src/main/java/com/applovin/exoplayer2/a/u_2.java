/*
 * Captures three objects and forwards each callback to a static method with the casts that
 * callback needs. Only invoke reads the kind. The response, click and task callbacks always use
 * the same three captured objects in the same order. The constructor takes the target first and
 * the kind second.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.monetization.ads.mediation.nativeads.MediatedNativeAd;
import com.yandex.mobile.ads.impl.ai0;
import com.yandex.mobile.ads.impl.cs0;
import com.yandex.mobile.ads.impl.ke0;
import com.yandex.mobile.ads.impl.mj0;
import com.yandex.mobile.ads.impl.oe0;
import com.yandex.mobile.ads.impl.rr;
import com.yandex.mobile.ads.impl.vq0;
import com.yandex.mobile.ads.impl.z9_2;

public final class u_2 implements com.applovin.exoplayer2.l.p_2.a_2, d_2.a_2, i4.m.a_2, Continuation, mj0.a_2, ke0.a_2 {
    // Selects the branch taken by invoke.
    public final int n;
    public final Object t;
    public final Object u;
    public final Object v;

    public u_2(Object target, int kind, Object arg, Object extra) {
        this.n = kind;
        this.t = target;
        this.u = arg;
        this.v = extra;
    }

    @Override
    public final void a(com.monetization.ads.base.a_2 response) {
        // Ignores the kind and passes all three captured objects before the response.
        cs0.c((MediatedNativeAd) this.t, (cs0) this.u, (vq0) this.v, response);
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.n;
        Object extra = this.v;
        Object arg = this.u;
        Object target = this.t;
        switch (kind) {
            // Kind 0 uses all three captured objects, while kinds 2 and 3 use only the listener.
            // Any other kind, 1 included, reaches the default branch.
            case 0:
                a_2.G((b_2.a_2) target, (v_2) arg, (h_2) extra, (b_2) listener);
                return;
            case 2:
                ((u2.b_2) listener).s();
                return;
            case 3:
                u2.b_2 receiver = (u2.b_2) listener;
                // Three listener methods run in a fixed order: e, then n, then d.
                receiver.e();
                receiver.n();
                receiver.d();
                return;
            default:
                // The default branch passes target, arg and extra with the listener to a static
                // method of rr.
                rr.E((z9_2.a_2) target, (oe0) arg, (ai0) extra, (z9_2) listener);
                return;
        }
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 item, com.applovin.impl.mediation.debugger.ui.d.c_2 cell) {
        com.applovin.impl.mediation.debugger.ui.a.c_2.d((com.applovin.impl.mediation.debugger.ui.a.c_2) this.t, (com.applovin.impl.sdk.n) this.u, (com.applovin.impl.mediation.debugger.b.a.a_2) this.v, item, cell);
    }

    @Override
    public final Object then(Task task) {
        // Passes two captured tasks and the completed one to the static method, whose return value
        // becomes the continued task's result.
        return FirebaseRemoteConfig.e((FirebaseRemoteConfig) this.t, (Task) this.u, (Task) this.v, task);
    }
}
