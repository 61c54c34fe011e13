/*
 * A background task that looks up ad configuration for a click URL and then decides whether to
 * report that click. execute asks AdConfigManager for a result and copies its timestamp, portal,
 * url and id into a new CpiItem. callBack reads that CpiItem and, depending on two helper checks,
 * reports either an error code or the click. The cpiItem field is the only state the two steps
 * share, so callBack returns early while it is still null. Both steps swallow any exception thrown
 * inside their try blocks.
 */
package san.as;

import android.content.Context;
import android.text.TextUtils;

import com.brivatix.ads.Task;
import com.brivatix.bridge.ActionHelper;
import com.brivatix.utils.ContextHolder;

import san.bm.AutoStartHelper;
import san.k.AdHelper;
import san.m.AdConfigReader;
import san.s.AdConfigManager;
import san.s.ClickParams;
import san.s.ConfigResult;
import san.v.CpiItem;

final class ClickReportTask extends Task {
    final ClickParams clickParams;
    CpiItem cpiItem;
    final Context context;

    public ClickReportTask(ClickParams clickParams, Context context) {
        this.clickParams = clickParams;
        this.context = context;
    }


    @Override
    public final void callBack(Exception error) {
        // The error argument is never consulted; the only gates are a built CpiItem and a URL that
        // AdHelper says it can handle.
        if (cpiItem == null || !AdHelper.canHandleUrl(context, clickParams.url)) {
            return;
        }
        try {
            ClickParams params = this.clickParams;
            Context context = ContextHolder.getContext();
            String referrer = params.referrer;
            String glUrl = params.url;

            if (context != null && !TextUtils.isEmpty(glUrl)) {
                // With the config reader flag on, only an error code is reported and the click is
                // skipped; otherwise the click goes out with the fixed value 6, and only if the
                // auto-start check passes.
                if (AdConfigReader.isEnabled()) {
                    ActionHelper.reportErrorCode();
                } else if (AutoStartHelper.canAutoStart(context, glUrl, referrer)) {
                    AdHelper.reportClick(context, glUrl, 6);
                }
            }
        } catch (Exception exception) {
        }
    }

    @Override
    public final void execute() {
        ConfigResult message = AdConfigManager.getInstance(ContextHolder.getContext()).fetchConfig(clickParams.url, null);
        // No config result means no CpiItem, which turns the later callBack into a no-op.
        if (message == null) {
            return;
        }
        try {
            CpiItem o = new CpiItem();
            o.setUrl(clickParams.url);
            o.setTimestamp(message.timestamp);
            o.put("portal", message.portal);
            o.put("url", message.url);
            o.put("id", message.id);
            cpiItem = o;
        } catch (Exception localException) {
        }
    }
}
