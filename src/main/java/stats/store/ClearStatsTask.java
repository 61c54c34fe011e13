/*
 * Task named "ShowResult#Clear" that deletes a stats store's backing file while holding a lock on
 * the store's name, resolving the file first if it is still unset.
 */
package stats.store;

import task.TaskRunner;

public final class ClearStatsTask extends TaskRunner.Task {
    public final StatsStore statsStore;

	 public ClearStatsTask(StatsStore a) {
	         super("ShowResult#Clear");
	         statsStore = a;
	     }

	@Override
    public final void execute() {
        synchronized (statsStore.name) {
            StatsStore.ensureFileInitialized(statsStore);
            if (statsStore.file.exists()) {
                statsStore.file.delete();
            }
        }
    }
}
