/*
 * Supplies the network operator name from the wrapped TelephonyManager through the InfoProvider
 * interface; getInfo delegates to the typed getOperatorName.
 */
package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

/**
 * 网络运营商名称提供商
 *
 * 类名称：OperatorNameProvider
 *
 */
class OperatorNameProvider implements TelephonyInfoReader.InfoProvider {
    final TelephonyManager telephonyManager;

    public OperatorNameProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object getInfo() {
        return getOperatorName();
    }

    public String getOperatorName() {
        // Uses the network-side name rather than the SIM-side one that SimOperatorNameProvider
        // reads.
        return telephonyManager.getNetworkOperatorName();
    }
}
