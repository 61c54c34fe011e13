package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.ProbeTask;

final class PhoneStateProbe implements ProbeTask {
  /**
   * Each create() returns a new, stateless instance, and call() re-queries the facade.
   */
  public static PhoneStateProbe create() {
    return new PhoneStateProbe();
  }

  private PhoneStateProbe() {
  }

  @Override
  public Object call() {
    return DeviceInfoFacade.phoneStateValue();
  }
}
