package com.google.common.collect;

import cache.CacheStrategy;
import routing.RootHandler;

/**
 * Shared holder: the router's root handler, set by app.router.UriRouter.init. As a CacheStrategy
 * (CommentListFragment) it keeps no pages.
 */
public final class i1_2 implements CacheStrategy {
    public static volatile RootHandler M;
}
