package com.telvolor.dailynews.base;

/**
 * Has no methods; AppForegroundCounter only stores an instance.
 */
public interface AppStateListener {
}
