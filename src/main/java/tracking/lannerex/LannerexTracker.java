/*
 * Feeds app lifecycle, custom events and page views into a singleton event manager. The
 * constructor sets up the environment and the manager's collector, queues an enter-app event and
 * schedules a delayed init task; the later callbacks use that collector, so construction must come
 * first. Page in and page out share one last-page record: page in overwrites its name and time,
 * while page out records an event only when its name matches that record, with duration measured
 * from the record's time.
 */
package tracking.lannerex;

import analytics.AnalyticsTracker;
import analytics.PageParams;
import lannerex.LannerexManager;
import lannerex.DelayedInitTask;
import beylaenv.LannerexEnvironment;
import clock.SyncedClock;
import task.TaskRunner;
import util2.Logger;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.play.core.assetpacks.a1_2;
import com.talnero.lannerex.entity.EventEntity;
import com.talnero.lannerex.impl.UploadPolicy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class LannerexTracker extends AnalyticsTracker {

    public LannerexTracker(final Context context) {
		final LannerexManager lannerex = LannerexManager.getInstance();
        // Environment setup, collector assignment, the first queued event and the delayed task all
        // happen under the manager's monitor.
        synchronized (lannerex) {
            LannerexEnvironment.init(context);

            final com.talnero.lannerex.impl.EventCollector collector = new com.talnero.lannerex.impl.EventCollector(context);
            lannerex.collector = collector;
            collector.executor.submit(new com.talnero.lannerex.impl.AppEventTask(collector, UploadPolicy.UploadHint.ENTER_APP, "enter_app"));
            TaskRunner.runDelayed(10000L, new DelayedInitTask(lannerex));
        }
    }

	@Override
	public final void onAppExit() {
		// This relies on the constructor having set the collector. If it wasn't set, accessing its executor
		// throws NullPointerException.
		final com.talnero.lannerex.impl.EventCollector collector = LannerexManager.getInstance().collector;
		collector.executor.submit(new com.talnero.lannerex.impl.AppEventTask(collector,
		                                                    UploadPolicy.UploadHint.QUIT_APP, "quit_app"));
	}

	@Override
	public final void onAppPause() {}

    @Override
    public final void onEvent(final Context context, final String eventName) {
		// Plain events carry neither content nor params.
		LannerexManager.getInstance().collectEvent(eventName, null, null);
    }

    @Override
    public final void onEventWithValue(final Context context, final String eventName,
                        final String eventContent) {
		LannerexManager.getInstance().collectEvent(eventName, eventContent, null);
    }

    @Override
    public final void onEventWithParams(final Context context, final String eventName,
                        final HashMap<String, String> params) {
		final LannerexManager lannerex = LannerexManager.getInstance();
		// Each map entry becomes one pair; with null params the list starts empty and
		// addCommonParams still receives the null map.
		final ArrayList<Pair<String, String>> p = new ArrayList<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                p.add(new Pair<>(entry.getKey(), entry.getValue()));
            }
        }
        LannerexManager.addCommonParams(p, params);
        lannerex.collectEvent(eventName, null, p);
    }

	@Override
	public final void onPageOut(String pageName, PageParams params, String extra) {
		final LannerexManager lannerex = LannerexManager.getInstance();

        final ArrayList<Pair<String, String>> p = new ArrayList<>();
        if (!TextUtils.isEmpty(extra)) {
            com.mbridge.msdk.dycreator.baseview.a_2.i("extra", extra, p);
        }
        if (params != null) {
            // Each page param is added only when it is non-empty.
            if (!TextUtils.isEmpty(params.getClassPre()))
                p.add(new Pair<>("class_pre", params.getClassPre()));
            if (!TextUtils.isEmpty(params.getPvePre()))
                p.add(new Pair<>("pve_pre", params.getPvePre()));
            if (!TextUtils.isEmpty(params.getPageSession()))
                p.add(new Pair<>("page_session", params.getPageSession()));
        }
        Logger.debug("LannerexTracker", "PageOut==" + pageName + "--params=" + p);

		EventEntity entity = null;
		// Unlike onEventWithParams, page events pass null as the second argument to
		// addCommonParams.
		LannerexManager.addCommonParams(p, null);

		a1_2.M1(pageName);
		// a page out only counts when it matches the last page in
		if (pageName != null && pageName.equals(com.talnero.lannerex.entity.LastPage.current.pageName)) {
			final com.talnero.lannerex.entity.LastPage.Entry lastPage = com.talnero.lannerex.entity.LastPage.current;
			// Wall time is derived from the elapsed clock: with base time 1000, base elapsed 200
			// and elapsed 500, now is 1300.
			final long now = SystemClock.elapsedRealtime() - SyncedClock.Reference.baseElapsed
					+ SyncedClock.Reference.baseTime;
			// Duration runs from the last page event, in or out. Resetting its time makes a repeated page
			// out measure from this one.
			final long duration = now - lastPage.time;
			lastPage.time = now;
			// Only construction of the entity is inside the lock; the last-page fields are read
			// and written before it.
			synchronized (com.talnero.lannerex.entity.LastPage.class) {
				entity = new EventEntity(EventEntity.Type.PageOut, pageName, null, duration, p);
			}
		} else {
			// A mismatched page out is logged and dropped, leaving entity null so nothing is
			// added.
			Logger.warn("EntityFactory", "Abnormal page out, page in name:"
					+ com.talnero.lannerex.entity.LastPage.current.pageName + ", page out name:" + pageName);
		}
		if (entity != null) {
			lannerex.collector.add(entity);
		}
    }

	@Override
	public final void onPageIn(String pageName, PageParams params, String extra) {
		final LannerexManager lannerex = LannerexManager.getInstance();
        final ArrayList<Pair<String, String>> p = new ArrayList<>();
        if (!TextUtils.isEmpty(extra)) {
            com.mbridge.msdk.dycreator.baseview.a_2.i("extra", extra, p);
        }
        if (params != null) {
            if (!TextUtils.isEmpty(params.getClassPre())) {
                p.add(new Pair<>("class_pre", params.getClassPre()));
            }
            if (!TextUtils.isEmpty(params.getPvePre())) {
                p.add(new Pair<>("pve_pre", params.getPvePre()));
            }
            if (!TextUtils.isEmpty(params.getPageSession())) {
                p.add(new Pair<>("page_session", params.getPageSession()));
            }
        }
        Logger.debug("LannerexTracker", "PageIn==" + pageName + "--params=" + p);
        LannerexManager.addCommonParams(p, null);
        final com.talnero.lannerex.impl.EventCollector collector = lannerex.collector;
        final long now = SystemClock.elapsedRealtime() - SyncedClock.Reference.baseElapsed
                + SyncedClock.Reference.baseTime;
        final com.talnero.lannerex.entity.LastPage.Entry lastPage = com.talnero.lannerex.entity.LastPage.current;
        // Duration is taken before the record is replaced: last time 5000 and now 8000 give a page
        // in duration of 3000.
        final long duration = now - lastPage.time;
        // This becomes the page that the next page out must match.
        lastPage.pageName = pageName;
        lastPage.time = now;
        EventEntity entity;
        synchronized (com.talnero.lannerex.entity.LastPage.class) {
            entity = new EventEntity(EventEntity.Type.PageIn, pageName, null, duration, p);
        }
        // Unlike page out, every page in adds an event.
        collector.add(entity);
    }
}
