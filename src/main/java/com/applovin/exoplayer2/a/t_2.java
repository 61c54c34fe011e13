/*
 * Captures two objects and an int, and gives them to a listener, with kind n choosing the branch.
 * A second constructor fixes the kind at 1 for position changes.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ab_2;
import com.google.android.exoplayer2.x0_2;
import com.yandex.mobile.ads.impl.ke0;
import com.yandex.mobile.ads.impl.rr;
import com.yandex.mobile.ads.impl.yh0;
import com.yandex.mobile.ads.impl.z9_2;

public final class t_2 implements com.applovin.exoplayer2.l.p_2.a_2, i4.m.a_2, ke0.a_2 {
    // Selects the branch taken by invoke.
    public final int n;
    public final int t;
    public final Object u;
    public final Object v;

    public t_2(Object first, Object second, int position, int kind) {
        this.n = kind;
        this.u = first;
        this.v = second;
        this.t = position;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.n) {
            case 0:
                // Kind 0 passes both captured objects and the int to a static method of a_2.
                a_2.e0((b_2.a_2) this.u, (ab_2) this.v, this.t, (b_2) listener);
                return;
            case 1:
                x0_2.d_2 oldPosition = (x0_2.d_2) this.u;
                x0_2.d_2 newPosition = (x0_2.d_2) this.v;
                x0_2.c_2 playerListener = (x0_2.c_2) listener;
                int ignored = com.google.android.exoplayer2.a0_2.h0;
                // The one-argument overload is called before the overload that takes both
                // positions, so listeners that implement either one are notified.
                playerListener.onPositionDiscontinuity(this.t);
                playerListener.onPositionDiscontinuity(oldPosition, newPosition, this.t);
                return;
            default:
                // Any kind other than 0 and 1 ends here.
                rr.r((z9_2.a_2) this.u, (yh0) this.v, this.t, (z9_2) listener);
                return;
        }
    }

    /**
     * Sets the kind to 1, so invoke takes the branch that reads both positions and the int as its
     * argument.
     */
    public t_2(x0_2.d_2 oldPosition, x0_2.d_2 newPosition, int reason) {
        this.n = 1;
        this.t = reason;
        this.u = oldPosition;
        this.v = newPosition;
    }
}
