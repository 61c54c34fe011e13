package ads;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.NativeAd;

import java.util.Map;

import listener.NativeAdListener;

/**
 * State of one native ad unit's load in NativeManager.
 */
public final class NativeAdLoader {
    public String adUnitId;
    public NativeAdListener listener;
    public Map<String, Object> extras;
    public ATNative nativeAd;
    public NativeAd cachedAd;
    public boolean loading;
}
