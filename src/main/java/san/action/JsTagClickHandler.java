/*
 * Handles clicks on JS-tag ads through a reused ClickActionHandler that carries a JS-tag
 * default-action config. click builds new ClickParams from the ad's deep link, the button text and
 * the ad index, then executes with a listener. That listener's onStart stamps the time and calls
 * handleOpen, which notifies ClickBridge and records click stats with the click URL. onJumpResult
 * reports jumps the same way the native handler does, and onResult reports the outcome with
 * "jstag" in the package name field.
 */
package san.action;

import android.content.Context;
import android.text.TextUtils;

import com.brivatix.bridge.ClickBridge;

import san.model.AdData;
import san.monitor.ClickMonitor;
import san.report.ClickReporter;
import san.stats.ClickStats;
import san.stats.EventStats;

public final class JsTagClickHandler {

    private AdData ad;
    private ClickActionHandler errorCode = new ClickActionHandler();

    public JsTagClickHandler(AdData ad) {
        this.ad = ad;
    }

    public static AdData getAd(JsTagClickHandler handler) {
        return handler.ad;
    }

    public final void click(Context context, String btnText) {
        this.errorCode.reset();
        this.errorCode.setDefaultAction(ClickActionHandler.createAction(-1));
        ActionConfig.Builder listener = new ActionConfig.Builder();
        this.errorCode.setConfig(new ActionConfig(listener.setDefaultActions(DefaultActions.forJsTag())));
        // Unlike the native path, these params are built new on each click instead of being taken
        // from the ad, and they carry the deep link URL and the button text.
        ClickParams param = new ClickParams(this.ad, this.ad.getDeepLinkUrl(), btnText, this.ad.getIndex());
        param.actionType = 14;
        this.errorCode.execute(context, param, new ClickActionHandler.ActionListener() {
            long startTime = -1;

            @Override
            public final void onStart() {
                this.startTime = System.currentTimeMillis();
                // Click stats are recorded here when the click starts, so onResult only reports
                // and does not record them again.
                JsTagClickHandler.this.handleOpen();
                ClickMonitor.onClickStart(JsTagClickHandler.this.ad);
            }

            @Override
            public final void onJumpResult(boolean jumpSuccess, String errorMsg) {
                if (jumpSuccess) {
                    ClickReporter.reportJump(JsTagClickHandler.this.ad.getPlacementId(), JsTagClickHandler.this.ad.getAdId(), JsTagClickHandler.this.ad.getCreativeId(), JsTagClickHandler.this.ad.getCreativeId(), JsTagClickHandler.this.ad.getFormat(), "adclick", "success", "", JsTagClickHandler.this.ad.getNetwork() == null ? "" : JsTagClickHandler.this.ad.getNetwork().getName(), errorMsg);
                } else if (JsTagClickHandler.this.ad != null && !TextUtils.isEmpty(JsTagClickHandler.this.ad.getDeepLinkUrl())) {
                    ClickReporter.reportJump(JsTagClickHandler.this.ad.getPlacementId(), JsTagClickHandler.this.ad.getAdId(), JsTagClickHandler.this.ad.getCreativeId(), JsTagClickHandler.this.ad.getCreativeId(), JsTagClickHandler.this.ad.getFormat(), "adclick", "fail", "deeplink false or no such app", JsTagClickHandler.this.ad.getNetwork() == null ? "" : JsTagClickHandler.this.ad.getNetwork().getName(), errorMsg);
                }
            }

            @Override
            public final void onResult(boolean success, String errorMsg, int adInnerErrorCode) {
                // The error code is built with position -1, and the elapsed time is measured from
                // the timestamp set in onStart.
                ClickReporter.reportResult(success ? 1 : 0, ErrorCodeBuilder.build(adInnerErrorCode, JsTagClickHandler.this.ad.getIndex(), -1), JsTagClickHandler.this.ad, "jstag", Math.abs(System.currentTimeMillis() - this.startTime));
            }
        });
    }

    public final void report(int type, int index) {
        EventStats.report(this.ad, type, index);
    }

    /**
     * This notifies the bridge without the shouldNotifyBridge check that the native handler
     * applies.
     */
    public final void handleOpen() {
        ClickBridge.notifyClick(this.ad);
        ClickStats.record(this.ad, this.ad.getClickUrl());
    }
}
