package cn.zenbedex.android.device.info;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class ConnectivityProbe implements InvokeHandler {
  final ConnectivityManager manager;

  public ConnectivityProbe(ConnectivityManager manager) {
    this.manager = manager;
  }

  /**
   * Asks the manager again on every call; returns null when no network is active.
   */
  public NetworkInfo activeNetworkInfo() {
    return manager.getActiveNetworkInfo();
  }

  @Override
  public Object invoke() {
    return activeNetworkInfo();
  }
}
