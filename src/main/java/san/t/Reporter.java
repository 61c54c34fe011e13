/*
 * Base type that StatsManager fans events out to; subclasses must supply report and flush.
 */
package san.t;

import java.util.HashMap;

public abstract class Reporter {
	private boolean enabled = true;

	public abstract void report(String eventName, HashMap<String, String> params);

	public abstract void flush();
	
	/**
	 * Both onEvent overloads do nothing here, so subclasses that don't override them ignore these
	 * calls.
	 */
	public void onEvent(String pid){}

	public void onEvent(String eventName, String pid, HashMap<String, String> params){}
	
	public final boolean isEnabled() {
		return enabled;
	}
}
