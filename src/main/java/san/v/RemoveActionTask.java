/*
 * Deletes one key from the action store under the helper's action name, queued after that key's
 * track report succeeds.
 */
package san.v;

import com.brivatix.ads.Task;

final class RemoveActionTask extends Task {
    final ActionHelper helper;
    final String key;

    public RemoveActionTask(ActionHelper helper, String key) {
        this.helper = helper;
        this.key = key;
    }

    @Override
    public final void execute() throws Exception {
        ActionHelper.getReporter(helper).remove(ActionHelper.getActionName(helper), key);
    }
}
