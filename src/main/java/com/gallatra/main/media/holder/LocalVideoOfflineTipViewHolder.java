/*
 * A fixed tip row that shows media_recommend_title. It inflates its layout through
 * BaseRecyclerViewHolder and sizes its root to an 8dp top margin and a 42dp height. It turns off
 * impression tracking.
 */
package com.gallatra.main.media.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatra.base.holder.BaseRecyclerViewHolder;
import com.gallatra.frame.R;

public class LocalVideoOfflineTipViewHolder extends BaseRecyclerViewHolder {

    private View mRootView;
    private TextView mTip;

    public LocalVideoOfflineTipViewHolder(ViewGroup parent) {
        super(parent, R.layout.video_planding_offline_tip_view);

        this.mRootView = this.getView(R.id.root_view);
        this.mTip = this.getView(R.id.tip);

        mTip.setText(R.string.media_recommend_title);

        // The params are changed in place without calling setLayoutParams. This happens in the
        // constructor, before the row is first laid out, so the values take effect.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mRootView.getLayoutParams();
        // getDimension returns a float, and the int cast truncates it, whereas
        // getDimensionPixelSize would round it.
        params.topMargin = (int) mRootView.getResources().getDimension(R.dimen.common_dimens_8dp);
        params.height = (int) mRootView.getResources().getDimension(R.dimen.common_dimens_42dp);
    }

    @Override
    public boolean isSupportImpTracker() {
        return false;
    }
}
