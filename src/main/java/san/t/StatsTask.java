/*
 * Task that sends one stored event and its params to every enabled reporter of the StatsManager
 * singleton; both reportSampled overloads create it once a sample passes.
 */
package san.t;

import android.content.Context;

import com.brivatix.ads.Task;

import java.util.HashMap;
import java.util.List;

final class StatsTask extends Task {
	final Context context;
	final String eventName;
	final HashMap params;

	public StatsTask(String taskName, Context context, String eventName,
			HashMap params) {
		super(taskName);
		this.context = context;
		this.eventName = eventName;
		this.params = params;
	}

	@Override
	public final void execute() {
		// The reporters are fetched when execute runs, so a list rebuilt after queuing is the one
		// used.
		for (Reporter o : (List<Reporter>) StatsManager
				.getReporters(StatsManager.getInstance())) {
			if (o.isEnabled()) {
				o.report(eventName, params);
			}
		}
	}

}
