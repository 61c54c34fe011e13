/*
 * Defers a call that takes a target, an argument and an integer index, with run picking the
 * handler by kind. Kind 0 goes to a DeviceProfileWriter and kind 1 to g_2.a_2, while every other
 * kind passes the target as a CopyOnWriteArraySet to p_2.b.
 */
package androidx.profileinstaller;

import com.applovin.exoplayer2.d.g_2;
import com.applovin.exoplayer2.l.p_2;

import java.util.concurrent.CopyOnWriteArraySet;

// 根据 kind 分发带索引参数的任务。
public final class ProfileInstallTask implements Runnable {

    public final int kind; // 任务类型，决定分发的具体操作
    public final Object target; // 目标对象，用于后续的回调操作
    public final Object arg; // 传递的参数
    public final int index; // 传递的整数参数

    /**
     * Typed shorthand that fixes kind at 1.
     */
    public ProfileInstallTask(g_2.a_2 target, g_2 arg, int index) {
        kind = 1;
        this.target = target;
        this.arg = arg;
        this.index = index;
    }

    public ProfileInstallTask(Object target, int index, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                DeviceProfileWriter.a((DeviceProfileWriter) target, index, arg);
                return;
            case 1:
                g_2.a_2.b((g_2.a_2) target, (g_2) arg, index);
                return;
            default:
                // Here the argument, not the target, is the p_2.a_2 callback, and the set target
                // is passed first.
                p_2.b((CopyOnWriteArraySet) target, index, (p_2.a_2) arg);
                return;
        }
    }
}
