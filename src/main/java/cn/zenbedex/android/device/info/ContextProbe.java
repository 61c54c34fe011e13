package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.ProbeTask;

/**
 * Keeps the Context it was created with and asks the facade again on every call, so nothing is
 * cached.
 */
final class ContextProbe implements ProbeTask {
  private final Context context;

  private ContextProbe(Context context) {
    this.context = context;
  }

  public static ContextProbe create(Context context) {
    return new ContextProbe(context);
  }

  public String value() {
    return DeviceInfoFacade.contextValue(context);
  }

  @Override
  public Object call() throws Throwable {
    return value();
  }
}
