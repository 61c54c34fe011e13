package cn.zenbedex.android.internal;

import java.util.concurrent.CountDownLatch;

class LoadTask implements Runnable {
    final IdSourceBase owner;
    final CountDownLatch loadLatch;
    final CountDownLatch doneLatch;

    /**
     * 任务构造函数
     *
     * @param instance  持有该任务的实例
     * @param loadLatch 传给加载方法的计数器
     * @param doneLatch 任务执行完后计数
     */
    public LoadTask(IdSourceBase instance, CountDownLatch loadLatch, CountDownLatch doneLatch) {
        this.owner = instance;
        this.loadLatch = loadLatch;
        this.doneLatch = doneLatch;
    }

    @Override
    public void run() {
        // load receives loadLatch. doneLatch counts down only after load returns, and is skipped
        // if load throws.
        IdSourceBase.getProvider(owner).load(owner.config, loadLatch);
        doneLatch.countDown();
    }
}
