package session;

import android.content.Context;

import com.example.framework_login.net.CommonRemoteProvider;

import io.reactivex.rxjava3.internal.functions.Functions;

/** The signed-in session with the account gateway. */
public final class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /** Asks the gateway for a new token; the account keeps what it answers. */
    public void updateToken(Context context) {
        CommonRemoteProvider.forceGetToken().subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }
}
