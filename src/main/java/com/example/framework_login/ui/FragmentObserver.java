/*
 * Routes a LiveData-style change notification to one of four fragment handlers, chosen by the kind
 * fixed at construction: 0 updates a verify-code fragment with a LoginModel, 1 passes share text
 * to a share dialog, 2 passes a share list to a share tab, and any other value passes a
 * NewUserRewardRsp to a reward dialog. The caller must pair each kind with the matching fragment
 * type and value type, or the casts in onChanged throw ClassCastException.
 */
package com.example.framework_login.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.example.framework_login.model.LoginModel;
import com.example.framework_login.reward.newuser.NewUserRewardRsp;
import com.ralbefen.defaultImpl.DefaultShareDialog;
import com.ralbefen.defaultImpl.DefaultShareTabFragment;
import com.telvolor.dailynews.business.reward.NewUserRewardDialog;

import java.util.List;

public final class FragmentObserver implements Observer {
    public final int kind;
    public final Fragment fragment;

    public FragmentObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                ((VerifyCodeFragment) fragment).updateViewAfterLogin((LoginModel) obj);
                return;
            case 1:
                DefaultShareDialog.onShareTextChanged((DefaultShareDialog) fragment, (String) obj);
                return;
            case 2:
                DefaultShareTabFragment.onShareListChanged((DefaultShareTabFragment) fragment, (List) obj);
                return;
            // Every kind other than 0, 1 or 2, negative values included, lands in this branch.
            default:
                NewUserRewardDialog.onRewardRspChanged((NewUserRewardDialog) fragment, (NewUserRewardRsp) obj);
                return;
        }
    }
}
