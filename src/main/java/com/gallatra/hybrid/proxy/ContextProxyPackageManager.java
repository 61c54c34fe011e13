/*
 * Wraps a Context in a MutableContextWrapper so that its base context can be swapped later.
 */
package com.gallatra.hybrid.proxy;

import android.content.Context;
import android.content.MutableContextWrapper;

public class ContextProxyPackageManager extends MutableContextWrapper {
    public ContextProxyPackageManager(Context base) {
        super(base);
    }
}
