/*
 * Native ad interface that also exposes a package name, and the type passed to the multi-native
 * overloads in IAdListener.
 */
package com.brivatix.ads.base;

public interface IMultiNativeAd extends INativeAd {

    String getPackageName();
}
