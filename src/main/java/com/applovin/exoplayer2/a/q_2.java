/*
 * Captures a target, a flag and a count, and gives them to a listener, with kind n choosing the
 * receiving method.
 */
package com.applovin.exoplayer2.a;

import com.yandex.mobile.ads.impl.ke0;
import com.yandex.mobile.ads.impl.rr;
import com.yandex.mobile.ads.impl.z9_2;

public final class q_2 implements com.applovin.exoplayer2.l.p_2.a_2, i4.m.a_2, ke0.a_2 {
    // Selects the branch taken by invoke.
    public final int n;
    public final Object v;
    public final boolean t;
    public final int u;

    /**
     * The kind comes last here but is stored first. Callers must follow this argument order.
     */
    public q_2(Object target, boolean flag, int count, int kind) {
        this.n = kind;
        this.v = target;
        this.t = flag;
        this.u = count;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.n;
        boolean flag = this.t;
        int count = this.u;
        Object target = this.v;
        switch (kind) {
            case 0:
                a_2.d((b_2.a_2) target, flag, count, (b_2) listener);
                return;
            case 1:
                ((u2.b_2) listener).a();
                return;
            default:
                // Every kind other than 0 and 1 ends here, and the count is passed before the
                // flag.
                rr.i((z9_2.a_2) target, count, flag, (z9_2) listener);
                return;
        }
    }
}
