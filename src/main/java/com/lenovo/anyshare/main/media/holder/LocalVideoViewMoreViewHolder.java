/*
 * "View more" row in the local video list. A tap on the view_more child is forwarded to the
 * holder's item click listener as child event 6. The constructor sets top and bottom margins on
 * the row from dimension resources, and the row reports no impression tracking.
 */
package com.lenovo.anyshare.main.media.holder;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnero.base.holder.BaseRecyclerViewHolder;
import com.talnero.frame.R;

public class LocalVideoViewMoreViewHolder extends BaseRecyclerViewHolder {

    /**
     * A single listener, created with the holder, filters by view id so that only view_more taps
     * are forwarded.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.view_more) {
                // There is no null check, so an item click listener must be set before the button
                // is tapped.
                getOnHolderItemClickListener().onHolderChildViewEvent(LocalVideoViewMoreViewHolder.this, 6);
            }
        }
    };
    private View mRootView;

    public LocalVideoViewMoreViewHolder(ViewGroup parent) {
        super(parent, R.layout.video_planding_view_more_view);
        mRootView = this.getView(R.id.root_view);
        this.getView(R.id.view_more).setOnClickListener(mOnClickListener);
        Resources res = getContext().getResources();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mRootView.getLayoutParams();
        // getDimensionPixelSize rounds to whole pixels, whereas the tip row truncates getDimension
        // with an int cast.
        params.topMargin = res.getDimensionPixelSize(R.dimen.common_dimens_16dp);
        params.bottomMargin = res.getDimensionPixelSize(R.dimen.common_dimens_28dp);
    }

    @Override
    public boolean isSupportImpTracker() {
        return false;
    }
}
