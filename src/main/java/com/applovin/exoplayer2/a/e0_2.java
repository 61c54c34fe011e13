/*
 * Turns a kind selector, an int and a payload into a listener call, with invoke(Object) choosing
 * among three forwards by n.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.x0_2;

public final class e0_2 implements com.applovin.exoplayer2.l.p_2.a_2, i4.m.a_2 {

    // Selects which call invoke(Object) forwards to.
    public final int n;

    public final Object u;

    public final int t;

    /**
     * The arguments arrive as position, kind, payload but are stored in t, n and u respectively.
     */
    public e0_2(int position, int kind, Object payload) {
        n = kind;
        u = payload;
        t = position;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = n;
        int position = t;
        Object payload = u;
        switch (kind) {
            case 0:
                a_2.Y((b_2.a_2) payload, position, (b_2) obj);
                return;
            case 1:
                com.google.android.exoplayer2.m0_2 mediaItem = (com.google.android.exoplayer2.m0_2) payload;
                x0_2.c_2 listener = (x0_2.c_2) obj;
                int marker = com.google.android.exoplayer2.a0_2.h0;
                listener.onMediaItemTransition(mediaItem, position);
                return;
            // Every kind other than 0 and 1 lands here and calls W() without using the position or
            // the payload.
            default:
                ((u2.b_2) obj).W();
        }
    }

}
