/*
 * Thin ThumbItem subclass that only passes its entity to the superclass.
 */
package adapter.bridge;

import model.ItemEntity;

public final class PrimaryAdapter extends ThumbItem {
    public PrimaryAdapter(ItemEntity entity) {
        super(entity);
    }
}
