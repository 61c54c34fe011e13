/*
 * Forwards each reporter call to the GpStatsClient singleton, which the constructor initializes
 * with the given context and a null second argument.
 */
package san.t;

import android.content.Context;

import java.util.HashMap;

public final class GpReporter extends Reporter {
	
	public GpReporter(Context context) {
		GpStatsClient.getInstance().init(context,null);
	}

	@Override
	public final void flush() {
		GpStatsClient.getInstance().flush();
	}

	@Override
	public final void report(String eventName, HashMap<String, String> params) {
		// The plain report passes null as the pid; the three-argument onEvent below fills that
		// slot.
		GpStatsClient.getInstance().report(eventName,null , params);
	}
	
	@Override
	public final void onEvent(String pid) {
		GpStatsClient.getInstance().onEvent(pid);
	}
	
	@Override
	public final void onEvent(String eventName, String pid, HashMap<String, String> params) {
		GpStatsClient.getInstance().report(eventName, pid, params);
	}

}
