package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.ProbeTask;

final class BuildProbe implements ProbeTask {
  /**
   * Eagerly created shared instance, but the value is fetched on every call.
   */
  private static BuildProbe INSTANCE = new BuildProbe();

  public static BuildProbe getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object call() {
    return DeviceInfoFacade.buildValue();
  }

  public BuildProbe() {
  }
}
