/*
 * Feeds share entries into a RecyclerView through the MultiType adapter. setListener registers one
 * binder for SocialShareBaseEntry. The binder inflates a cell per item, fills its icon and label,
 * and attaches a click dispatcher carrying the binder, the entry and the holder. setData then
 * swaps the whole list and redraws.
 */
package evsarix.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import evsarix.ShareItemClickListener;
import evsarix.model.SocialShareBaseEntry;

import com.ralbefen.R;

import java.util.List;

import listener.ViewClickDispatcher;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class CellAdapter extends MultiTypeAdapter {
    /**
     * Replaces the list and redraws every cell, since no per-item change is reported.
     */
    public void setData(List<SocialShareBaseEntry> data) {
        setItems(data);
        notifyDataSetChanged();
    }

    /**
     * Must run before items are bound, since the adapter finds the binder by each item's class.
     */
    public void setListener(final ShareItemClickListener listener) {
        register(SocialShareBaseEntry.class, new ShareCellBinder(listener));
    }


    public static final class ShareCellBinder extends ItemViewBinder {
        public final ShareItemClickListener listener;

        public ShareCellBinder(ShareItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {

            ShareCellHolder cellHolder = (ShareCellHolder) holder;
            SocialShareBaseEntry data = (SocialShareBaseEntry) item;

            // A null entry takes the default path instead of onBindData, which would dereference
            // it. The click dispatcher is still attached, with a null entry.
            if (data == null) {
                cellHolder.onBindDefaultData(CellAdapter.ShareCellHolder.DEFAULT_VALUE);
            } else cellHolder.onBindData(data);

            cellHolder.itemView.setOnClickListener(new ViewClickDispatcher(this, 0,data, cellHolder));
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new ShareCellHolder(inflater.inflate(R.layout.b_share_cell_item_layout, parent, false));
        }

    }


    /**
     * Caches the icon and name views found in the cell layout, so binding does not search for them
     * again.
     */
    public static final class ShareCellHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public ImageView icon;
        public TextView label;

        public ShareCellHolder(@NonNull View root) {
            super(root);
            icon = root.findViewById(R.id.icon);
            label = root.findViewById(R.id.name);

        }


        private void onBindData(SocialShareBaseEntry data) {
            icon.setImageDrawable(data.mIconRes);
            label.setText(data.mLabelRes);
        }

        private void onBindDefaultData(int loss) {
        }
    }

}
