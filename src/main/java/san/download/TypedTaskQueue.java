/*
 * Splits tasks into one ConcurrentTaskQueue per SourceType, each with its own active limit, so the
 * different kinds of download advance independently. formatFor creates each sub-queue the first
 * time its type is used; APP, PIC and VIDEO take configured limits, and any other type gets one
 * slot. pollReady gathers at most one newly started task from each sub-queue. add, remove and
 * finish ignore tasks whose type is null.
 */
package san.download;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import san.config.DownloadLimits;
import san.model.SourceType;
import san.runtime.DownloadStatus;
import san.task.Task;
import san.task.TaskQueue;

public final class TypedTaskQueue implements TaskQueue {
    /**
     * A concurrent map, so pollReady and find can iterate while formatFor inserts a new queue.
     */
    private Map<SourceType, ConcurrentTaskQueue> formats = new ConcurrentHashMap<>();
    private Map<SourceType, Integer> limits = new HashMap<>();

    public TypedTaskQueue() {
        this.limits.put(SourceType.APP, DownloadLimits.getAppLimit());
        this.limits.put(SourceType.PIC, DownloadLimits.getPicLimit());
        this.limits.put(SourceType.VIDEO, DownloadLimits.getVideoLimit());
    }

    @Override
    public final boolean isPaused() {
        return false;
    }

    @Override
    public final void remove(Task task) {
        SourceType type = task.getType();
        if (type != null) {
            ConcurrentTaskQueue queue = formatFor(type);
            synchronized (queue.pending) {
                queue.pending.remove(task);
            }
        }
    }

    @Override
    public final void add(Task task) {
        // Marks downloads active even when the task has a null type and is then dropped.
        DownloadStatus.setActive(true);
        SourceType type = task.getType();
        if (type != null) {
            ConcurrentTaskQueue queue = formatFor(type);
            synchronized (queue.pending) {
                queue.pending.add(task);
            }
        }
    }

    @Override
    public final void finish(Task task) {
        SourceType type = task.getType();
        if (type != null) {
            formatFor(type).finish(task);
        }
    }

    @Override
    public final Task find(String id) {
        for (ConcurrentTaskQueue queue : new ArrayList<>(this.formats.values())) {
            Task found = queue.find(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public final Collection<Task> pollReady() {
        Collection<Task> arrayList = new ArrayList<>();
        // Returns an empty list rather than null when no sub-queue yields a task; e.g. PIC and
        // VIDEO queues that both have free slots and pending work give a two-task list.
        for (ConcurrentTaskQueue queue : this.formats.values()) {
            Collection<Task> ready = queue.pollReady();
            if (ready != null) {
                arrayList.addAll(ready);
            }
        }
        return arrayList;
    }

    /**
     * Synchronized so two threads asking for the same new type cannot each create and store a
     * separate queue.
     */
    private synchronized ConcurrentTaskQueue formatFor(SourceType type) {
        ConcurrentTaskQueue queue = this.formats.get(type);
        if (queue == null) {
            Integer num = this.limits.get(type);
            if (num == null) {
                queue = new ConcurrentTaskQueue(1);
            } else {
                queue = new ConcurrentTaskQueue(num.intValue());
            }
            this.formats.put(type, queue);
        }
        return queue;
    }
}
