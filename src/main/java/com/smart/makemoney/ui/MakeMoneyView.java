/*
 * Hosts the earn-money screen: it inflates one of two layouts, wires tap listeners for the money
 * icon, boxer view and lottery icon, and shows two one-time guide tips. It also serializes three
 * dialog fragments, coded 1 for coins-twice, 2 for lottery and 3 for rain. A request that arrives
 * while another dialog is on screen is put in one of three queues by enqueueDialog. Lottery and
 * rain dismissals, the end of a lottery spin and TaskFinishListener.onTaskFinish each call
 * popNextDialog to open the next one. currentDialog and the per-kind dialog fields are the state
 * that these paths share.
 */
package com.smart.makemoney.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogItem;
import app.makemoney.MakeMoneyMgr;
import app.makemoney.MmkvHolder;
import app.task.LotteryListener;
import app.task.MakeMoneyCallback;

import com.google.android.play.core.assetpacks.a1_2;
import com.smart.makemoney.R;
import com.smart.makemoney.model.TaskResultInfo;

import java.util.Vector;

public final class MakeMoneyView extends FrameLayout {
    public BoxerView boxerView;
    public ImageView lotteryImage;

    public GuideView guideView;
    public ImageView arrowImage;
    public FrameLayout container;

    /**
     * Pending dialog requests, filled by enqueueDialog and drained one item per call by
     * popNextDialog. It drains twiceItems first, then normalItems, then autoClickItems, and the
     * oldest item in each goes first.
     */
    public final Vector<DialogItem> normalItems = new Vector<>();
    public final Vector<DialogItem> twiceItems = new Vector<>();
    public final Vector<DialogItem> autoClickItems = new Vector<>();
    /**
     * The dialog treated as on screen, volatile so a write on one thread is seen on others.
     * popCoinTwiceDialog and popMoneyRainDialog queue while it is showing; LotteryClickListener
     * queues while it is merely non-null.
     */
    public volatile BaseDialogFragment currentDialog = null;
    /**
     * Per-kind handles used to tell whether a dialog of that kind is already showing; each is
     * cleared by its dismiss listener or by a toggle-close.
     */
    public MakeMoneyLotteryDialogFragment lotteryDialog;
    public MakeMoneyCoinsTwiceDialogFragment coinsTwiceDialog;
    public MakeMoneyRainDialogFragment rainDialog;

    /**
     * Runs when the lottery spin stops. The current dialog's dismiss listener, which would also
     * call popNextDialog, is detached before the dismiss, and the queue is moved on here instead.
     * Nothing happens if no dialog is current.
     */
    public final LotteryListener lotteryListener = new LotteryListener() {
        @Override
        public void onFinish(int result, int level) {
            if (currentDialog != null) {
                currentDialog.setDialogDismissListener(null);
                currentDialog.dismiss();
                currentDialog = null;
                popNextDialog("lottery spin stop(" + result + "," + level + ")");
            }
        }
    };
    /**
     * Shared by every coins-twice dialog this view opens; it reports doubled rewards and moves the
     * queue on when a task finishes.
     */
    public final TaskFinishListener taskFinishListener = new TaskFinishListener(this);

    public MakeMoneyCallback callBack;

    public Activity activity;

    public MakeMoneyView(@NonNull Context context) {
        super(context, null, 0);
        // The guide layout is used only while neither boxer tip is marked shown in MMKV; once tip
        // 1 or tip 2 is stored as shown, the plain layout is inflated.
        boolean isFirstTime = !MmkvHolder.mmkv.getBoolean("is_boxer_tip_1_showed", false) && !MmkvHolder.mmkv.getBoolean("is_boxer_tip_2_showed", false);
        int layoutId = isFirstTime ? R.layout.make_money_layout_with_guide : R.layout.make_money_layout;
        // Inflating with this view as root attaches the layout to this FrameLayout and returns
        // this view, so the lookups below search the inflated children.
        View view = inflate(context, layoutId, this);

        container = (FrameLayout) view.findViewById(R.id.container);

        boxerView = (BoxerView) view.findViewById(R.id.boxer_view);
        lotteryImage = (ImageView) view.findViewById(R.id.iv_lottery);
        guideView = (GuideView) view.findViewById(R.id.guid_view);
        arrowImage = (ImageView) view.findViewById(R.id.iv_arrow);

        View iconMoney = view.findViewById(R.id.iv_money);
        // Views are null-checked because findViewById returns null when the inflated layout lacks
        // that id.
        if (iconMoney != null) {
            iconMoney.setOnClickListener(new MoneyIconClickListener(this, context));
        }

        boxerView.setClicker(new BoxerClicker(this,context));

        if (lotteryImage != null) {
            lotteryImage.setOnClickListener(new LotteryClickListener(this, context));
        }

        // Tries the first tip at construction; showBoxerTip has no effect when there is no arrow
        // view or tip 1 was already shown.
        showBoxerTip(false);
    }

    public void setCallBack(MakeMoneyCallback callBack) {
        this.callBack = callBack;
    }

    public static void popMoneyRainDialog(final MakeMoneyView moneyView, Context context, boolean isAutoClick) {
        a1_2.E0("MakeMoneyView", "popMoneyRainDlg() called with: context = [" + context + "]");
        // An auto-click rain is queued as type 3 while another dialog is on screen, else shown at
        // once. A manual one shows at once, or closes the rain dialog if it is already showing.
        if (isAutoClick) {
            if (moneyView.currentDialog != null && moneyView.currentDialog.isShowing()) {
                moneyView.enqueueDialog(3, 0, null, true);
            } else {
                moneyView.popInnerMoneyRainDialog(context);
            }
        } else {
            moneyView.popInnerMoneyRainDialog(context);
        }
    }

    public static void popCoinTwiceDialog(final MakeMoneyView moneyView,Context context, int type, TaskResultInfo info, boolean isAutoClick) {
        a1_2.E0("MakeMoneyView", "popCoinTwiceDlg() called with: context = [" + context + "], type = [" + type + "], info = [" + info + "], isAutoClick = [" + isAutoClick + "]");
        // Type 23 is treated like an auto-click request even when isAutoClick is false; any other
        // manual request goes straight to popInnerCoinTwiceDialog.
        if (isAutoClick || type == 23) {
            // queue it while another dialog is on screen
            if (moneyView.currentDialog != null && moneyView.currentDialog.isShowing()) {
                moneyView.enqueueDialog(1, type, info, isAutoClick);
            } else {
                moneyView.popInnerCoinTwiceDialog(context, type, info);
            }
        } else {
            moneyView.popInnerCoinTwiceDialog(context, type, info);
        }
    }

    /**
     * Coins-twice requests for any task other than 23 go to twiceItems whatever isAutoClick is;
     * all others are split by isAutoClick. For example, (1, 25, info, false) lands in twiceItems,
     * (1, 23, info, true) in autoClickItems, and (2, 0, null, false) in normalItems.
     */
    public final void enqueueDialog(int type, int nType, TaskResultInfo info, boolean isAutoClick) {
        if (type == 1 && nType != 23) {
            twiceItems.add(new DialogItem(type, nType, info));
        } else if (isAutoClick) {
            autoClickItems.add(new DialogItem(type, nType, info));
        } else {
            normalItems.add(new DialogItem(type, nType, info));
        }
    }

    public final void popInnerCoinTwiceDialog(Context context, int type, TaskResultInfo info) {
        a1_2.E0("MakeMoneyView", "popInnerCoinTwiceDlg() called with: context = [" + context + "], type = [" + type + "], info = [" + info + "]");
        // While a coins-twice dialog is showing this returns at once, so the new request is
        // dropped, not queued.
        if (coinsTwiceDialog != null && coinsTwiceDialog.isShowing()) {
            return;
        }

        MakeMoneyCoinsTwiceDialogFragment dialog = new MakeMoneyCoinsTwiceDialogFragment();
        // This currentDialog is released by TaskFinishListener.onTaskFinish, not by the dismiss
        // listener below, which clears only coinsTwiceDialog.
        currentDialog = dialog;

        dialog.setType(type);
        dialog.setTaskResultInfo(info);
        dialog.setListener(taskFinishListener);
        dialog.setDialogDismissListener(new BaseDialogFragment.DismissListener() {
            @Override
            public void onDismiss(String caller, boolean actionDown) {
                a1_2.E0("MakeMoneyView", "popInnerCoinTwiceDlg:onDismiss() called with: dialogName = [" + caller + "], actionDown = [" + actionDown + "]");
                coinsTwiceDialog = null;
            }
        });

        coinsTwiceDialog = dialog;
        // The context must be a FragmentActivity, because its support fragment manager hosts the
        // dialog.
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "");
        a1_2.E0("MakeMoneyView", "popInnerCoinTwiceDlg()1 called with: context = [" + context + "], type = [" + type + "], info = [" + info + "]");
    }


    public final void popInnerLotteryDialog(Context context) {
        a1_2.E0("MakeMoneyView", "popInnerLotteryDlg() called with: context = [" + context + "]");
        // With no draws left no dialog opens. The lottery and current fields are cleared and the
        // next queued item is popped instead, so a lottery request never stalls the queue.
        if (MakeMoneyMgr.INSTANCE.getRemainDraws() <= 0) {
            lotteryDialog = null;
            currentDialog = null;
            popNextDialog("lottery is 0");
            return;
        }

        // A request that arrives while the lottery is showing closes it instead of opening a
        // second one.
        if (lotteryDialog != null && lotteryDialog.isShowing()) {
            lotteryDialog.dismiss();
            lotteryDialog = null;
            a1_2.E0("MakeMoneyView", "popInnerLotteryDlg() called with: dismiss = [" + context + "]");
            return;
        }

        MakeMoneyLotteryDialogFragment dialog = new MakeMoneyLotteryDialogFragment();
        currentDialog = dialog;

        dialog.setListener(lotteryListener);

        dialog.setDialogDismissListener(new BaseDialogFragment.DismissListener() {
            @Override
            public void onDismiss(String caller, boolean actionDown) {
                a1_2.E0("MakeMoneyView", "popInnerLotteryDlg:onDismiss() called with: dialogName = [" + caller + "], actionDown = [" + actionDown + "]");
                lotteryDialog = null;
                currentDialog = null;

                // A dismissal reported with actionDown true only clears the fields; the queue
                // moves on only when actionDown is false.
                if (!actionDown) {
                    popNextDialog("lottery dismiss");
                }
            }
        });

        lotteryDialog = dialog;
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "");
        a1_2.E0("MakeMoneyView", "popInnerLotteryDlg()1 called with: context = [" + context + "]");
    }

    public final void popInnerMoneyRainDialog(Context context) {
        a1_2.E0("MakeMoneyView", "popInnerMoneyRainDlg() called with: context = [" + context + "]");
        if (rainDialog != null && rainDialog.isShowing()) {
            rainDialog.dismiss();
            rainDialog = null;
            return;
        }

        MakeMoneyRainDialogFragment dialog = new MakeMoneyRainDialogFragment();
        currentDialog = dialog;

        dialog.setDialogDismissListener(new BaseDialogFragment.DismissListener() {
            @Override
            public void onDismiss(String caller, boolean actionDown) {
                a1_2.E0("MakeMoneyView", "popInnerMoneyRainDlg:onDismiss() called with: dialogName = [" + caller + "], actionDown = [" + actionDown + "]");
                rainDialog = null;
                currentDialog = null;

                // Same rule as the lottery: actionDown true leaves the queue untouched.
                if (!actionDown) {
                    popNextDialog("Rain dismiss");
                }
            }
        });


        rainDialog = dialog;

        // Taps in the rain dialog go to RainClickListener, which requests task 25 and leads to a
        // type 25 coins-twice dialog.
        dialog.setClicker(new RainClickListener(this, context));

        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "");
        // The reset happens only when a new rain dialog is shown, not when the call closes an open
        // one.
        MakeMoneyMgr.INSTANCE.rainDropDuration = 0L;
        a1_2.E0("MakeMoneyView", "popInnerMoneyRainDlg()1 called with: context = [" + context + "]");
    }


    /**
     * Opens at most one dialog per call: the oldest item of the first non-empty queue, in the
     * order twiceItems, normalItems, autoClickItems. The item is removed before its dialog opens,
     * and a type outside 1 to 3 is dropped without showing anything. A lottery item with no draws
     * left calls back here, so the next item is tried at once.
     */
    public final void popNextDialog(String msg) {
        a1_2.E0("MakeMoneyView", "popNextDlg() called " + msg);
        if (twiceItems.size() > 0) {
            final DialogItem item = twiceItems.get(0);
            twiceItems.remove(item);
            a1_2.E0("MakeMoneyView", "popNextDlg() mDlgTwiceItems: " + item.type);
            switch (item.type) {
                case 1:
                    popInnerCoinTwiceDialog(getContext(), item.taskType, item.info);
                    break;

                case 2:
                    popInnerLotteryDialog(getContext());
                    break;

                case 3:
                    popInnerMoneyRainDialog(getContext());
            }
        } else if (normalItems.size() > 0) {
            final DialogItem item = normalItems.get(0);
            normalItems.remove(item);
            a1_2.E0("MakeMoneyView", "popNextDlg() mDlgItems: " + item.type);
            switch (item.type) {
                case 1:
                    popInnerCoinTwiceDialog(getContext(), item.taskType, item.info);
                    break;

                case 2:
                    popInnerLotteryDialog(getContext());
                    break;

                case 3:
                    popInnerMoneyRainDialog(getContext());
            }
        } else if (autoClickItems.size() > 0) {
            final DialogItem item = autoClickItems.get(0);
            autoClickItems.remove(item);
            a1_2.E0("MakeMoneyView", "popNextDlg() mDlgAutoClickItems: " + item.type);
            switch (item.type) {
                case 1:
                    popInnerCoinTwiceDialog(getContext(), item.taskType, item.info);
                    break;

                case 2:
                    popInnerLotteryDialog(getContext());
                    break;

                case 3:
                    popInnerMoneyRainDialog(getContext());
            }
        }
    }

    /**
     * @param two 是否是第二次提示
     */
    public final void showBoxerTip(boolean two) {
        // Without the arrow view nothing is shown and no flag is stored.
        if (arrowImage == null) {
            return;
        }

        // A tip whose MMKV flag is already set is skipped; the flag is written only below, when
        // the guide view exists.
        if (two) {//第2次
            if (MmkvHolder.mmkv.getBoolean("is_boxer_tip_2_showed", false)) {
                return;
            }
        } else //第1次
        {
            if (MmkvHolder.mmkv.getBoolean("is_boxer_tip_1_showed", false)) {
                return;
            }
        }

        if (arrowImage != null) {
            arrowImage.setVisibility(VISIBLE);
        }

        if (guideView != null) {
            final String okText = getResources().getString(R.string.make_money_ok);
            String text = null;
            if (two) {//第2次
                text = getResources().getString(R.string.make_money_boxer_tip2);
                MmkvHolder.mmkv.encode("is_boxer_tip_2_showed", true);
            } else //第1次
            {
                text = getResources().getString(R.string.make_money_boxer_tip1);
                MmkvHolder.mmkv.encode("is_boxer_tip_1_showed", true);
            }
            GuideView guide = guideView;
            guide.tipText = text;
            guide.okText = okText;
            // Text views are updated only for non-empty strings and keep their current text
            // otherwise.
            if (guide.okView != null && !TextUtils.isEmpty(okText)) {
                guide.okView.setText(guide.okText);
            }
            if (guide.tipView != null && !TextUtils.isEmpty(guide.tipText)) {
                guide.tipView.setText(guide.tipText);
            }
            guideView.setVisibility(VISIBLE);

            // Tapping the guide hides both the arrow and the guide; the stored flag keeps that tip
            // from coming back.
            guideView.setClicker(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (arrowImage != null) {
                        arrowImage.setVisibility(GONE);
                    }

                    if (guideView != null) {
                        guideView.setVisibility(GONE);
                    }
                }
            });
        }
    }

    /** A full gift box shows the second tip (once): tap the box. */
    public void setBoxerReady(boolean ready) {
        if (ready) {
            showBoxerTip(true);
        }
    }

    public void setActivity(Activity activity){
        this.activity = activity;
    }

}
