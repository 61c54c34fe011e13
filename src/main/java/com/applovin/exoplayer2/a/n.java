/*
 * Holds a kind number and two captured objects, and serves as the listener for several unrelated
 * callback interfaces. Each callback casts the captured objects to the types its target expects.
 * It then passes them, with the callback's own arguments, to a static method or field of that
 * target. Only execute and invoke read n to choose a branch. The other callbacks ignore it, so an
 * instance works only for the interface whose casts match what was captured. A mismatch raises a
 * ClassCastException when the callback fires, not at construction.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.my.target.a3_2;
import com.my.target.d5_2;
import com.my.target.w2_2;

import java.util.Map;

import san.av.AdFormat;
import san.av.AdInfo;
import san.av.getAdFormat;
import san.bp.onClick;

public final class n implements com.applovin.exoplayer2.l.p_2.a_2, d_2.a_2, com.applovin.impl.privacy.a.c_2.a_2, r2.a_2.a_3, i4.m.a_2, Continuation, com.my.target.l.b_2, AdInfo.onClick {
    // Selects the branch taken by the callbacks below.
    public final int n;
    /**
     * The receiver or first argument, with u as the second. Neither is checked here, so nulls and
     * wrong types fail only inside a callback.
     */
    public final Object t;
    public final Object u;

    public n(int kind, Object target, Object arg) {
        this.n = kind;
        this.t = target;
        this.u = arg;
    }

    @Override
    public final void a(com.my.target.q_2 response, com.my.target.m error) {
        w2_2.b((w2_2) this.t, (d5_2) this.u, (a3_2) response, error);
    }

    @Override
    public final Object execute() {
        // Kind 7 passes arg to a method on the owner's field c and returns that result. Every
        // other kind runs the counting branch and returns null.
        int kind = this.n;
        Object target = this.t;
        Object arg = this.u;
        switch (kind) {
            case 7:
                return ((p2.g_2) target).c.l((k2.o_2) arg);
            default:
                Map<String, Integer> counts = (Map) arg;
                p2.g_2 owner = (p2.g_2) target;
                // Throws a NullPointerException here if the owner is null, before any entry is
                // reported.
                owner.getClass();
                for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                    // Reports each entry's count with its key under the INVALID_PAYLOD reason. An
                    // empty map reports nothing.
                    owner.i.g(entry.getValue().intValue(), LogEventDropped.Reason.INVALID_PAYLOD, entry.getKey());
                }
                return null;
        }
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.n;
        Object arg = this.u;
        Object target = this.t;
        switch (kind) {
            // Kinds 0 to 4 pass target and the listener to a static method of a_2. Only the cast
            // of arg differs between them.
            case 0:
                a_2.v((b_2.a_2) target, (an.a_2) arg, (b_2) listener);
                return;
            case 1:
                a_2.H((b_2.a_2) target, (com.applovin.exoplayer2.c.e_2) arg, (b_2) listener);
                return;
            case 2:
                a_2.p((b_2.a_2) target, (Exception) arg, (b_2) listener);
                return;
            case 3:
                a_2.F((b_2.a_2) target, (String) arg, (b_2) listener);
                return;
            case 4:
                a_2.d0((b_2.a_2) target, (com.applovin.exoplayer2.g.a_2) arg, (b_2) listener);
                return;
            case 9:
                ((u2.b_2) listener).Y();
                return;
            case 10:
                ((u2.b_2) listener).Z();
                return;
            case 11:
                ((u2.b_2) listener).k();
                return;
            // Any kind not listed, including 5 to 8, reaches E() here and ignores both captured
            // objects.
            default:
                ((u2.b_2) listener).E();
                return;
        }
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 item, com.applovin.impl.mediation.debugger.ui.d.c_2 cell) {
        com.applovin.impl.mediation.debugger.ui.f.a_2.a((com.applovin.impl.mediation.debugger.ui.f.a_2) this.t, (com.applovin.impl.sdk.n) this.u, item, cell);
    }

    @Override
    public final void onFlowCompleted(com.applovin.impl.privacy.a.a_2 flow) {
        com.applovin.impl.privacy.a.c_2.e((com.applovin.impl.privacy.a.c_2) this.t, (com.applovin.impl.privacy.a.c_2.a_2) this.u, flow);
    }

    @Override
    public final Object then(Task task) {
        // The static method's return value becomes the result of the continued task.
        return ConfigFetchHandler.e((ConfigFetchHandler) this.t, (Map) this.u, task);
    }

    @Override
    public final void a(getAdFormat format) {
        AdFormat.b((onClick) this.t, (AdFormat.ActionHelper) this.u, format);
    }
}
