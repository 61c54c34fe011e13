package app.dynamicstatus;

/** Registered in ChangeListenerManager under a tag; told when a value is posted under it. */
public interface ChangeListener {
    void onChange();
}
