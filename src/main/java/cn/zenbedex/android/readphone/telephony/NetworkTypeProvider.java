/*
 * Exposes the TelephonyManager's network type code as an InfoProvider result, so a reader can
 * collect it with other telephony values.
 */
package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

class NetworkTypeProvider implements TelephonyInfoReader.InfoProvider {
    final TelephonyManager telephonyManager;

    public NetworkTypeProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object getInfo() {
        return getNetworkType();
    }

    public Integer getNetworkType() {
        // The int result is autoboxed into an Integer, which getInfo then returns as Object.
        return telephonyManager.getNetworkType();
    }
}
