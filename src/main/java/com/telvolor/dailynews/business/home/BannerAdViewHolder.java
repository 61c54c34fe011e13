/*
 * RecyclerView holder that shows an ATBannerView banner in a FrameLayout. Each holder creates its
 * own banner in the constructor. The first bind sets the placement and layout params, attaches the
 * banner to the container and starts loading. Later binds return early because the banner already
 * has a FrameLayout parent, so a recycled holder keeps its first banner.
 */
package com.telvolor.dailynews.business.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.bumptech.glide.RequestManager;
import com.telvolor.dailynews.R;
import com.telvolor.dailynews.business.model.NewsBeeItemModel;
import com.talnero.base.holder.BaseRecyclerViewHolder;

public class BannerAdViewHolder extends BaseRecyclerViewHolder<NewsBeeItemModel> {
    private final Context mContext;
    private FrameLayout mAdFrameLayout;
    /**
     * Each holder owns its own banner, created in the constructor.
     */
    private ATBannerView mAtBannerView = null;

    public BannerAdViewHolder(ViewGroup parent, View itemView, RequestManager mRequestManager, Context context) {
        super(parent, itemView, mRequestManager);
        this.mContext = context;
        mAdFrameLayout = itemView.findViewById(R.id.banner_ad_container);
        mAtBannerView = new ATBannerView(mContext);

    }

    private void showBannerAd(FrameLayout adFrameLayout) {
        // This guard limits loadAd to the first bind while the banner stays attached to a
        // FrameLayout.
        if (mAtBannerView.getParent() != null && mAtBannerView.getParent() instanceof FrameLayout) {
            return;
        }

        mAtBannerView.setPlacementId("YOUR_PLACEMENT_ID");
        // The banner fills the container's width and wraps its own height.
        mAtBannerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        adFrameLayout.addView(mAtBannerView);
        mAtBannerView.loadAd();

    }

    @Override
    public void onBindViewHolder(final NewsBeeItemModel item) {
        super.onBindViewHolder(item);
        showBannerAd(mAdFrameLayout);
    }

    /**
     * Same initialization as the first constructor, with the parameters in a different order.
     */
    public BannerAdViewHolder(ViewGroup parent, Context context, RequestManager mRequestManager, View itemView) {
        super(parent, itemView, mRequestManager);
        this.mContext = context;
        mAdFrameLayout = itemView.findViewById(R.id.banner_ad_container);
        mAtBannerView = new ATBannerView(mContext);
    }

}
