package listener;

/** Told by event.ListenerRegistry when something is posted under the key it registered with. */
public interface ChangedListener {
    void onListenerChange(String action, Object data);
}
