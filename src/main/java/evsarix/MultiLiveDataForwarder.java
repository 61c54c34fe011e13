/*
 * Observer that hands each LiveData value to a static handler picked by the constructor's kind. It
 * casts the stored target and the value to the types that handler takes.
 */
package evsarix;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import com.example.framework_login.ui.VerifyCodeFragment;
import com.ralbefen.defaultImpl.DefaultShareDialog;
import com.telvolor.dailynews.business.MeFragment;

public final class MultiLiveDataForwarder implements Observer {
    public final int kind;
    public final Object target;

    public MultiLiveDataForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object arg) {
        switch (kind) {
            case 0:
                InviteFriendActivity.shareFromPair((InviteFriendActivity) target, (Pair) arg);
                return;
            case 1:
                VerifyCodeFragment.onCodeLengthChanged((VerifyCodeFragment) target, (Integer) arg);
                return;
            case 2:
                DefaultShareDialog.addFileTab((DefaultShareDialog) target, (String) arg);
                return;
            // Any kind other than 0, 1 or 2 lands here, so the target must be a MeFragment and the
            // value a Boolean. A wrong pairing throws ClassCastException when the value arrives.
            default:
                MeFragment.forwardLoginState((MeFragment) target, (Boolean) arg);
                return;
        }
    }
}
