/*
 * Task that passes its trigger and force flag, with the context from ContextHolder, to
 * requestConfig and discards the boolean result; the name only labels the task.
 */
package san.bf;

import com.brivatix.ads.Task;
import com.brivatix.utils.ContextHolder;

final class SyncTask extends Task {

	final CloudManager helper;
	final String action;
	final boolean force;

	public SyncTask(CloudManager helper, String name, String action, boolean force) {
		super(name);
		this.helper = helper;
		this.action = action;
		this.force = force;
	}

	@Override
	public final void execute() {
		helper.requestConfig(ContextHolder.getContext(), action, force);
	}

}
