/*
 * Dialog fragment that shows the new-user reward loaded by NewUserRewardViewModel and reports each
 * show and click to that view model. onViewCreated binds the views, starts observing the view
 * model's data, asks it to load using the fragment arguments, and then records the show. Both the
 * observer and onRewardRspChanged pass data to handleRewardLoaded, which fills in the texts.
 * Tapping the tips text opens BrowserActivity with the jump URL from the last loaded response.
 */
package com.telvolor.dailynews.business.reward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.framework_login.reward.newuser.NewUserRewardRsp;
import com.example.framework_login.ui.BaseDialogFragment;
import com.telvolor.dailynews.R;
import com.telvolor.dailynews.business.browser.BrowserActivity;
import com.telvolor.dailynews.business.reward.wall.NewUserRewardViewModel;

import java.math.BigDecimal;

public class NewUserRewardDialog extends BaseDialogFragment {

    /**
     * Zero by default. A positive value set through setReward replaces the button text, but only
     * when a response is handled, so setReward has to be called before data arrives.
     */
    private int reward;

    private TextView mMoneyView;
    private TextView mCoinView;
    private TextView mContentView;
    private TextView mTitleView;
    private TextView mTipsView;
    private TextView btn;
    private String jumpUrl;

    private NewUserRewardViewModel mViewModel;

    public NewUserRewardDialog() {
        super();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_new_user_reward, container, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before the observer is registered, because handleRewardLoaded writes
        // to the bound views without checking them.
        initView(view);
        initViewModel();
        loadData();
        mViewModel.statsShowDialog();
    }

    private void initView(View root) {
        mMoneyView = root.findViewById(R.id.tv_money);
        mCoinView = root.findViewById(R.id.tv_coin);
        mContentView = root.findViewById(R.id.tv_content);
        mTitleView = root.findViewById(R.id.tv_title);
        mTipsView = root.findViewById(R.id.tv_tips);

        // btn keeps a reference to the OK button so its label can be changed when a response
        // arrives; the same view gets the click listener below.
        btn=root.findViewById(R.id.btn);

        root.findViewById(R.id.btn).setOnClickListener(this::handleOkClick);

        root.findViewById(R.id.id_close).setOnClickListener(this::handleCancelClick);

        mTipsView.setOnClickListener(view -> {
            // Taps before any response has arrived, or when the response gave an empty URL, do
            // nothing.
            if (TextUtils.isEmpty(jumpUrl)) {
                return;
            }
            // mContext comes from BaseDialogFragment and must be an Activity for this cast to
            // succeed.
            Intent it = new Intent((Activity) mContext, BrowserActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", jumpUrl);
            bundle.putString("web_title", "");
            it.putExtras(bundle);
            startActivity(it);
        });
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(this).get(NewUserRewardViewModel.class);
        // The observer is tied to the view lifecycle, so it stops receiving data once the dialog's
        // view is destroyed.
        mViewModel.getData().observe(getViewLifecycleOwner(), this::handleRewardLoaded);
    }

    private void handleOkClick(View v) {
        // The base class's onOk action runs before the click is recorded; handleCancelClick
        // follows the same order.
        onOk();
        mViewModel.statsBtnClick();
    }

    private void handleCancelClick(View v) {
        onCancel();
        mViewModel.statsCancelClick();
    }

    /**
     * Entry point for an outside observer of the reward data.
     */
    public static void onRewardRspChanged(NewUserRewardDialog dialog, NewUserRewardRsp resp) {
        // The dialog's views must already be bound, because handleRewardLoaded writes to them
        // directly; a null resp is ignored.
        dialog.handleRewardLoaded(resp);
    }

    private void handleRewardLoaded(NewUserRewardRsp resp) {
        if (resp == null) {
            return;
        }
        mTitleView.setText(resp.pre_text);
        int newUserReward = resp.new_user_reward;
        mCoinView.setText(String.valueOf(newUserReward));

        int rate = resp.rate;
        // A rate of 0 is treated as 1 so the division below cannot divide by zero.
        if (rate == 0) {
            rate = 1;
        }
        // The division is done on ints before BigDecimal sees the value, so any fraction is
        // dropped: a reward of 250 at rate 100 shows as the currency prefix followed by 2.
        int money = BigDecimal.valueOf(resp.new_user_reward / rate).intValue();
        mMoneyView.setText(String.format("≈%s%s", resp.currency_pre, money));
        mContentView.setText(resp.post_text);
        mTipsView.setText(resp.auto_coin_text);
        jumpUrl = resp.auto_coin_jump_url;

        if(reward>0){
            // rewards_to_get must take an integer format argument, because reward is passed as an
            // int.
            String word=String.format(getResources().getString(R.string.rewards_to_get),reward);
            btn.setText(word);
        }
    }

    private void loadData() {
        // getArguments() returns null when no arguments were set, and that null is passed on
        // unchanged.
        mViewModel.loadData(getArguments());
    }

    public void setReward(int reward){
        this.reward=reward;
    }
}
