/*
 * Keeps one banner manager per placement id in a concurrent map and forwards each call to an f_2
 * obtained from that id and the string "2". The static factory a(Context, String) creates or
 * returns the cached instance, and a(String) evicts it. Load requests are packed into an x object
 * before they reach f_2. The view method turns a cached result into a View, either by asking a
 * non-mix adapter for its banner view or by building a rendered view whose events are relayed to
 * the b_2 listener.
 */
package com.anythink.banner.a;

import android.content.Context;
import android.view.View;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.BaseAd;
import com.anythink.core.basead.adx.api.ATAdxBidFloorInfo;
import com.anythink.core.common.f.a.e_2;
import com.anythink.core.common.f.x;
import com.anythink.core.common.f_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a_2 {
    public static final String a = "Bannera";
    // one instance per placement id
    private static final Map<String, a_2> e = new ConcurrentHashMap<String, a_2>(3);
    private final Context b;
    private final String c;
    private final f_2 d;

    private a_2(Context context, String placementId) {
        // Only the application context is kept, so a cached instance does not hold onto an
        // Activity.
        this.b = context.getApplicationContext();
        this.c = placementId;
        this.d = f_2.a(context, placementId, "2");
    }

    /**
     * Double-checked creation: the lock-free get serves the common case, and the second get under
     * the class lock stops two threads from creating separate instances for one id.
     */
    public static a_2 a(Context context, String placementId) {
        Map<String, a_2> instances = a_2.e;
        a_2 manager = instances.get(placementId);
        if (manager == null)
            synchronized (a_2.class) {
                manager = instances.get(placementId);
                if (manager == null) {
                    manager = new a_2(context, placementId);
                    instances.put(placementId, manager);
                }
            }
        return manager;
    }

    public final com.anythink.core.common.f.b_2 b(Context context, Map<String, Object> extras) {
        return this.d.a(context, false, true, extras);
    }

    /**
     * The context argument only reaches the request object. The load itself runs with the stored
     * application context, the "2" string and this placement id.
     */
    public final void a(Context context, int requestType, com.anythink.core.common.b.a_2 loadCallback, com.anythink.core.common.b.b_2 adListener, Map<String, Object> extras, ATAdxBidFloorInfo bidFloorInfo) {
        x requestInfo = new x();
        requestInfo.c = adListener;
        requestInfo.a(context);
        requestInfo.b = requestType;
        if (extras != null)
            try {
                // Extras are copied so that later changes by the caller do not affect this
                // request. A failed copy is ignored, and e keeps whatever x set.
                requestInfo.e = new HashMap<>(extras);
            } catch (Throwable t) {
            }
        requestInfo.j = bidFloorInfo;
        this.d.b(this.b, "2", this.c, requestInfo, loadCallback);
    }

    public final List<ATAdInfo> a(Context context) {
        return this.d.b(context);
    }

    public final ATAdStatusInfo a(Context context, Map<String, Object> extras) {
        return this.d.a(context, extras);
    }

    public final void a(com.anythink.core.common.f.b_2 adCache) {
        this.d.a(adCache);
    }

    public final boolean a() {
        return this.d.g();
    }

    /**
     * Returns null when the adapter or the cache is missing. A non-mix adapter receives the
     * listener and supplies its own view. A mix-format ad must carry an e_2 as its base ad, or
     * null is returned.
     */
    public final View a(com.anythink.core.common.f.b_2 adCache, CustomBannerAdapter adapter, final b_2 listener, ATNativeAdCustomRender render) {
        if ((adapter == null) || (adCache == null)) {
            return null;
        }
        if (!adapter.isMixFormatAd()) {
            adapter.setAdEventListener(listener);
            return adapter.getBannerView();
        }
        BaseAd baseAd = adCache.e();
        if (!(baseAd instanceof e_2))
            return null;
        // Integer.parseInt("2") gives 2, the same value used as text when d was created.
        com.anythink.core.common.f.a.c_2 trackingAd = new com.anythink.core.common.f.a.c_2((com.anythink.core.common.f.a.a_2) baseAd, adapter.getTrackingInfo(), Integer.parseInt("2"));
        com.anythink.core.common.f.a.b_2 adWrapper = new com.anythink.core.common.f.a.b_2((e_2) baseAd);
        com.anythink.core.common.i.a.a.b_2 renderer = com.anythink.basead.mixad.a_2.a().b();
        ATNativeAdInfo nativeAdInfo = renderer.a(this.b, this.c, adCache, render);
        // The builder combines the ad info, wrapper and tracking object with a callback that
        // relays show, close, click, deeplink and download-confirm events, each skipped when
        // listener is null.
        com.anythink.core.common.i.a.a.d_2 adView = renderer.a(new com.anythink.core.common.i.a.a.b_2.a_2().a(nativeAdInfo).a(adWrapper).a(trackingAd).a(new com.anythink.core.common.i.a.a_2(adCache) {
            @Override
            public final void a() {
                if (listener != null) {
                    listener.onBannerAdShow();
                }
            }

            @Override
            public final void b() {
                if (listener != null) {
                    listener.onBannerAdClose();
                }
            }

            @Override
            public final void a(View view) {
                // The base handling runs before the click is relayed.
                super.a(view);
                if (listener != null) {
                    listener.onBannerAdClicked();
                }
            }

            @Override
            public final void a(boolean success) {
                if (listener != null) {
                    listener.onDeeplinkCallback(success);
                }
            }

            @Override
            public final void a(Context context, ATNetworkConfirmInfo confirmInfo) {
                if (listener != null) {
                    listener.onDownloadConfirm(context, confirmInfo);
                }
            }
        }));

        // The renderer result is returned only when it is a View, otherwise null.
        if ((adView instanceof View)) {
            return (View) adView;
        }
        return null;
    }

    /**
     * After eviction, the next a(Context, String) call for this id builds a new instance and calls
     * f_2.a again.
     */
    public static void a(String placementId) {
        e.remove(placementId);
    }
}
