package app.task;

import android.content.Context;

/**
 * What the make-money overlay asks of the app that hosts it: a context, its switches and a fresh
 * token. MakeMoneyMgr.callback holds it.
 */
public interface MakeMoneyCallback {

    Context getContext();

    boolean isSwitchOn(String key);

    /** Fetches a new token, then runs the provider's action. */
    void forceGetToken(TokenProvider provider);
}
