/*
 * Abstract RecyclerView adapter base for local search results: it holds the result list, maps
 * items to view types, and offers list edits that each fire the matching change notification.
 * While attached to a RecyclerView it listens for scrolling and, when scrolling goes idle, asks
 * the impression tracker's visibility checker to run 100 ms later. Detaching removes that listener
 * and releases the tracker. Subclasses build the view holders and read the editable, expanded,
 * operation-listener and more-menu fields.
 */
package com.gallatra.search.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import common.impression.ImpressionTracker;
import common.impression.VisibilityChecker;
import util2.Logger;
import common.media.MusicItem;
import common.media.VideoItem;
import common.model.BaseItem;
import common.operation.ItemOpListener;
import common.search.ContainerItem;
import common.search.LocalSearchItem;
import common.search.SearchItem;

public abstract class BaseSearchLocalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final String TAG = "BaseSearchLocalAdapter";

	/**
	 * View type codes for subclasses; an item that is none of the types checked in getItemViewType
	 * gets the superclass value instead.
	 */
	protected static final int TYPE_CONTAINER = 257;
	protected static final int TYPE_APP = 261;
	protected static final int TYPE_MUSIC = 260;
	protected static final int TYPE_VIDEO = 259;
	protected static final int TYPE_FILE = 262;

	protected boolean mIsEditable = true;

	protected ItemOpListener mOpListener;

	protected boolean mIsExpanded = true;

	protected List<SearchItem> mItems = new ArrayList<SearchItem>();

	protected View.OnClickListener onMoreMenuClickListener;

	protected ImpressionTracker mImpressionTracker;

	public void clearDataAndNotify() {
		this.mItems.clear();
		this.notifyDataSetChanged();
	}

	/**
	 * The index is read before removal so notifyItemRemoved reports the position the item held; an
	 * item not in the list changes nothing.
	 */
	public synchronized void delItem(LocalSearchItem item) {
		if (this.mItems.contains(item)) {
			int index = this.mItems.indexOf(item);
			this.mItems.remove(item);
			this.notifyItemRemoved(index);
		}
	}

	@Override
	public int getItemCount() {
		return this.mItems.size();
	}

	@Override
	public int getItemViewType(int position) {
		BaseItem item = this.mItems.get(position);
		// Checks run in this order, so an item that matches more than one type gets the first
		// match.
		if (item instanceof ContainerItem) {
			return TYPE_CONTAINER;
		} else if (item instanceof VideoItem) {
			return TYPE_VIDEO;
		} else if (item instanceof MusicItem) {
			return TYPE_MUSIC;
		}

		return super.getItemViewType(position);
	}

	public boolean isEditable() {
		return this.mIsEditable;
	}

	private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
			super.onScrollStateChanged(recyclerView, state);
			ImpressionTracker tracker = mImpressionTracker;
			if (tracker != null) {
				// Records that the list has been scrolled at least once; this listener never
				// clears the flag.
				if (!tracker.scrolled) {
					tracker.scrolled = true;
				}

				if (state == RecyclerView.SCROLL_STATE_IDLE) {
					Logger.debug("ImpressionTracker", "performCheckOnScrolled");
					final VisibilityChecker checkTask = tracker.visibilityChecker;
					// A check is posted only when views are being tracked and none is already
					// scheduled; setting checkScheduled before posting means further idle events
					// add nothing while it is set.
					if (checkTask != null && !checkTask.trackedViews.isEmpty() && !checkTask.checkScheduled) {
						checkTask.checkScheduled = true;
						checkTask.handler.postDelayed(checkTask.checkRunnable, 100);
					}
				}
			}
		}
	};

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		recyclerView.addOnScrollListener(mScrollListener);
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
		// The scroll listener is always removed; the tracker is released only when one is set.
		recyclerView.removeOnScrollListener(mScrollListener);
		ImpressionTracker tracker = this.mImpressionTracker;
		if (tracker != null) {
			tracker.release();
		}
	}

	/**
	 * All or nothing: if any entry of list is absent, nothing is removed. An empty list passes
	 * containsAll, removes nothing and still triggers a full refresh.
	 */
	public void removeItems(List<LocalSearchItem> list) {
		if (this.mItems.containsAll(list)) {
			this.mItems.removeAll(list);
			this.notifyDataSetChanged();
		}
	}

	public void setImpressionTracker(ImpressionTracker tracker) {
		this.mImpressionTracker = tracker;
	}

	public void setIsEditable(boolean editable) {
		this.mIsEditable = editable;
	}

	public void setIsExpanded(boolean expanded) {
		this.mIsExpanded = expanded;
	}

	/**
	 * The entries are copied into the adapter's own list, so later edits to the caller's list do
	 * not change what is shown.
	 */
	public void setItems(List<SearchItem> list) {
		this.mItems.clear();
		this.mItems.addAll(list);
		this.notifyDataSetChanged();
	}

	public void setOpListener(ItemOpListener listener) {
		this.mOpListener = listener;
	}

	/**
	 * Swaps the equal element for the given instance at the same position and notifies that
	 * position with the item as payload; items not in the list are ignored.
	 */
	public void updateItem(SearchItem item) {
		if (this.mItems.contains(item)) {
			int listPosition = this.mItems.indexOf(item);
			this.mItems.remove(listPosition);
			this.mItems.add(listPosition, item);
			this.notifyItemChanged(listPosition, item);
		}
	}
}
