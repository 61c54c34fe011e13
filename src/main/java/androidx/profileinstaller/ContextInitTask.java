/*
 * Defers one Context-based initialization step until run: kind 0 calls
 * ProfileInstallerInitializer.c, and any other kind calls MyTargetManager.a.
 */
package androidx.profileinstaller;

import android.content.Context;

import com.my.target.common.MyTargetManager;

/**
 * 使用 Context 执行初始化任务的类。
 */
public final class ContextInitTask implements Runnable {
    public final int kind; // 实例类型，用于区分不同的初始化逻辑
    public final Context context; // 上下文对象

    public ContextInitTask(Context context, int kind) {
        this.kind = kind; // 初始化实例类型
        this.context = context; // 初始化上下文
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ProfileInstallerInitializer.c(context);
                break;
            // Every nonzero kind lands here, not only 1.
            default:
                MyTargetManager.a(context); // 初始化 MyTargetManager
        }
    }
}
