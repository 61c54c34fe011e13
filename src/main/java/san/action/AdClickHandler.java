/*
 * Runs an ad click through a reused ClickActionHandler and reports what happens. Each click
 * overload resets that handler, sets its own pre, default or post actions and a native
 * default-action config, fills the ad's ClickParams, and then executes with an anonymous listener.
 * That listener's onStart stamps the start time, posts a message to the supplied Handler, tells
 * ClickMonitor, and tells ClickBridge when the ad asks for it. onResult reports the outcome with
 * the elapsed time and records click stats. onJumpResult reports a successful jump, or a failed
 * one only when the ad has a deep link.
 */
package san.action;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;

import com.brivatix.bridge.ClickBridge;

import san.model.AdData;
import san.monitor.ClickMonitor;
import san.report.ClickReporter;
import san.stats.ClickStats;
import san.stats.EventStats;

public final class AdClickHandler {
    protected AdData ad;
    /**
     * The same instance serves every click on this ad, so each click method resets and
     * reconfigures it before executing.
     */
    protected ClickActionHandler errorCode = new ClickActionHandler();
    /**
     * Receives a message with what value 4 from onStart each time a click begins.
     */
    protected Handler handler;

    public AdClickHandler(AdData ad, Handler handler) {
        this.ad = ad;
        this.handler = handler;
    }

    /**
     * This overload takes a position that goes into the reported error code. Unlike the Rect
     * overload, it sets a post action and no pre action, and it does not touch the click
     * coordinates or directOpen.
     */
    public final void click(Context context, String packageName, int position) {
        this.errorCode.reset();
        this.errorCode.setDefaultAction(ClickActionHandler.createAction(-1));
        this.errorCode.setPostAction(ClickActionHandler.createAction(-4));
        ClickActionHandler ac = this.errorCode;
        ActionConfig.Builder builder = new ActionConfig.Builder();
        ac.setConfig(new ActionConfig(builder.setDefaultActions(DefaultActions.forNative())));
        ClickParams param = this.ad.getClickParams();
        param.packageName = packageName;
        param.actionType = 14;
        this.errorCode.execute(context, param, new ClickActionHandler.ActionListener() {
            // This stays -1 until onStart runs. onResult measures elapsed time against it, and
            // Math.abs keeps the reported duration non-negative.
            long startTime = -1;

            @Override
            public final void onResult(boolean success, String errorMsg, int adInnerErrorCode) {
                // ErrorCodeBuilder folds the ad index and the caller's position into the inner
                // error code before it is reported.
                ClickReporter.reportResult(success ? 1 : 0, ErrorCodeBuilder.build(adInnerErrorCode, AdClickHandler.this.ad.getIndex(), position), AdClickHandler.this.ad, packageName, Math.abs(System.currentTimeMillis() - this.startTime));
                ClickStats.record(AdClickHandler.this.ad, errorMsg);
            }

            @Override
            public final void onJumpResult(boolean jumpSuccess, String errorMsg) {
                // A failed jump is reported only when the ad has a non-empty deep link URL, so a
                // failure without a deep link sends no jump report.
                if (jumpSuccess) {
                    ClickReporter.reportJump(AdClickHandler.this.ad.getPlacementId(), AdClickHandler.this.ad.getAdId(), AdClickHandler.this.ad.getCreativeId(), AdClickHandler.this.ad.getCreativeId(), AdClickHandler.this.ad.getFormat(), "adclick", "success", "", AdClickHandler.this.ad.getNetwork() == null ? "" : AdClickHandler.this.ad.getNetwork().getName(), errorMsg);
                } else if (AdClickHandler.this.ad != null && !TextUtils.isEmpty(AdClickHandler.this.ad.getDeepLinkUrl())) {
                    ClickReporter.reportJump(AdClickHandler.this.ad.getPlacementId(), AdClickHandler.this.ad.getAdId(), AdClickHandler.this.ad.getCreativeId(), AdClickHandler.this.ad.getCreativeId(), AdClickHandler.this.ad.getFormat(), "adclick", "fail", "deeplink false or no such app", AdClickHandler.this.ad.getNetwork() == null ? "" : AdClickHandler.this.ad.getNetwork().getName(), errorMsg);
                }
            }

            @Override
            public final void onStart() {
                this.startTime = System.currentTimeMillis();
                // Here the Handler message goes out before ClickMonitor is told; the Rect overload
                // does these two steps in the opposite order.
                AdClickHandler.this.handler.sendMessage(AdClickHandler.this.handler.obtainMessage(4));
                ClickMonitor.onClickStart(AdClickHandler.this.ad);
                if (AdClickHandler.this.ad.shouldNotifyBridge()) {
                    ClickBridge.notifyClick(AdClickHandler.this.ad);
                }
            }
        });
    }

    public final void report(int type, int index) {
        EventStats.report(this.ad, type, index);
    }

    /**
     * This overload takes a view area: the Rect's centre becomes the click point, a pre action
     * takes the place of the other overload's post action, and the error code is built with
     * position -1.
     */
    public final void click(Context context, Rect rect, String packageName) {
        this.errorCode.reset();
        this.errorCode.setPreAction(ClickActionHandler.createAction(-3));
        this.errorCode.setDefaultAction(ClickActionHandler.createAction(-1));
        ClickActionHandler useDefaultAction = this.errorCode;
        ActionConfig.Builder builder = new ActionConfig.Builder();
        useDefaultAction.setConfig(new ActionConfig(builder.setDefaultActions(DefaultActions.forNative())));
        ClickParams param = this.ad.getClickParams();
        // A null rect leaves clickX and clickY unchanged. For a rect with left 0, top 0, right 100
        // and bottom 50, the click point is (50, 25).
        if (rect != null) {
            param.clickX = rect.centerX();
            param.clickY = rect.centerY();
        }
        param.packageName = packageName;
        param.actionType = 14;
        AdData clickedAd = this.ad;
        // directOpen is true only for an ad at index 1 whose isClickHandled() is false; any other
        // index leaves it false.
        boolean isFirstIndex = clickedAd != null && clickedAd.getIndex() == 1;
        param.directOpen = isFirstIndex && !this.ad.isClickHandled();
        this.errorCode.execute(context, param, new ClickActionHandler.ActionListener() {
            long startTime = -1;

            @Override
            public final void onResult(boolean success, String errorMsg, int adInnerErrorCode) {
                ClickReporter.reportResult(success ? 1 : 0, ErrorCodeBuilder.build(adInnerErrorCode, AdClickHandler.this.ad.getIndex(), -1), AdClickHandler.this.ad, packageName, Math.abs(System.currentTimeMillis() - this.startTime));
                ClickStats.record(AdClickHandler.this.ad, errorMsg);
            }

            @Override
            public final void onJumpResult(boolean jumpSuccess, String errorMsg) {
                if (jumpSuccess) {
                    ClickReporter.reportJump(AdClickHandler.this.ad.getPlacementId(), AdClickHandler.this.ad.getAdId(), AdClickHandler.this.ad.getCreativeId(), AdClickHandler.this.ad.getCreativeId(), AdClickHandler.this.ad.getFormat(), "adclick", "success", "", AdClickHandler.this.ad.getNetwork() == null ? "" : AdClickHandler.this.ad.getNetwork().getName(), errorMsg);
                } else if (AdClickHandler.this.ad != null && !TextUtils.isEmpty(AdClickHandler.this.ad.getDeepLinkUrl())) {
                    ClickReporter.reportJump(AdClickHandler.this.ad.getPlacementId(), AdClickHandler.this.ad.getAdId(), AdClickHandler.this.ad.getCreativeId(), AdClickHandler.this.ad.getCreativeId(), AdClickHandler.this.ad.getFormat(), "adclick", "fail", "deeplink false or no such app", AdClickHandler.this.ad.getNetwork() == null ? "" : AdClickHandler.this.ad.getNetwork().getName(), errorMsg);
                }
            }

            @Override
            public final void onStart() {
                this.startTime = System.currentTimeMillis();
                ClickMonitor.onClickStart(AdClickHandler.this.ad);
                AdClickHandler.this.handler.sendMessage(AdClickHandler.this.handler.obtainMessage(4));
                if (AdClickHandler.this.ad.shouldNotifyBridge()) {
                    ClickBridge.notifyClick(AdClickHandler.this.ad);
                }
            }
        });
    }
}
