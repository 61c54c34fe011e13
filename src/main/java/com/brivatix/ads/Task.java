package com.brivatix.ads;

/**
 * A unit of work that TaskHelper runs off the main thread. A UICallBackTask then calls
 * callBackOnUIThread on the main thread, after its delay.
 */
public abstract class Task {

    protected final String name;
    protected final long delay;

    public Task() {
        this("task", 0L);
    }

    public Task(String name) {
        this(name, 0L);
    }

    public Task(long delay) {
        this("task", delay);
    }

    private Task(String name, long delay) {
        this.name = name;
        this.delay = delay;
    }

    public abstract void execute() throws Exception;

    public abstract static class UICallBackTask extends Task {

        public UICallBackTask() {
            super();
        }

        public UICallBackTask(String name) {
            super(name);
        }

        public UICallBackTask(long delay) {
            super(delay);
        }

        @Override
        public void execute() throws Exception {
        }

        public abstract void callBackOnUIThread();
    }
}
