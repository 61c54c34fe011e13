package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.ProbeTask;

/**
 * Eagerly created shared instance, but the public constructor still allows more.
 */
final class SharedProbe implements ProbeTask {
  private static SharedProbe INSTANCE = new SharedProbe();

  public static SharedProbe getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call() {
    return DeviceInfoFacade.sharedValue();
  }

  public SharedProbe() {
  }
}
