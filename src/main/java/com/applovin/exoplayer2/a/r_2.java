/*
 * Captures an int and a target, and invoke hands them to a listener method chosen by the kind.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.v0_2;
import com.google.android.exoplayer2.x0_2;

public final class r_2 implements com.applovin.exoplayer2.l.p_2.a_2, i4.m.a_2 {
    // Selects the branch taken by invoke.
    public final int n;
    public final Object u;
    public final int t;

    /**
     * Argument order is index, then kind, then target.
     */
    public r_2(int index, int kind, Object target) {
        this.n = kind;
        this.u = target;
        this.t = index;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.n) {
            case 0:
                a_2.x((b_2.a_2) this.u, this.t, (b_2) listener);
                return;
            case 1:
                v0_2 playbackInfo = (v0_2) this.u;
                int ignored = com.google.android.exoplayer2.a0_2.h0;
                ((x0_2.c_2) listener).onTimelineChanged(playbackInfo.a, this.t);
                return;
            default:
                ((u2.b_2) listener).X();
                return;
        }
    }
}
