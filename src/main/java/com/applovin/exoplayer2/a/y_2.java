/*
 * Keeps one event time and a kind, and invoke passes that event time with the listener to one of
 * four static methods of a_2.
 */
package com.applovin.exoplayer2.a;

public final class y_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    // Selects the branch taken by invoke.
    public final int n;
    public final b_2.a_2 t;

    public y_2(b_2.a_2 eventTime, int kind) {
        this.n = kind;
        this.t = eventTime;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.n;
        b_2.a_2 eventTime = this.t;
        // Kinds 0, 1 and 2 have their own targets. Any other kind reaches J.
        switch (kind) {
            case 0:
                a_2.c0(eventTime, (b_2) listener);
                return;
            case 1:
                a_2.r(eventTime, (b_2) listener);
                return;
            case 2:
                a_2.Q(eventTime, (b_2) listener);
                return;
            default:
                a_2.J(eventTime, (b_2) listener);
                return;
        }
    }
}
