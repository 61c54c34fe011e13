package pushsdk;

import pushservice.PushMessages;
import pushservice.PushServiceManager;

/** Registers the app with the push service once a message listener has been added. */
public final class ListenerRegisterTask implements Runnable {
    public final PushManager pushManager;
    public final PushMessages.Listener listener;

    public ListenerRegisterTask(PushManager pushManager, PushMessages.Listener listener) {
        this.pushManager = pushManager;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (pushManager.context != null) {
            PushServiceManager.getInstance().register(pushManager.context);
        }
    }
}
