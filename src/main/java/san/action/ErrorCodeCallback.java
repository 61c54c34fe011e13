/*
 * Passes an ActionConfig result on to a click listener. The handler is finished first, and then
 * the listener, if there is one, gets the outcome with inner error code 3.
 */
package san.action;

final class ErrorCodeCallback implements ActionConfig.ResultCallback {

    final ClickActionHandler errorCode;
    final ClickActionHandler.ActionListener callback;

    public ErrorCodeCallback(ClickActionHandler errorCode, ClickActionHandler.ActionListener callback) {
        this.errorCode = errorCode;
        this.callback = callback;
    }

    @Override
    public final void onFinished(boolean success, String error) {
        ClickActionHandler.finish(this.errorCode);
        if (this.callback != null) {
            this.callback.onResult(success, error, 3);
        }
    }
}
