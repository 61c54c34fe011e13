/*
 * Shows share targets as cells with each entry's icon and name. setItems fills the list,
 * onBindViewHolder fills a cell, and a tap on a cell passes its entry to the listener's onResult,
 * which by default hands it on to onShared.
 */
package com.ralbefen.defaultImpl.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbefen.R;
import com.ralbefen.defaultImpl.ShareCallback;

import java.util.ArrayList;
import java.util.List;

import share.ShareEntry;

/** The share targets' grid cells: icon and name; a tap hands the entry to the listener. */
public class DefaultShareEntryAdapter extends RecyclerView.Adapter<DefaultShareEntryAdapter.Holder> {
    private final ShareCallback<ShareEntry> listener;
    /**
     * The adapter's own copy of the entries, so later changes to the caller's list show only after
     * another setItems call.
     */
    private final List<ShareEntry> items = new ArrayList<>();

    public DefaultShareEntryAdapter(ShareCallback<ShareEntry> listener) {
        this.listener = listener;
    }

    public void setItems(List<ShareEntry> entries) {
        items.clear();
        items.addAll(entries);
        // Redraws every cell, because the whole list may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.framawork_socialshare_default_entry_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ShareEntry entry = items.get(position);
        holder.avatar.setImageDrawable(entry.icon);
        holder.name.setText(entry.name);
        // The entry is captured at each bind, so a recycled cell reports the entry it was last
        // bound to.
        holder.itemView.setOnClickListener(v -> listener.onResult(entry));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
        }
    }
}
