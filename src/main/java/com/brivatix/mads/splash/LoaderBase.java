/*
 * Holds one lazily created shared instance, built under a class lock with double-checked null
 * tests; it keeps no state.
 */
package com.brivatix.mads.splash;

public class LoaderBase {
  private static LoaderBase instance;

  public static LoaderBase getInstance() {
    if (instance == null) {
      synchronized (LoaderBase.class) {
        if (instance == null) {
          instance = new LoaderBase();
        }
      }
    }
    return instance;
  }

  private LoaderBase() {

  }
}
