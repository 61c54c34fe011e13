/*
 * Exposes a single integer position for whatever implements it.
 */
package com.talnero.maintab;

public interface PositionSource {
    int getPosition();
}
