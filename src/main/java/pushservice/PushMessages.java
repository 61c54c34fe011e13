package pushservice;

import android.content.Context;

import org.json.JSONObject;

/** Push messages, handed to the listener registered for their type. */
public final class PushMessages {
    private PushMessages() {
    }

    public interface Listener {
        void onMessageReceived(Context context, JSONObject message);
    }
}
