/*
 * Pairs a navigation entity with the page index it was created for.
 */
package com.talnero.maintab;

import com.talnero.entity.NaviEntity;

public interface NaviItemRef {
    NaviEntity getEntity();

    int getPosition();
}
