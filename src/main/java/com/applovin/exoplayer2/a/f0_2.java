/*
 * Wraps a kind selector, a target and a boolean for invoke(Object). Kind 1 calls h() on the
 * listener and uses neither stored value, while every other kind passes the boolean on.
 */
package com.applovin.exoplayer2.a;

import com.yandex.mobile.ads.impl.ke0;
import com.yandex.mobile.ads.impl.rr;
import com.yandex.mobile.ads.impl.z9_2;

public final class f0_2 implements com.applovin.exoplayer2.l.p_2.a_2, i4.m.a_2, ke0.a_2 {

    // Selects which call invoke(Object) forwards to.
    public final int n;

    public final Object u;

    public final boolean t;

    public f0_2(int kind, Object target, boolean flag) {
        n = kind;
        u = target;
        t = flag;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = n;
        boolean flag = t;
        Object target = u;
        switch (kind) {
            case 0:
                a_2.i((b_2.a_2) target, flag, (b_2) obj);
                return;
            case 1:
                ((u2.b_2) obj).h();
                return;
            // Reached by every kind except 0 and 1, negative values included.
            default:
                rr.B((z9_2.a_2) target, flag, (z9_2) obj);
        }
    }

}
