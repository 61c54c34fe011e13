/*
 * Callback that handleAction invokes with its data argument and a JSON callback-parameter string.
 */
package san.i;

public interface ActionCallback {
    void onClick(String action_js, String extra);
}
