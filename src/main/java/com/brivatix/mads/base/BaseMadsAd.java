/*
 * Supplies the network id, bid, stats and detail text for this network's ads, all read from the
 * ReportInfo that each subclass returns from getAdData. When that data is null, most methods fall
 * back to the parent class, false or an empty result.
 */
package com.brivatix.mads.base;

import android.content.Context;
import android.text.TextUtils;

import com.brivatix.ads.base.SANBaseAd;

import java.util.Map;

import san.config.ConfigHelper;
import san.data.CreativeData;
import san.data.ReportInfo;
import san.r.SdkInitializer;

public abstract class BaseMadsAd extends SANBaseAd {
    protected Context mContext;
    public static final String NETWORK_ID = "Mads";

    @Override
    public String getTrackKey() {
        return "";
    }

    @Override
    public String getNetworkId() {
        return NETWORK_ID;
    }

    @Override
    public long getBid() {
        // A missing ReportInfo and a bid of -1 are treated alike: both fall back to the parent
        // class's bid.
        long bid = getAdData() == null ? -1 : getAdData().getBid();
        if (bid == -1) {
            bid = super.getBid();
        }
        return bid;
    }

    public boolean isOfflineAd() {
        return getAdData().isOffline();
    }

    public boolean isFromDB() {
        final ReportInfo adExInfo = getAdData();
        return adExInfo == null ? false : adExInfo.isFromDB();
    }

    public abstract ReportInfo getAdData();

    public BaseMadsAd(Context context, String type, Map<String, String> map) {
        super(context, type, map);
        mContext = context;
    }

    /**
     * Writes nothing when info is null, or when no ReportInfo is passed and getAdData has none
     * either; extra is filled only when given.
     */
    public void genStatsInfo(ReportInfo adExInfo, Map<String, String> info, Map<String, String> extra) {
        if (info == null) {
            return;
        }
        if (adExInfo == null) {
            adExInfo = getAdData();
        }
        if (adExInfo == null) {
            return;
        }

        info.put("dtp", String.valueOf(adExInfo.getDtp()));
        info.put("did", String.valueOf(adExInfo.getDid()));
        info.put("source", adExInfo.getSource());
        info.put("offline", adExInfo.isOffline() ? "1" : "0");
        // s_rid is added only when present, so readers of info must allow for its absence.
        if (!TextUtils.isEmpty(adExInfo.getSRid())) {
            info.put("s_rid", adExInfo.getSRid());
        }

        if (extra != null) {
            final int jumpType = adExInfo.getJumpType();

            // A configured value under "c_d" wins; while it is unset, the default is true only
            // before the SDK is initialized.
            final boolean open_inner_xz = ConfigHelper.getBoolean("c_d", !SdkInitializer.isInitialized());
            extra.put("amp_app_id", adExInfo.getAmpAppId());
            extra.put("jump_type", String.valueOf(jumpType));
            extra.put("open_inner_xz", open_inner_xz ? "true" : "false");
        }
    }

    @Override
    public String getAdDetail() {
        CreativeData creativeData = getAdData() == null ? null : getAdData().getCreativeData();
        if (creativeData == null) {
            return "";
        }
        String str = getAdData().getDetailPrefix() + "&&";
        // For example, a 250-character content keeps only its first 100 characters after the
        // prefix and "&&".
        return str + getSubString(creativeData.content, 100);
    }

    public String getSubString(String str, int i) {
        try {
            // Null and empty strings come back unchanged, and Math.min keeps the end index inside
            // the string; any exception, such as from a negative length, also returns the whole
            // string.
            return TextUtils.isEmpty(str) ? str : str.substring(0, Math.min(str.length(), i));
        } catch (Exception e) {
            return str;
        }
    }
}
