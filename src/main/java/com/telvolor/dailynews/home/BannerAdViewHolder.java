/*
 * Recycler item holder that shows a banner ad. Each holder makes its own ATBannerView in its
 * constructor, and every bind tries to place it in the ad frame and start loading it. The banner
 * is attached and loaded only while it has no FrameLayout parent, so rebinding a holder whose
 * banner is already attached neither adds nor reloads it.
 */
package com.telvolor.dailynews.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.bumptech.glide.RequestManager;
import com.gallatra.base.holder.BaseRecyclerViewHolder;
import com.telvolor.dailynews.R;
import com.telvolor.dailynews.net.NewsItem;

public class BannerAdViewHolder extends BaseRecyclerViewHolder<NewsItem> {


    private final Context mContext;
    private FrameLayout mAdFrameLayout;
    /**
     * Each holder owns its own banner view, created in the constructor.
     */
    private ATBannerView mAtBannerView;

    public BannerAdViewHolder(ViewGroup viewGroup, Context context, RequestManager glide, View view) {
        super(viewGroup, view, glide);
        mContext = context;
        // Only this constructor looks up the ad frame; the other one leaves mAdFrameLayout null.
        mAdFrameLayout = (FrameLayout) view.findViewById(R.id.ad_framelayout);
        mAtBannerView = new ATBannerView(context);
    }

    @Override
    public void onBindViewHolder(NewsItem data) {
        super.onBindViewHolder(data);

        showBannerAd(mAdFrameLayout);
    }

    /**
     * Takes the same arguments in a different order and does no ad-frame lookup.
     */
    public BannerAdViewHolder(ViewGroup parent, View itemView, RequestManager glide,Context context) {

        super(parent, itemView, glide);
        mContext = context;
        mAtBannerView = new ATBannerView(context);
    }


    private void showBannerAd(FrameLayout adContainer) {
        // Once attached to the frame the banner's parent is a FrameLayout, so the whole block is
        // skipped on later binds.
        if (mAtBannerView.getParent() == null || !(mAtBannerView.getParent() instanceof FrameLayout)) {
            mAtBannerView.setPlacementId("YOUR_BANNER_PLACEMENT_ID"); // Banner ID

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // Full width, with the height of its own content.
            mAtBannerView.setLayoutParams(layoutParams);

            adContainer.addView(mAtBannerView);

            mAtBannerView.loadAd();
        }
    }

}
