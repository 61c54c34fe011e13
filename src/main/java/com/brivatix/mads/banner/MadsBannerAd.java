/*
 * Public banner ad for a placement. innerLoad lazily creates one BannerLoader, gives it the size
 * and a BannerAdHolder pointing back to this ad, then starts loading; BannerCallback later sets
 * mAdView to the loader's container. Readiness needs a loader, an unexpired ad and a set view.
 * destroy clears the view and releases the loader's views and tracker but keeps the loader for the
 * next load.
 */
package com.brivatix.mads.banner;

import android.content.Context;
import android.view.View;

import com.brivatix.ads.AdFormat;
import com.brivatix.ads.AdSize;
import com.brivatix.ads.base.IBannerAd;
import com.brivatix.mads.base.BaseMadsAd;

import san.data.AdData;
import san.log.Logger;

public class MadsBannerAd extends BaseMadsAd implements IBannerAd {

    private static final String TAG = "Mads.BannerAd";

    /**
     * Used until setAdSize or a size in AdInfo replaces it.
     */
    private AdSize mAdSize = AdSize.BANNER;
    AdContainer mAdView;
    protected BannerLoader mBannerLoader;

    public MadsBannerAd(Context context, String placementId) {
        super(context, placementId, null);
    }

    @Override
    public void destroy() {
        mAdView = null;

        if (mBannerLoader != null) {
            mBannerLoader.destroy();
        }
    }

    @Override
    public AdData getAdData() {
        if (mBannerLoader != null) return mBannerLoader.getAdData();
        return null;
    }

    @Override
    public AdFormat getAdFormat() {
        return AdFormat.BANNER;
    }

    @Override
    public AdSize getAdSize() {
        return mAdSize;
    }

    @Override
    public View getAdView() {
        return mAdView;
    }

    @Override
    public void innerLoad() {
        super.innerLoad();
        Logger.log(TAG, "#innerLoad()" + getPlacementId());
        // A size in AdInfo overrides any size set earlier through setAdSize.
        if (getAdInfo().getAdSize() != null) {
            setAdSize(getAdInfo().getAdSize());
        }

        // The loader is reused across loads, so its container persists between them.
        if (mBannerLoader == null) {
            mBannerLoader = new BannerLoader(mContext, getAdInfo());
        }
        mBannerLoader.setAdSize(mAdSize);
        // Each load installs a new holder, replacing the previous one.
        mBannerLoader.setAdHolder(new BannerAdHolder(this));
        mBannerLoader.startLoad();

        mAdSize.getWidth();
        mAdSize.getHeight();
    }

    @Override
    public boolean isAdReady() {
        // mBannerLoader is null before the first load, so nothing is ready yet.
        if (mBannerLoader == null) return false;
        if (mBannerLoader.isExpired()) {
            Logger.log(TAG, "This Ad is Expired.");
            return false;
        }
        // mAdView is non-null only between onBannerLoaded and destroy.
        return mAdView != null;
    }

    public void setAdSize(AdSize adSize) {
        // Takes effect at the next innerLoad.
        mAdSize = adSize;
    }

    /** Links a banner loader back to the ad that owns it. */
    static final class BannerAdHolder implements AdContainer.AdHolder {
        final MadsBannerAd bannerAd;

        BannerAdHolder(MadsBannerAd bannerAd) {
            this.bannerAd = bannerAd;
        }
    }
}
