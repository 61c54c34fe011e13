/*
 * Callback that receives an event's name and its payload from EventBus dispatches.
 */
package san.bu;

public interface EventListener {
    void onEvent(String str, Object obj);
}
