package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.j.h_2;
import com.my.target.common.models.ImageData;
import com.my.target.m2_2;

import java.lang.ref.WeakReference;

import k2.i_2;

/**
 * Holds three untyped values that each interface method reads as different types. a(boolean) sees
 * a weak reference, an image and a callback, execute() a scheduler, a request and a callback, and
 * invoke() an event time, groups and selections.
 */
public final class e_2 implements com.applovin.exoplayer2.l.p_2.a_2, r2.a_2.a_3, m2_2.a_2 {

    public final Object n;

    public final Object t;

    public final Object u;

    public e_2(Object source, Object image, Object callback) {
        n = source;
        t = image;
        u = callback;
    }

    @Override
    public final void a(boolean result) {
        m2_2.a((WeakReference) n, (ImageData) t, (m2_2.a_2) u, result);
    }

    @Override
    public final Object execute() {
        o2.a_2 scheduler = (o2.a_2) n;
        k2.o_2 request = (k2.o_2) t;
        i_2 imageCallback = (i_2) u;
        // F on d runs before b on a, which gets the request with the value 1; execute always
        // returns null.
        scheduler.d.F(request, imageCallback);
        scheduler.a.b(request, 1);
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.O((b_2.a_2) n, (ad_2) t, (h_2) u, (b_2) obj);
    }

}
