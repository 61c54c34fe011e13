/*
 * Supplies the SIM card's operator name through the InfoProvider interface, reading it from the
 * TelephonyManager given at construction each time it is asked.
 */
package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

/**
 * SIM卡运营商提供商
 *
 * 类名称：SimOperatorNameProvider
 *
 */
class SimOperatorNameProvider implements TelephonyInfoReader.InfoProvider {
    final TelephonyManager telephonyManager;

    public SimOperatorNameProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object getInfo() {
        return getSimOperatorName();
    }

    public String getSimOperatorName() {
        // Nothing is cached here; every call asks the manager afresh, and getInfo returns this
        // String as Object.
        return telephonyManager.getSimOperatorName();
    }
}
