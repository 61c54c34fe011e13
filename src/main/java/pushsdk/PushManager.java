package pushsdk;

import android.content.Context;

import java.util.HashMap;

import pushservice.PushMessages;
import util2.Logger;

/** The app's push client: the listeners by message type, and the context it was started with. */
public final class PushManager {
    private static PushManager instance;

    public final HashMap<String, PushMessages.Listener> listeners = new HashMap<>();
    public volatile Context context;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        Logger.debug("PushManager", "init");
    }
}
