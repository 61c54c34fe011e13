/*
 * Lets one object stand in for many single-method callbacks. It holds a kind code, a target and an
 * argument, and each interface method casts the last two to the types that callback needs, then
 * forwards them with its own parameters to a static handler. Only invoke and the two-boolean a
 * read kind. The ImmutableList method does its own work: it caps video formats by how well they
 * fill a viewport and wraps each format in a track entry.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.core.state.e_2;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.impl.sdk.utils.b_2;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.google.android.exoplayer2.a0_2;
import com.google.android.exoplayer2.h0_2;
import com.google.android.exoplayer2.v0_2;
import com.google.android.exoplayer2.x0_2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.google.firebase.FirebaseAppLifecycleListener;
import com.my.target.e0_2;
import com.my.target.h3_2;
import com.my.target.l;
import com.my.target.o2_2;
import com.my.target.q_2;
import com.my.target.s2_2;
import com.my.target.wa_2;
import com.brivatix.mads.view.TextProgress;

import f4.d_2;
import f4.i_2;

import i4.d0_2;
import i4.m;

import java.util.List;

import k2.o_2;

import kotlinx.coroutines.i0_2;

import q2.n;

import app.variant.c0_2;

import san.ax.ActionHelper;
import san.ax.getErrorCode;
import san.bi.setErrorMessage;
import san.bi.values;
import san.k.onClick;

/**
 * 回调分发器类，用于统一处理各种回调事件的分发。
 *
 * <p>该类实现了多个回调接口，允许将不同的回调事件通过统一的方式进行分发。
 * 通过 `kind` 字段来区分不同的回调类型，从而实现对回调的分发。
 */
public final class CallbackDispatcher
        implements CallbackToFutureAdapter.Resolver, p_2.a_2, b_2.a_2, n.a_2, m.a_2, d_2.g_2.a_2,
        FirebaseAppLifecycleListener, l.b_2, e0_2.d_2, onClick.ActionHelper, TextProgress.RegisterTextProgressListener {

    /**
     * Branch selector for invoke and a(boolean, boolean); every other method ignores it.
     */
    public final int kind;
    /**
     * Target and argument are typed only by the casts in each method, so an instance used through
     * the wrong interface fails there with ClassCastException.
     */
    public final Object target;
    public final Object argument;

    public CallbackDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void a() {
        wa_2.a((wa_2) target, (String) argument);
    }

    /**
     * Reports whether any event row exists for the context given by argument. The context id is
     * found through the passed database, but the event query runs on target.h().
     */
    @Override
    public Object apply(Object input) {
        n target = (n) this.target;
        o_2 argument = (o_2) this.argument;
        SQLiteDatabase database = (SQLiteDatabase) input;
        h2.b_2 unused = n.x;
        target.getClass();
        Long contextId = n.i(database, argument);
        // With no context id, nothing is queried and FALSE is returned. Otherwise the id goes in
        // as a bound argument, and LIMIT 1 stops at the first match because only existence
        // matters. The cursor is then passed to n.p, whose result is cast to Boolean.
        return contextId == null
                ? Boolean.FALSE
                : (Boolean) n.p(
                        target.h().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                new String[] {contextId.toString()}), new e_2(10));
    }

    /**
     * Under the CallbackToFutureAdapter contract, the returned object is only a debug label for
     * the future; the completer passed on is what completes it.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CoroutineAdapterKt.a((i0_2) target, argument, completer);
    }

    /**
     * The receiver is the listener being notified; kinds 1 to 4 pass it, with target and argument,
     * to separate static handlers.
     */
    @Override
    public void invoke(Object receiver) {
        switch (kind) {
            case 1:
                com.applovin.exoplayer2.a.a_2.g0((com.applovin.exoplayer2.a.b_2.a_2) target, (ak) argument,
                        (com.applovin.exoplayer2.a.b_2) receiver);
                return;
            case 2:
                com.applovin.exoplayer2.a.a_2.W((com.applovin.exoplayer2.a.b_2.a_2) target, (ac_2) argument,
                        (com.applovin.exoplayer2.a.b_2) receiver);
                return;
            case 3:
                com.applovin.exoplayer2.a.a_2.S((com.applovin.exoplayer2.a.b_2.a_2) target,
                        (com.applovin.exoplayer2.c.e_2) argument, (com.applovin.exoplayer2.a.b_2) receiver);
                return;
            case 4:
                com.applovin.exoplayer2.a.a_2.y((com.applovin.exoplayer2.a.b_2.a_2) target, (Exception) argument,
                        (com.applovin.exoplayer2.a.b_2) receiver);
                return;
            case 7: {
                v0_2 player = (v0_2) target;
                i_2 trackSelections = (i_2) argument;
                x0_2.c_2 listener = (x0_2.c_2) receiver;
                int unused = a0_2.h0;
                // player.h is read when invoke runs, not when this object was built.
                listener.onTracksChanged(player.h, trackSelections);
                return;
            }
            case 8:
                ((u2.b_2) receiver).C();
                return;
            // Any kind not listed, 5 and 6 included, calls v and then Q.
            default: {
                u2.b_2 callback = (u2.b_2) receiver;
                callback.v();
                callback.Q();
                return;
            }
        }
    }

    /**
     * The created activity must be a MaxDebuggerAdUnitWaterfallsListActivity; any other type fails
     * the cast.
     */
    @Override
    public void onActivityCreated(Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.b(
                (com.applovin.impl.mediation.debugger.b.a.a_2) target,
                (com.applovin.impl.sdk.n) argument,
                (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }

    @Override
    public void a(q_2 slot, com.my.target.m result) {
        o2_2.a((o2_2) target, (h3_2) argument, (s2_2) slot, result);
    }

    @Override
    public void a(boolean flag) {
        getErrorCode.a((ActionHelper) target, (List) argument, flag);
    }

    @Override
    public void a(boolean first, boolean second) {
        // Only kind 15 goes to setErrorMessage; every other value goes to values.b with the same
        // arguments.
        switch (kind) {
            case 15:
                setErrorMessage.a((setErrorMessage) target, (Context) argument, first, second);
                return;
            default:
                values.b((values) target, (Context) argument, first, second);
        }
    }

    /**
     * 选择合适的视频轨道。
     *
     * @param rendererIndex 渲染器索引
     * @param group 包含可用轨道的组
     * @param formatSupports 每个轨道的格式支持情况
     * @return 返回选中的轨道列表
     */
    @Override
    public ImmutableList a(int rendererIndex, c0_2 group, int[] formatSupports) {
        // 获取选择参数
        d_2.c_2 target = (d_2.c_2) this.target;
        // 获取渲染器支持情况
        int[] rendererFormatSupports = (int[]) argument;

        Ordering<Integer> d = d_2.d;
        // One renderer covers the whole group, while formatSupports is indexed per track and needs
        // at least group.n_3 entries.
        int rendererSupport = rendererFormatSupports[rendererIndex];

        int viewportWidth = target.A;
        int viewportHeight;
        int maxPixelsToRetainForViewport;
        // 如果视口有最大像素限制
        if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = target.B) != Integer.MAX_VALUE) {
            maxPixelsToRetainForViewport = Integer.MAX_VALUE;

            // 计算视口内的最大像素数
            for (int trackIndex = 0; trackIndex < group.n_3; trackIndex++) {
                h0_2 format = group.u[trackIndex];
                int width = format.I;
                if (width > 0) {
                    int height = format.J;
                    if (height > 0) {
                        int fittedWidth;
                        int fittedHeight;
                        // 方向可能变化且方向不一致时，交换视口的宽和高
                        if (target.C && (width > height) != (viewportWidth > viewportHeight)) {
                            fittedHeight = viewportWidth;
                            fittedWidth = viewportHeight;
                        } else {
                            fittedWidth = viewportWidth;
                            fittedHeight = viewportHeight;
                        }
                        int widthPixels = width * fittedHeight;
                        int heightPixels = height * fittedWidth;
                        Point maxVideoSizeInViewport;
                        // Cross-multiplying compares aspect ratios without division; the viewport
                        // side the format reaches is kept, and the other side is scaled with
                        // round-up division. A 1920x1080 format in a 1920x1080 viewport gives
                        // 2073600 on both sides, so the point is (1920, (2073600+1919)/1920) =
                        // (1920, 1080).
                        if (widthPixels >= heightPixels) {
                            // 此格式比理想视口窗口更宽。
                            int unused = d0_2.a;
                            maxVideoSizeInViewport = new Point(fittedWidth, (heightPixels + width - 1) / width);
                        } else {
                            // 此格式比理想视口窗口更窄。
                            int unused2 = d0_2.a;
                            maxVideoSizeInViewport = new Point((widthPixels + height - 1) / height, fittedHeight);
                        }

                        // 计算当前格式的像素数
                        int formatWidth = format.I;
                        int pixelCount = formatWidth * height;
                        // 只保留视口尺寸格式中最高分辨率的。
                        if (formatWidth >= (int) (maxVideoSizeInViewport.x * 0.98F)
                                && height >= (int) (maxVideoSizeInViewport.y * 0.98F)
                                && pixelCount < maxPixelsToRetainForViewport) {
                            maxPixelsToRetainForViewport = pixelCount;
                        }
                    }
                }
            }
        } else {
            maxPixelsToRetainForViewport = Integer.MAX_VALUE;
        }

        // 单独创建每个Format的分组，因为我们可以选择多个视频。
        ImmutableList.Builder tracks = ImmutableList.builder();
        for (int trackIndex = 0; trackIndex < group.n_3; trackIndex++) {
            h0_2 format = group.u[trackIndex];
            int width = format.I;
            int height;
            int pixelCount;
            if (width != -1 && (height = format.J) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }
            // With that cap, 1920x1080 and 1280x720 pass, while 3840x2160 (8294400 pixels) and any
            // format with a -1 side fail. The flag only marks tracks; none are dropped.
            boolean isWithinMaxPixelsToRetain =
                    maxPixelsToRetainForViewport == Integer.MAX_VALUE
                            || (pixelCount != -1 && pixelCount <= maxPixelsToRetainForViewport);
            tracks.add(new d_2.h_2(
                    rendererIndex, group, trackIndex, target, formatSupports[trackIndex], rendererSupport, isWithinMaxPixelsToRetain));
        }
        return tracks.build();
    }
}
