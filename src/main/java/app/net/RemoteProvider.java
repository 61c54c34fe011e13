package app.net;

import com.example.framework_login.net.APIHelper;

/** Hands out the gateway service of the make-money overlay, on the app's gateway host. */
public final class RemoteProvider {

    private RemoteProvider() {
    }

    public static Object getService() {
        return APIHelper.getService(MakeMoneyService.class);
    }
}
