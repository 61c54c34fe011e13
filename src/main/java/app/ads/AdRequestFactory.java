/*
 * Builds an AdMob AdRequest.Builder that carries the request agent from the injected AdSignals and
 * an AdMobAdapter extras bundle with one fixed string entry.
 */
package app.ads;

import android.os.Bundle;

import adconfig.AdSignals;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory
{
    public final AdSignals signals;

    public AdRequestFactory(AdSignals e)
    {
        signals = e;
    }

    /**
     * Returns the builder unbuilt, so callers can add more settings before calling build; the
     * Bundle is new on each call.
     */
    public final AdRequest.Builder buildRequest()
    {
        AdRequest.Builder b = new AdRequest.Builder();
        String s = signals.requestAgent;
        b = b.setRequestAgent(s);
        Bundle bundle = new Bundle();
        bundle.putString("query_info_type", "requester_type_5");
        return b.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
    }
}
