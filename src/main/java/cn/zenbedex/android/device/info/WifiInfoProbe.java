package cn.zenbedex.android.device.info;

import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class WifiInfoProbe implements InvokeHandler {
  final WifiManager manager;

  public WifiInfoProbe(WifiManager manager) {
    this.manager = manager;
  }

  /**
   * Asks the manager again on every call; a null manager throws NullPointerException.
   */
  public DhcpInfo dhcpInfo() {
    return manager.getDhcpInfo();
  }

  @Override
  public Object invoke() {
    return dhcpInfo();
  }
}
