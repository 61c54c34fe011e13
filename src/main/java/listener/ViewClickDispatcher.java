/*
 * Click listener that holds its target, data and holder untyped; onClick casts them only for kind
 * 0, so callers must pass matching types.
 */
package listener;

import android.view.View;

import evsarix.model.SocialShareBaseEntry;
import evsarix.view.CellAdapter;

/** A share cell's click: kind 0 hands the cell's entry and position to the binder's listener. */
public final class ViewClickDispatcher implements View.OnClickListener {
    private final Object target;
    private final int kind;
    private final Object data;
    private final Object holder;

    public ViewClickDispatcher(Object target, int kind, Object data, Object holder) {
        this.target = target;
        this.kind = kind;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Other kinds are ignored; the position is read from the holder at click time.
        if (kind == 0) {
            ((CellAdapter.ShareCellBinder) target).listener.onItemClick((SocialShareBaseEntry) data,
                    ((CellAdapter.ShareCellHolder) holder).getAdapterPosition());
        }
    }
}
