/*
 * Forwards an event time and an int when invoke(Object) is called: kind 0 goes to a_2.n, and any
 * other kind goes to a_2.a0.
 */
package com.applovin.exoplayer2.a;

public final class h0_2 implements com.applovin.exoplayer2.l.p_2.a_2 {

    // Selects which call invoke(Object) forwards to.
    public final int n;

    public final b_2.a_2 t;

    public final int u;

    /**
     * The arguments arrive as eventTime, value, kind, which differs from the field order.
     */
    public h0_2(b_2.a_2 eventTime, int value, int kind) {
        n = kind;
        t = eventTime;
        u = value;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = n;
        b_2.a_2 eventTime = this.t;
        int value = this.u;
        switch (kind) {
            case 0:
                a_2.n(eventTime, value, (b_2) obj);
                return;
            default:
                a_2.a0(eventTime, value, (b_2) obj);
        }
    }
}
