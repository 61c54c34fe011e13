/*
 * A "view more" footer row. A click on the view_more child is forwarded to the holder's item click
 * listener as a child view event with code 6. The root gets a 16dp top margin and a 28dp bottom
 * margin. It turns off impression tracking.
 */
package com.gallatra.main.media.holder;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatra.base.holder.BaseRecyclerViewHolder;
import com.gallatra.frame.R;

public class LocalVideoViewMoreViewHolder extends BaseRecyclerViewHolder {

    private View mRootView;
    /**
     * This single listener is attached only to view_more. The id check means any other view given
     * this listener would do nothing on click.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.view_more) {
                // Passes this holder and the event code 6, and the receiver must match that code
                // to react to the click.
                getOnHolderItemClickListener().onHolderChildViewEvent(LocalVideoViewMoreViewHolder.this,
                        6);
            }
        }
    };

    public LocalVideoViewMoreViewHolder(ViewGroup parent) {
        super(parent, R.layout.video_planding_view_more_view);

        this.mRootView = this.getView(R.id.root_view);
        this.getView(R.id.view_more).setOnClickListener(this.mOnClickListener);
        Resources resources = this.getContext().getResources();
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) this.mRootView.getLayoutParams();
        // getDimensionPixelSize rounds the dimension to whole pixels. Like the tip row, the params
        // are changed in place during construction.
        lp.topMargin = resources.getDimensionPixelSize(R.dimen.common_dimens_16dp);
        lp.bottomMargin = resources.getDimensionPixelSize(R.dimen.common_dimens_28dp);
    }

    @Override
    public boolean isSupportImpTracker() {
        return false;
    }
}
