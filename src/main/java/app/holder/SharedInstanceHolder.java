/*
 * Exposes one volatile static slot for a shared instance, so threads see the latest assignment.
 */
package app.holder;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SharedInstanceHolder {
	public static volatile SharedInstanceHolder instance;

	public SharedInstanceHolder() {
		new AtomicBoolean(false);
	}

}
