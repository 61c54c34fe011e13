package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.ProbeTask;

final class ProxyStateProbe implements ProbeTask {
  private final Context context;

  private ProxyStateProbe(Context context) {
    this.context = context;
  }

  public static ProxyStateProbe create(Context context) {
    return new ProxyStateProbe(context);
  }

  /**
   * Reads the flag for the held Context on every call, so nothing is cached.
   */
  public Boolean value() {
    return DeviceInfoFacade.proxyEnabled(context);
  }

  @Override
  public Object call() throws Throwable {
    return value();
  }
}
