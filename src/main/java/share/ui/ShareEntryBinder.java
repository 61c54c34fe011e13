/*
 * Binds share entries to list rows: b inflates a row layout into a holder that caches its icon and
 * name views, and a fills those views from a ShareEntry and attaches a click listener built from
 * this binder and the entry.
 */
package share.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.be_2;
import com.ralbefen.R;
import com.ralbefen.defaultImpl.ShareCallback;

import me.drakeet.multitype.b_2;
import share.model.ShareEntry;

public final class ShareEntryBinder extends b_2 {

    public final ShareCallback<ShareEntry> clickListener;

    public ShareEntryBinder(ShareCallback<ShareEntry> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder b(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to the parent.
        return new EntryViewHolder(inflater.inflate(R.layout.framawork_socialshare_default_entry_layout, parent, false));
    }

    @Override
    public final void a(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object item) {
        // Both casts assume the holder came from b and the item is a ShareEntry; anything else
        // throws ClassCastException.
        final EntryViewHolder holder = (EntryViewHolder) viewHolder;
        final ShareEntry entry = (ShareEntry) item;
        final Drawable iconDrawable = entry.icon;
        holder.avatarView.setImageDrawable(iconDrawable);

        holder.nameView.setText(entry.name);
        holder.itemView.setOnClickListener(new be_2(1, this, entry));
    }

    public static final class EntryViewHolder extends RecyclerView.ViewHolder {

        public final ImageView avatarView;
        public final TextView nameView;

        public EntryViewHolder(@NonNull View itemView) {
            super(itemView);

            // The lookups run once per holder, so each rebind reuses these views.
            avatarView = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.name);
        }

    }

}
