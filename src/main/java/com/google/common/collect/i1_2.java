package com.google.common.collect;

import routing.RootHandler;

/** Shared holder: the router's root handler, set by app.router.UriRouter.init. */
public final class i1_2 {
    public static volatile RootHandler M;
}
