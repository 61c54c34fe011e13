package san.ap;

import com.brivatix.ads.Task;
import san.bd.LoadError;

final class TimedTask extends Task {
    final LoadManager owner;
    final LoadStep step;
    final LoadTask loader;

    public TimedTask(LoadManager owner, long delay, LoadStep util, LoadTask loader) {
        super(delay);
        this.owner = owner;
        this.step = util;
        this.loader = loader;
    }

    // Times out the step if the loader is not done yet and reports error 19 to the owner's listener.
    @Override // com.brivatix.ads.Task
    public final void execute() {
        if (this.step == null || this.loader.isDone()) {
            return;
        }
        try {
            this.step.onTimeout(this.loader);
            if (LoadManager.getListener(this.owner) != null) {
                LoadManager.getListener(this.owner).onError(this.loader, new LoadError(19));
            }
        } catch (Exception e) {
        }
    }
}
