/*
 * Captures a kind and two objects and implements many callback interfaces. Only invoke reads the
 * kind. The other methods assume t and u hold their own expected types. The track-list callback
 * builds one immutable entry per track in a group. The flags callback looks up a stored value for
 * each flagged event type before notifying the listener.
 */
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.my.target.ads.MyTargetView;
import com.my.target.p5_2;
import com.my.target.r9_2;

import f4.d_2;

import i4.i_2;

import app.variant.c0_2;

public final class x implements com.applovin.exoplayer2.l.p_2.a_2, r2.a_2.a_3, i4.m.b_2, i4.m.a_2, d_2.g_2.a_2, Continuation, com.my.target.l.b_2 {
    // Selects the branch taken by invoke.
    public final int n;
    public final Object t;
    public final Object u;

    public x(int kind, Object target, Object arg) {
        this.n = kind;
        this.t = target;
        this.u = arg;
    }

    @Override
    public final void a(com.my.target.q_2 response, com.my.target.m error) {
        MyTargetView.b((MyTargetView) this.t, (p5_2.a_2) this.u, (r9_2) response, error);
    }

    @Override
    public final void c(Object listener, i_2 flags) {
        // Expects t to be the collector whose field w maps event types to stored values.
        u2.l collector = (u2.l) this.t;
        u2.b_2 receiver = (u2.b_2) listener;
        SparseArray<u2.b_2.a_2> eventTimes = collector.w;
        SparseArray events = new SparseArray(flags.b());
        for (int i = 0; i < flags.b(); i++) {
            int eventType = flags.a(i);
            u2.b_2.a_2 eventTime = eventTimes.get(eventType);
            // Every event type in flags must have an entry in w. A missing one throws a
            // NullPointerException here, before l() is called.
            eventTime.getClass();
            events.append(eventType, eventTime);
        }
        receiver.l();
    }

    @Override
    public final Object execute() {
        ((p2.g_2) this.t).c.o((Iterable) this.u);
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.n;
        Object arg = this.u;
        Object target = this.t;
        switch (kind) {
            case 0:
                // Kinds 0 and 1 pass target, arg and the listener to static methods of a_2. Kind 4
                // calls D() alone, and any other kind reaches the default branch.
                a_2.h0((b_2.a_2) target, (com.applovin.exoplayer2.h.m) arg, (b_2) listener);
                return;
            case 1:
                a_2.j0((b_2.a_2) target, (com.applovin.exoplayer2.c.e_2) arg, (b_2) listener);
                return;
            case 4:
                ((u2.b_2) listener).D();
                return;
            default:
                u2.b_2 receiver = (u2.b_2) listener;
                // Calls K() before c() on the listener.
                receiver.K();
                receiver.c();
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        // Passes the captured task and the completed one to the static method, whose result
        // becomes the continued task's result.
        return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) this.t, (Task) this.u, task);
    }

    @Override
    public final ImmutableList a(int index, c0_2 group, int[] supports) {
        d_2.c_2 params = (d_2.c_2) this.t;
        String label = (String) this.u;
        Ordering<Integer> ignored = d_2.d;
        ImmutableList.Builder builder = ImmutableList.builder();
        // Adds one entry for each track index from 0 to group.n_3 minus 1. For example, n_3 = 3
        // gives three entries using supports[0], supports[1] and supports[2]. With zero tracks the
        // list is empty. A supports array shorter than n_3 throws an
        // ArrayIndexOutOfBoundsException.
        for (int track = 0; track < group.n_3; track++) {
            builder.add(new d_2.f_2(index, group, track, params, supports[track], label));
        }
        return builder.build();
    }
}
