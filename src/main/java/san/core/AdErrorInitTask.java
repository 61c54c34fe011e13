/*
 * Task whose execution only calls StartupHelper.init(), passing nothing and returning nothing.
 */
package san.core;

import com.brivatix.ads.Task;
import com.brivatix.utils.StartupHelper;

final class AdErrorInitTask extends Task {
    @Override
    public final void execute() {
        StartupHelper.init();
    }

    public AdErrorInitTask() {}
}
