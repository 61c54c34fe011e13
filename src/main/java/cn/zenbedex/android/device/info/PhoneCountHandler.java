/*
 * InvokeHandler whose invoke returns the TelephonyManager's phone count, boxed as an Integer.
 * getPhoneCount exists only from Android API level 23.
 */
package cn.zenbedex.android.device.info;

import android.telephony.TelephonyManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class PhoneCountHandler implements InvokeHandler {

    final TelephonyManager telephonyManager;

    public PhoneCountHandler(TelephonyManager manager) {
        telephonyManager = manager;
    }

    public Integer count() {
        return telephonyManager.getPhoneCount();
    }

    @Override public Object invoke() {
        return count();
    }
}
