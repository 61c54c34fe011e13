/*
 * Receives a fetched OAID. Empty values are dropped. Others are cached in OaidHelper and saved
 * under "oaid" in "ad_settings".
 */
package san.oaid;

import android.text.TextUtils;

import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.SettingsStore;

final class OaidCallbackImpl implements OaidCallback {
    public OaidCallbackImpl() {
    }

    @Override
    public final void onResult(String oaid) {
        // For null or empty input, nothing is cached or stored.
        if (TextUtils.isEmpty(oaid)) {
            new OaidError("OAID is empty");
            return;
        }
        OaidHelper.setOaid(oaid);
        new SettingsStore(ContextHolder.getContext(), "ad_settings").putString("oaid", oaid);
    }
}
