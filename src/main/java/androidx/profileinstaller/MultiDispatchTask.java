/*
 * Holds a target, an integer and an argument and, when run, forwards them to one of four static
 * handlers chosen by kind: a diagnostics report, a reward-listener call, an ad placer update with
 * a Collection, or a DRM handler. Arguments are cast only in run, so a mismatched kind fails there
 * rather than at construction.
 */
package androidx.profileinstaller;

import com.applovin.impl.sdk.utils.m;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Collection;

/**
 * 根据 kind 将目标对象、参数和索引分发给对应的处理方法。
 */
public final class MultiDispatchTask implements Runnable {

    public final int kind; // 回调类型，用于区分不同类型的分发
    public final Object target; // 目标对象，用于执行动作
    public final int index; // 传递的整数参数
    public final Object argument; // 传递的参数

    public MultiDispatchTask(Object target, int index, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.argument = argument;
    }

    /**
     * Sets the same fields as the other constructor; only the parameter order differs, letting
     * callers pass the argument before the index.
     */
    public MultiDispatchTask(Object target, Object argument, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.index = index;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // 通知 DiagnosticsCallback
                ProfileInstaller.b((ProfileInstaller.DiagnosticsCallback) target, index, argument);
                break;
            case 1:
                // 通知 AppLovinAdRewardListener
                m.s((AppLovinAdRewardListener) target, (AppLovinAd) argument, index);
                break;
            case 2:
                // 处理 Collection
                MaxAdPlacer.c((MaxAdPlacer) target, index, (Collection) argument);
                break;
            // Any kind other than 0, 1 or 2 lands here.
            default:
                com.monetization.ads.exo.drm.f_2.a_2.e((com.monetization.ads.exo.drm.f_2.a_2) target,
                        (com.monetization.ads.exo.drm.f_2) argument, index);
                break;
        }
    }
}
