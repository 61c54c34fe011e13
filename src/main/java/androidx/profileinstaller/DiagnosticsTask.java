/*
 * Defers a call with a target, an integer and an argument until run, where kind picks the handler.
 * Kind 0 reports through ProfileInstaller.a, kind 1 goes through m.A with the argument as a
 * String, and any other kind drives a DRM object directly.
 */
package androidx.profileinstaller;

import com.applovin.impl.sdk.utils.m;
import com.applovin.sdk.AppLovinPostbackListener;

/**
 * 根据 kind 将目标对象、参数和索引分发给对应的处理方法。
 */
public final class DiagnosticsTask implements Runnable {

    public final int kind; // 任务类型
    public final Object target; // 目标对象
    public final int index; // 传递的整数参数
    public final Object arg; // 传递的参数

    /**
     * Shorthand for diagnostics callbacks; kind is fixed at 0.
     */
    public DiagnosticsTask(ProfileInstaller.DiagnosticsCallback target, int index, Object arg) {
        kind = 0; // 设置类型为 0
        this.target = target; // 初始化目标对象
        this.index = index; // 初始化索引
        this.arg = arg; // 初始化参数
    }

    public DiagnosticsTask(Object target, Object arg, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.index = index;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ProfileInstaller.a((ProfileInstaller.DiagnosticsCallback) target, index, arg);
                return;
            case 1:
                m.A((AppLovinPostbackListener) target, (String) arg, index); // 调用 AppLovinPostbackListener 方法
                return;
            default: {
                // listener.a is copied into a local before info.f() runs, while listener.b is read
                // afterwards; both then go to z together with index.
                com.google.android.exoplayer2.drm.b_2.a_2 listener = (com.google.android.exoplayer2.drm.b_2.a_2) target;
                com.google.android.exoplayer2.drm.b_2 info = (com.google.android.exoplayer2.drm.b_2) arg;
                int first = listener.a;
                info.f();
                info.z(first, listener.b, index);
                return;
            }
        }
    }
}
