/*
 * Keeps tasks in a FIFO pending list and moves them to an active list, one per pollReady call and
 * only while fewer than maxActive tasks are active. finish releases a task and drops it from the
 * active list, which frees a slot for a later poll. pollReady locks pending before active, so any
 * other code taking both locks should use the same order to avoid deadlock. find looks through
 * pending tasks first, then active ones.
 */
package san.download;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;

import san.task.Task;
import san.task.TaskQueue;

public final class ConcurrentTaskQueue implements TaskQueue {
    protected final LinkedList<Task> active;
    private int maxActive;
    protected final LinkedList<Task> pending;

    public ConcurrentTaskQueue() {
        // The default allows one active task at a time.
        this(1);
    }

    public ConcurrentTaskQueue(int maxActive) {
        this.pending = new LinkedList<>();
        this.active = new LinkedList<>();
        this.maxActive = maxActive;
    }

    @Override
    public final boolean isPaused() {
        return false;
    }

    @Override
    public final void add(Task task) {
        synchronized (this.pending) {
            this.pending.add(task);
        }
    }

    @Override
    public final void finish(Task task) {
        synchronized (this.active) {
            if (task != null) {
                task.release();
            }
            // Removal still runs for a null task; only release is skipped.
            this.active.remove(task);
        }
    }

    @Override
    public final Collection<Task> pollReady() {
        Collection<Task> ready = null;
        synchronized (this.pending) {
            synchronized (this.active) {
                // Returns null, not an empty collection, when nothing is pending or every slot is
                // taken; e.g. with maxActive 2 and two active tasks, a call yields null.
                if (this.pending.size() != 0) {
                    if (this.active.size() < this.maxActive) {
                        Collection<Task> arrayList = new ArrayList<>();
                        // Takes the oldest pending task, and only one task per call even when
                        // several slots are free.
                        arrayList.add(this.pending.remove());
                        this.active.addAll(arrayList);
                        ready = arrayList;
                    }
                }
            }
        }
        return ready;
    }

    @Override
    public final Task find(String id) {
        if (id == null) {
            return null;
        }
        synchronized (this.pending) {
            for (Task task : this.pending) {
                // Ids match ignoring case, and a pending task is found before an active one with
                // the same id.
                if (id.equalsIgnoreCase(task.getId())) {
                    return task;
                }
            }
        }
        synchronized (this.active) {
            for (Task task : this.active) {
                if (id.equalsIgnoreCase(task.getId())) {
                    return task;
                }
            }
        }
        return null;
    }

    @Override
    public final void remove(Task task) {
        // Only pending tasks are removed; an active task stays until finish is called.
        synchronized (this.pending) {
            this.pending.remove(task);
        }
    }
}
