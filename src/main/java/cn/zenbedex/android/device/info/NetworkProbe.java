package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.ProbeTask;

final class NetworkProbe implements ProbeTask {
  /**
   * Each create() returns a new, stateless instance, and call() recomputes the value every time.
   */
  public static NetworkProbe create() {
    return new NetworkProbe();
  }

  private NetworkProbe() {
  }

  @Override
  public Object call() {
    return DeviceInfoFacade.networkValue();
  }
}
