package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.ProbeTask;

final class DeviceProbe implements ProbeTask {
  /**
   * Eagerly created shared instance, but the public constructor still allows more.
   */
  private static DeviceProbe INSTANCE = new DeviceProbe();

  public static DeviceProbe getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call() {
    return DeviceInfoFacade.deviceValue();
  }

  public DeviceProbe() {
  }
}
