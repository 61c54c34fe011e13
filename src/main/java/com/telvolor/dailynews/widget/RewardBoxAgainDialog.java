/*
 * Full-width dialog fragment that shows a coin reward with confirm and cancel actions. Callers set
 * the amount with initData and the handler with onClickBtn before showing it, and onViewCreated
 * then binds the views, writes the amount and wires both buttons. Either button calls the matching
 * callback method and then dismisses the fragment.
 */
package com.telvolor.dailynews.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.framework_login.R;

public class RewardBoxAgainDialog extends DialogFragment {
    private int rewardNo;
    private TextView tvRBCoins;
    private View viewRBBtnBg;
    private TextView tvRBCancel;
    private RewardBoxCallback onBtnClick;

    /**
     * Static entry points that the click lambdas use to reach the private handlers.
     */
    public static void dispatchOk(RewardBoxAgainDialog dialog, View view) {
        dialog.handleOk(view);
    }

    public static void dispatchCancel(RewardBoxAgainDialog dialog, View view) {
        dialog.handleCancel(view);
    }

    private void initView(View view) {
        tvRBCoins = view.findViewById(R.id.tv_rb_coins);
        viewRBBtnBg = view.findViewById(R.id.view_rb_btn_bg);
        tvRBCancel = view.findViewById(R.id.tv_rb_cancel);

        // Shows the amount with a plus sign, e.g. initData(50) displays +50.
        tvRBCoins.setText("+" + rewardNo);

        viewRBBtnBg.setOnClickListener(v -> dispatchOk(this, v));
        tvRBCancel.setOnClickListener(v -> dispatchCancel(this, v));
    }

    /**
     * The callback runs before dismiss; onClickBtn must have set it, or the tap throws a
     * NullPointerException.
     */
    private void handleOk(View v) {
        onBtnClick.onOk();
        dismiss();
    }

    private void handleCancel(View v) {
        onBtnClick.onCancel();
        dismiss();
    }

    public void initData(int no) {
        this.rewardNo = no;
    }

    public void onClickBtn(RewardBoxCallback onClick) {
        onBtnClick = onClick;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_reward_box_again_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stretches the dialog to the display's full pixel width while keeping its current height
        // attribute.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // With cancel turned off, back presses and outside touches no longer close it, so only the
        // two buttons do.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        initView(rootView);
    }

    public interface RewardBoxCallback {
        void onOk();

        void onCancel();
    }
}
