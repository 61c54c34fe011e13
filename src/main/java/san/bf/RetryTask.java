/*
 * Task that forces one more config request with trigger "BAD_RESP"; that trigger makes a second
 * failure be logged, not retried.
 */
package san.bf;

import android.content.Context;

import com.brivatix.ads.Task;

final class RetryTask extends Task {

	final CloudManager helper;
	final Context context;

	public RetryTask(CloudManager helper, Context context) {
		super();
		this.helper = helper;
		this.context = context;
	}

	@Override
	public final void execute() throws Exception {
		helper.requestConfig(context, "BAD_RESP", true);
	}

}
