package app.task;

/** Told when a new task list (or a finished task) starts the gift box's round or the coin rain's countdown. */
public interface BoxerStartCallback {

    void onStartBoxer();

    void onStartRainDrop();
}
