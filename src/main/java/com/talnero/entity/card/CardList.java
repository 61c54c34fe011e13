/*
 * Card subtype that holds an untyped list of items. Equality ignores the list, so the constant
 * zero hash stays consistent with equals.
 */
package com.talnero.entity.card;

import java.util.ArrayList;

public final class CardList extends SZCard {

    public final ArrayList items;

    public CardList() {
        new ArrayList();
        this.items = new ArrayList();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CardList.class == obj.getClass()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
