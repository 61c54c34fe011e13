package cn.zenbedex.android.internal;

import cn.zenbedex.android.internal.event.LifecycleEvents;

class ShellListener implements LifecycleEvents.Listener {
    final IdSourceBase owner;

    /**
     * 监听器构造函数
     *
     * @param instance 持有该监听器的实例
     */
    public ShellListener(IdSourceBase instance) {
        this.owner = instance;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onError() {
        // The static flag is cleared before reporting, so reportFailure runs at most once while
        // the flag stays false.
        if (IdSourceBase.flag) {
            IdSourceBase.flag = false;
            IdSourceBase.reportFailure(owner);
        }
    }
}
