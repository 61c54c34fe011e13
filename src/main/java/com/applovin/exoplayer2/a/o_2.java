/*
 * Stores a kind number and three captured objects, and forwards each callback to a static method
 * using casts that fit that callback. Only invoke reads the kind. The other callbacks assume t, u
 * and v already hold their own expected types. The constructor takes the target first and the kind
 * second, unlike some sibling adapters.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Context;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.my.target.p5_2;

import java.util.List;

public final class o_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, d_2.a_2, i4.m.a_2, com.my.target.l.b_2 {
    // Selects the branch taken by invoke.
    public final int n;
    public final Object t;
    public final Object u;
    /**
     * The third captured object. It is passed last among the captured values to each static
     * target.
     */
    public final Object v;

    public o_2(Object target, int kind, Object arg, Object extra) {
        this.n = kind;
        this.t = target;
        this.u = arg;
        this.v = extra;
    }

    @Override
    public final void a(com.my.target.q_2 response, com.my.target.m error) {
        com.my.target.l.d((com.my.target.l) this.t, (p5_2) this.u, (Context) this.v, response, error);
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 forwards all three captured objects. Any other kind ignores them and calls c0()
        // on the listener.
        switch (this.n) {
            case 0:
                a_2.l((b_2.a_2) this.t, (v_2) this.u, (h_2) this.v, (b_2) listener);
                return;
            default:
                ((u2.b_2) listener).c0();
                return;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        // The activity passed in must be a MaxDebuggerAdUnitDetailActivity, or the cast throws
        // before the static method runs.
        com.applovin.impl.mediation.debugger.ui.a.c_2.c((com.applovin.impl.mediation.debugger.b.a.a_2) this.t, (com.applovin.impl.mediation.debugger.ui.d.a_2) this.u, (com.applovin.impl.sdk.n) this.v, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 item, com.applovin.impl.mediation.debugger.ui.d.c_2 cell) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.a((com.applovin.impl.mediation.debugger.ui.a.d_2) this.t, (List) this.u, (com.applovin.impl.sdk.n) this.v, item, cell);
    }
}
