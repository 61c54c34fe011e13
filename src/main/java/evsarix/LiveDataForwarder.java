/*
 * Observer that hands each LiveData value to a static handler chosen by the constructor's kind: 0
 * sends target and value on as InviteFriendActivity and List, and any other kind as
 * VerifyCodeFragment and Pair.
 */
package evsarix;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.example.framework_login.ui.VerifyCodeFragment;

import java.util.List;

public final class LiveDataForwarder implements Observer {
    public final int kind;
    public final Object target;

    public LiveDataForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object arg) {
        switch (kind) {
            case 0:
                InviteFriendActivity.updateCellData((InviteFriendActivity) target, (List) arg);
                return;
            default:
                VerifyCodeFragment.onReceiverInfoChanged((VerifyCodeFragment) target, (Pair) arg);
                return;
        }
    }
}
