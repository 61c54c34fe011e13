/*
 * Thin ThumbItem subclass that only passes its entity to the superclass.
 */
package adapter.bridge;

import model.ItemEntity;

public final class SecondaryAdapter extends ThumbItem {
    public SecondaryAdapter(ItemEntity entity) {
        super(entity);
    }
}
