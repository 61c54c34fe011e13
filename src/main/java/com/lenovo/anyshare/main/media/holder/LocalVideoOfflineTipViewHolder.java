/*
 * Fixed tip row in the local video list. The constructor inflates the layout through the base
 * holder, sets the tip text, and edits the root's layout params to give a top margin and fixed
 * height from dimension resources. The row reports no impression tracking.
 */
package com.lenovo.anyshare.main.media.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnero.base.holder.BaseRecyclerViewHolder;
import com.talnero.frame.R;

public class LocalVideoOfflineTipViewHolder extends BaseRecyclerViewHolder {

    private TextView mTip;
    private View mRootView;

    public LocalVideoOfflineTipViewHolder(ViewGroup parent) {
        super(parent, R.layout.video_planding_offline_tip_view);
        mRootView = getView(R.id.root_view);
        mTip = (TextView) getView(R.id.tip);
        mTip.setText(R.string.media_recommend_title);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mRootView.getLayoutParams();
        // getDimension returns float pixels and the int cast truncates them, e.g. 42.9 becomes 42.
        // The params object is changed in place.
        params.topMargin = (int) mRootView.getResources().getDimension(R.dimen.common_dimens_8dp);
        params.height = (int) mRootView.getResources().getDimension(R.dimen.common_dimens_42dp);
    }

    /**
     * Reports false to the base holder's impression-tracking check.
     */
    @Override
    public boolean isSupportImpTracker() {
        return false;
    }
}
