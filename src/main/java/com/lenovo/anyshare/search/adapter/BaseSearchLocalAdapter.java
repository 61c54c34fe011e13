/*
 * Base adapter for local search results. It holds a list of ContentObject, maps items to view
 * types, and updates the list with matching RecyclerView notifications. While attached to a
 * RecyclerView it listens for scroll-state changes to feed an optional ImpressionTracker.
 * Detaching removes that listener and destroys the tracker.
 */
package com.lenovo.anyshare.search.adapter;

import entity.BaseEntity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talnero.content.base.ContentContainer;
import com.talnero.content.base.ContentItem;
import com.talnero.content.base.ContentObject;

import java.util.ArrayList;
import java.util.List;

import impression.ImpressionTracker;
import impression.VisibilityChecker;

import listener.OpListener;

import util2.Logger;

import media.MusicItem;
import media.VideoItem;

public abstract class BaseSearchLocalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns only the container, video and music codes. Every other item gets the
     * superclass default type.
     */
    protected static final int TYPE_CONTAINER = 257;
    protected static final int TYPE_VIDEO = 259;
    protected static final int TYPE_MUSIC = 260;
    protected static final int TYPE_APP = 261;
    protected static final int TYPE_FILE = 262;
    private static final String TAG = "BaseSearchLocalAdapter";
    protected boolean mIsEditable = true;
    protected boolean mIsExpanded = true;
    /**
     * The adapter's own list: positions reported to RecyclerView are indexes into it.
     */
    protected List<ContentObject> mItems = new ArrayList<ContentObject>();
    protected OpListener mOpListener;
    protected View.OnClickListener onMoreMenuClickListener;

    protected ImpressionTracker mImpressionTracker;

    public void setOpListener(OpListener listener) {
        mOpListener = listener;
    }

    public void clearDataAndNotify() {
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * indexOf and remove(Object) both act on the first equal element, so the notified position is
     * the one actually removed.
     */
    public synchronized void delItem(ContentItem item) {
        if (!mItems.contains(item)) {
            return;
        }
        int position = mItems.indexOf(item);
        mItems.remove(item);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        BaseEntity item = mItems.get(position);
        if (item instanceof ContentContainer) {
            return TYPE_CONTAINER;
        }
        if (item instanceof VideoItem) {
            return TYPE_VIDEO;
        }
        if (item instanceof MusicItem) {
            return TYPE_MUSIC;
        }
        return super.getItemViewType(position);
    }

    public boolean isEditable() {
        return mIsEditable;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registered once per attach; onDetachedFromRecyclerView removes the same instance.
        recyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The scroll listener is always removed; the tracker teardown happens only when a tracker
        // was set.
        recyclerView.removeOnScrollListener(mScrollListener);
        if (mImpressionTracker != null) {
            mImpressionTracker.destroy();
        }
    }

    /**
     * All-or-nothing: if any given item is absent, nothing is removed. Otherwise every equal
     * occurrence goes, followed by a full refresh.
     */
    public void removeItems(List<ContentItem> items) {
        if (!mItems.containsAll(items)) {
            return;
        }
        mItems.removeAll(items);
        notifyDataSetChanged();
    }

    public void setImpressionTracker(ImpressionTracker impressionTracker) {
        mImpressionTracker = impressionTracker;
    }

    public void setIsEditable(boolean isEditable) {
        mIsEditable = isEditable;
    }

    public void setIsExpanded(boolean isExpanded) {
        mIsExpanded = isExpanded;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not affect positions.
     */
    public void setItems(List<ContentObject> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * Replaces the equal element at its index with the given instance, then passes that instance
     * as the change payload for a partial rebind.
     */
    public void updateItem(ContentObject item) {
        if (!mItems.contains(item)) {
            return;
        }
        int position = mItems.indexOf(item);
        mItems.remove(position);
        mItems.add(position, item);
        notifyItemChanged(position, item);
    }

    /**
     * Reads the tracker field at each state change, so a tracker set after attaching still
     * receives events.
     */
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            ImpressionTracker impressionTracker = mImpressionTracker;
            if (impressionTracker == null) {
                return;
            }
            if (!impressionTracker.hasScrolled) {
                impressionTracker.hasScrolled = true;
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Logger.d("ImpressionTracker", "performCheckOnScrolled");
                // Schedule a single delayed visibility check once scrolling stops
                VisibilityChecker checker = impressionTracker.checker;
                // The checkScheduled flag keeps repeated idle events from queuing more than one
                // pending check. No check is queued when there are no tracked views.
                if (checker != null && !checker.trackedViews.isEmpty() && !checker.checkScheduled) {
                    checker.checkScheduled = true;
                    checker.handler.postDelayed(checker.checkRunnable, 100L);
                }
            }
        }

    };

}
