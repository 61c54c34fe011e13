/*
 * Receives a request's outcome: raw response text, or error category plus message.
 */
package san.bp;

public interface LoadCallback {

    void onSuccess(String responseStr);

    void onFailure(String errorCode, String msg);
}
