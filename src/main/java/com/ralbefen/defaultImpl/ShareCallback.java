package com.ralbefen.defaultImpl;

/**
 * Told which share target was chosen. The share sheet calls onResult; a caller may write either
 * member, and onResult hands on to onShared.
 */
public interface ShareCallback<T> {

    void onShared(T item);

    default void onResult(T item) {
        onShared(item);
    }
}
