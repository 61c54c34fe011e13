/*
 * Declares four package-private constants tracking a loading and permission state.
 */
package com.talnero.az.utils;

enum RootMask {
    UNLOAD, LOADING, NO_PERMISSION, HAS_PERMISSION,
}
