/*
 * InvokeHandler whose invoke returns the SSID of the wrapped WifiInfo. Android reports it in
 * double quotes when it decodes as UTF-8.
 */
package cn.zenbedex.android.device.info;

import android.net.wifi.WifiInfo;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class WifiSsidHandler implements InvokeHandler {

    final WifiInfo wifiInfo;

    public WifiSsidHandler(WifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public String ssid() {
        return wifiInfo.getSSID();
    }

    @Override public Object invoke() {
        return ssid();
    }
}
