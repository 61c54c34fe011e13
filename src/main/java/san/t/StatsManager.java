/*
 * Keeps one lazily built StatsManager whose reporter list receives every event. reportEvent, both
 * report overloads and reportSampled wrap the loop over reporters in a Task run by TaskHelper.
 * flush and onEvent(pid) instead loop directly in the caller. Every path goes through
 * loadInstance, so the list is resolved at call or execute time, not when a task is queued.
 */
package san.t;

import android.content.Context;

import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;
import com.brivatix.utils.ContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import san.setup.ReporterInitializer;

public class StatsManager {

	/**
	 * Volatile so that the double-checked creation below publishes a fully constructed instance to
	 * other threads.
	 */
	private static volatile StatsManager instance;

	/**
	 * Volatile so that a list replaced by loadInstance is seen by threads that are already reading
	 * reporters.
	 */
	private volatile List<Reporter> reporters;

	private StatsManager(List<Reporter> reporters) {
		this.reporters = reporters;
	}

	/**
	 * Lazily creates the singleton and rebuilds the reporter list when it is
	 * empty and a context has become available.
	 */
	private static StatsManager loadInstance() {
		if (instance == null) {
			synchronized (StatsManager.class) {
				if (instance == null) {
					ArrayList<Reporter> favor = new ArrayList<Reporter>();
					
					// ContextHolder.getContext() may still be null on the first call; the
					// GpReporter is built with it anyway.
					GpReporter gpReporter = new GpReporter(ContextHolder.getContext());
					ReporterInitializer.initialize(gpReporter);
					favor.add(gpReporter);
					
					instance = new StatsManager(favor);
				}
			}
		}

		if (instance.reporters == null || instance.reporters.size() == 0) {

			if (ContextHolder.getContext() != null) {
				ArrayList<Reporter> favor = new ArrayList<Reporter>();
				GpReporter gpReporter = new GpReporter(ContextHolder.getContext());
				ReporterInitializer.initialize(gpReporter);
				favor.add(gpReporter);
				// The replacement list is fully built before it is assigned, so readers never see
				// a partly filled list.
				synchronized (StatsManager.class) {
					instance.reporters = favor;
				}
			}
		}
		return instance;
	}

	public static void reportEvent(Context context, final String eventName,
			final HashMap<String, String> params) {
		TaskHelper.getInstance().run(
				new Task("stats") {
					@Override
					public final void execute() {
						// getReporters returns a raw List, hence the cast; the reporters are
						// looked up when the task runs.
						for (Reporter o : (List<Reporter>) getReporters(getInstance())) {
							if (o.isEnabled()) {
								o.report(eventName, params);
							}
						}
					}
				},
				8);
	}

	/**
	 * Returns the manager's own list object rather than a copy.
	 */
	public static List getReporters(StatsManager manager) {
		return manager.reporters;
	}

	public static StatsManager getInstance() {
		return loadInstance();
	}

	public static void flush() {
		List<Reporter> reporters = loadInstance().reporters;
		// Runs in the calling thread and skips reporters whose isEnabled is false.
		for (Reporter o : reporters) {
			if (o.isEnabled()) {
				o.flush();
			}
		}
	}

	public static void onEvent(String pid) {

		// Unlike the other loops, this one calls every reporter without checking isEnabled.
		for (Reporter o : loadInstance().reporters) {
			o.onEvent(pid);
		}
	}

	public static void report(Context context, final String eventName,
			final String pid, final HashMap<String, String> params) {
		TaskHelper.getInstance().run(
				new Task("stats") {
					@Override
					public final void execute() {
						// Uses the three-argument onEvent; a reporter that doesn't override it
						// ignores the event.
						for (Reporter o : (List<Reporter>) getReporters(getInstance())) {
							if (o.isEnabled()) {
								o.onEvent(eventName, pid, params);
							}
						}
					}
				},
				8);
	}

	/** Returns true with a probability of one in sampleCount. */
	private static boolean sample(int sampleCount) {
		Random random = new Random();

		// nextInt(n) yields 0 to n-1, and only 0 passes. With n = 10 about one call in ten passes,
		// with n = 1 every call passes, and n <= 0 makes nextInt throw IllegalArgumentException.
		if (random.nextInt(sampleCount) > 0)
			return false;
		return true;
	}

	public static void report(Context context, final String eventName,
			final HashMap<String, String> params, final Class<?> type) {
		TaskHelper.getInstance().run(
				new Task("stats") {
					@Override
					public final void execute() {
						for (Reporter o : (List<Reporter>) StatsManager.getReporters(StatsManager.getInstance())) {
							if (o.isEnabled()) {
								// Only reporters that are instances of type get the event; for
								// example, GpReporter.class limits it to GpReporter.
								if (type.isInstance(o)) {
									o.report(eventName, params);
								}
							}
						}
					}
				},
				8);
	}

	public static void reportSampled(Context context, String name,
			HashMap<String, String> params, int sampleCount) {
		// Sampling happens in the caller, so rejected events never create a task.
		if (sample(sampleCount)) {
			StatsTask task = new StatsTask("stats", context, name, params);
			TaskHelper.getInstance().run(task, 8);
		}
	}

	public static void reportSampled(Context context, String name,
			HashMap<String, String> params) {
		// Uses a fixed rate of 10, so about one call in ten is queued.
		if (sample(10)) {
			StatsTask task = new StatsTask("stats", context, name, params);
			TaskHelper.getInstance().run(task, 8);
		}
	}

}
