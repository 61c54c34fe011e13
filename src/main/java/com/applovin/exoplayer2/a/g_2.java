/*
 * Holds a kind selector, an object and a boolean, used in two ways. a(...) turns a group into an
 * immutable list of d_2.a_2 entries, and invoke(Object) forwards to a listener helper chosen by n.
 */
package com.applovin.exoplayer2.a;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import f4.d_2;

import app.variant.c0_2;

public final class g_2 implements com.applovin.exoplayer2.l.p_2.a_2, i4.m.a_2, d_2.g_2.a_2 {

    // Selects which call invoke(Object) forwards to.
    public final int n;

    public final Object u;

    public final boolean t;

    public g_2(int kind, Object trackGroup, boolean forceFlag) {
        n = kind;
        u = trackGroup;
        t = forceFlag;
    }

    @Override
    public final ImmutableList a(int i, c0_2 group, int[] values) {
        d_2.c_2 config = (d_2.c_2) u;
        boolean forceFlag = this.t;
        Ordering<Integer> ordering = d_2.d;
        ImmutableList.Builder builder = ImmutableList.builder();
        // Builds one entry per index below group.n_3, each with values[index], so values needs at
        // least n_3 elements. With n_3=2, the list holds entries for indices 0 and 1.
        for (int index = 0; index < group.n_3; index++) {
            builder.add(new d_2.a_2(i, group, index, config, values[index], forceFlag));
        }
        return builder.build();
    }

    @Override
    public final void invoke(Object obj) {
        switch (n) {
            case 0:
                b_2.a_2 eventTime = (b_2.a_2) u;
                b_2 listener = (b_2) obj;
                a_2.P(eventTime, t, listener);
                return;
            default:
                ((u2.b_2) obj).O();
        }
    }

}
