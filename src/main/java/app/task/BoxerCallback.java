package app.task;

/** What a gift box hands its taps to (BoxerClicker). */
public interface BoxerCallback {
}
