package san.layer;

import android.os.Handler;
import android.os.Message;

// Wraps a toast's internal handler and swallows exceptions thrown while dispatching.
final class SafeHandler extends Handler {
    private Handler target;

    public SafeHandler(Handler target) {
        this.target = target;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Exception e) {
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        this.target.handleMessage(msg);
    }
}
