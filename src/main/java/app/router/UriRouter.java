/*
 * Singleton entry point for URI routing. init registers one path on a new root handler and
 * publishes it in the static field M of i1_2. getService resolves named implementations from the
 * service catalog. route wraps a RouterRequest into a RouteRequest with flags, extras and a
 * completion callback, then hands it to the root handler. The result of route is whatever
 * RouteCompleteCallback has written into the shared RouteState by the time startUri returns.
 */
package app.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.Nullable;

import actions.StartActivityAction;

import cache.InstanceCache;

import callbacks.RouteListener;

import com.google.common.collect.i1_2;

import factory.DefaultObjectFactory;
import factory.FactoryConfig;
import factory.ObjectFactory;

import navigation.RouterRequest;

import requests.DefaultRouteRequest;

import router.intents.ActivityHandler;

import routing.RootHandler;
import routing.RouteRequest;

import services.ServiceCatalog;
import services.ServiceEntry;
import services.ServiceFactory;

import java.util.HashMap;

public final class UriRouter {

    public static volatile UriRouter instance;

    /**
     * 是否已经初始化
     */
    public static volatile boolean initialized;

    public final RouteState routeState;
    public final LruCache<Object, Object> cache;

    public UriRouter() {
        new HashMap<>().clear();
        routeState = new RouteState();
        cache = new LruCache<>(10);
    }

    /**
     * Double-checked locking: the volatile field lets other threads see a fully constructed
     * instance without taking the lock.
     */
    public static UriRouter getInstance() {
        if (instance == null) {
            synchronized (UriRouter.class) {
                if (instance == null) {
                    instance = new UriRouter();
                }
            }
        }
        return instance;
    }


    /** Sets up the root handler with the app's routes; route() fails until this has run. */
    public static synchronized void init() {
        RootHandler rootHandler = new RootHandler();
        rootHandler.register("news/news_info_detail", new ActivityHandler("com.telvolor.dailynews.SplashActivity"));
        i1_2.M = rootHandler;
        initialized = true;
    }

    @Nullable
    public final <I, T extends I> T getService(String str, final Class<I> cls) {
        Object obj = null;
        // A name missing from the catalog returns null. Singleton entries come from InstanceCache;
        // all others are created on each call. Any exception also returns null, and the cast to T
        // is unchecked, so a wrong type fails only where the caller uses the result.
        ServiceEntry entry = ServiceCatalog.load(cls).implementations.get(str);
        if (entry != null) {
            boolean singleton = entry.singleton;
            final Class cls2 = entry.implementationClass;
            try {
                if (singleton) {
                    obj = InstanceCache.get(cls2);
                } else {
                    ObjectFactory factory = FactoryConfig.factory;
                    obj = ServiceFactory.INSTANCE.create(cls2);
                }
            } catch (Exception unused) {
            }
        }
        return (T) obj;
    }

    public final boolean route(Context context, RouterRequest router, RouteListener listener) {
        final RouteState routeState = this.routeState;
        // Reset first because every call shares one RouteState; otherwise a previous success would
        // be reported for a route that never completed.
        routeState.success = false;
        BaseBundle bundle = router.extras;
        if (context != null) {
            // Stores the calling context's fully qualified class name under "class_pre" in the
            // request extras.
            String simpleName = context.getClass().getName();
            bundle.putString("class_pre", simpleName);
        }
        RouteRequest routeRequest = new DefaultRouteRequest(context, (Uri) router.destination.uri);
        int i;
        // Without an Activity context the mask 0x14000000 is always set. For example, flags -1
        // becomes 0x14000000 and flags 0x20 becomes 0x14000020; an Activity context keeps the
        // flags unchanged.
        if (!(context instanceof Activity)) {
            i = router.flags;
            if (i != -1) {
                i |= 0x14000000;
            } else {
                i = 0x14000000;
            }
            router.flags = i;
        }
        i = router.flags;
        // -1 means no flags were given, so with an Activity context and -1 no flags field is
        // added.
        if (i != -1) {
            routeRequest.putField(Integer.valueOf(i), "com.sankuai.waimai.router.activity.flags");
        }
        routeRequest.putField(router.tryStartUri, "com.sankuai.waimai.router.common.try_start_uri");
        if (bundle != null) {
            routeRequest.putField(bundle, "com.sankuai.waimai.router.activity.intent_extra");
        }
        if (!TextUtils.isEmpty(null)) {
            StartActivityAction action = new StartActivityAction(router);
            routeRequest.putField(action, "com.sankuai.waimai.router.activity.start_activity_action");
        }
        // Sets the shared static factory on every call, before the request is dispatched.
        FactoryConfig.factory = DefaultObjectFactory.INSTANCE;
        routeRequest.putField(router.from, "com.sankuai.waimai.router.from");
        routeRequest.putField(router, "shareit_router_data");
        routeRequest.putField(new RouteCompleteCallback(routeState, listener, router), "com.sankuai.waimai.router.core.CompleteListener");
        // Every exception is swallowed, including the one for a missing init, so those cases
        // return false.
        try {
            RootHandler rootHandler = i1_2.M;
            if (rootHandler == null) {
                throw new RuntimeException("请先调用init初始化UriRouter");
            }
            rootHandler.startUri(routeRequest);
        } catch (Exception unused) {

        }
        return routeState.success;
    }

}
