package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.ProbeTask;

final class ProbeFactory implements ProbeTask {
  /**
   * Each create() returns a new, stateless instance, and call() recomputes the value every time.
   */
  public static ProbeFactory create() {
    return new ProbeFactory();
  }

  private ProbeFactory() {
  }

  @Override
  public Object call() throws Throwable {
    return DeviceInfoFacade.factoryValue();
  }
}
