/*
 * Adapts a TelephonyManager to the TelephonyInfoReader.InfoProvider contract. The untyped getInfo
 * call simply returns the network operator string.
 */
package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

class NetworkOperatorProvider implements TelephonyInfoReader.InfoProvider {
    final TelephonyManager telephonyManager;

    public NetworkOperatorProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object getInfo() {
        return getNetworkOperator();
    }

    /**
     * Typed accessor for callers holding this class, so they get a String without casting
     * getInfo's result.
     */
    public String getNetworkOperator() {
        return telephonyManager.getNetworkOperator();
    }
}
