/*
 * Screen listing one news item's comments, with an input box for posting a new one. initView reads
 * the news id, comment count and list position from the intent, mounts CommentListFragment, loads
 * the ad and the user's avatar, and wires sending to the send button and the keyboard send action.
 * sendComment hands SendCommentTask to TaskRunner. On success, that task raises commentCount, sets
 * needToSetResult, queues SendCommentCallback to clear the box and reload the list, and calls
 * uploadDailyComment, which may show the daily-task window. When the screen finishes, the count
 * and position go back to the caller only if a comment was posted.
 */
package com.telvolor.dailynews.business.comment;

import app.AppContextHolder;
import app.StringChecker;

import analytics.EventCollector;
import task.TaskRunner;
import common.ClickAction;
import sdk.SdkLifecycleManager;
import util2.Logger;
import util2.PrefStore;
import event.ListenerRegistry;
import image.ImageLoader;
import image.ImageTarget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.example.framework_login.account.AccountManager;
import com.telvolor.dailynews.R;
import com.telvolor.dailynews.base.NewsBeesBaseActivity;
import com.telvolor.dailynews.base.widget.CommonActionBar;
import com.telvolor.dailynews.business.browser.InfoDetailActivity;
import com.telvolor.dailynews.business.history.HistoryActivity;
import com.telvolor.dailynews.business.home.AdComentListItemView;
import com.telvolor.dailynews.business.model.ReadTaskCoinBean;
import com.telvolor.dailynews.business.reward.DailyTaskHelper;
import com.telvolor.dailynews.business.search.SearchActivity;
import com.telvolor.dailynews.widget.DailyTaskWindow;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class CommentListActivity extends NewsBeesBaseActivity {
    CommonActionBar commonBar;
    CommentListFragment commentListFragment;
    /**
     * News id from the intent: "" if the extra is missing, null if there is no extras bundle.
     * SendCommentTask sends it as newsId.
     */
    String newId;
    EditText etInput;
    /**
     * Time of the last accepted send, used by the debounce in sendComment.
     */
    long lastClickTime = 0;
    /**
     * Starts from the intent value and is raised by one on each successful post. It is shown in
     * the title and returned in the result.
     */
    int commentCount;
    /**
     * List position supplied by the caller, or -1. It is returned unchanged.
     */
    private int pos = -1;
    /**
     * 此属性的值为true时代表，评论有变更。因此列表页需要更新，否则，不更新。
     */
    boolean needToSetResult; //Flag評論緒果
    private AdComentListItemView mAdComentListItemView;

    @Override
    public String getPveCur() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            newId = bundle.getString("news_id", "");
            commentCount = bundle.getInt("comment_count", 0);
            pos = bundle.getInt("pos", -1);
        }
        FrameLayout flContainer = findViewById(R.id.fl_container);
        commonBar = findViewById(R.id.common_bar);
        // The fragment is built with the id read above, so the extras must be parsed first.
        commentListFragment = new CommentListFragment(newId);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, commentListFragment).commit();

        ImageView ivHead = findViewById(R.id.iv_head);
        ImageView ivSend = findViewById(R.id.iv_send);
        etInput = findViewById(R.id.et_input);


        mAdComentListItemView = findViewById(R.id.comment_ad_view);
        mAdComentListItemView.loadDspAd("AD_PLACEMENT_ID", "/home/feed_orignal");

        // A non-empty avatar URL is loaded as is. Otherwise a local drawable resource id is loaded
        // instead, and Glide accepts either as the load source.
        Object portrait = AccountManager.getAvatar();
        if (StringChecker.isEmpty((String) portrait)) {
            portrait = R.drawable.ic_me_icon;
        }
        RequestOptions options = RequestOptions.circleCropTransform();
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(portrait).apply(options);
        ImageLoader.load(new ImageTarget(requestBuilder, ivHead));

        ivSend.setOnClickListener(new ClickAction() {
            @Override
            public void onClickAction() {
                sendComment(etInput.getText().toString());
            }
        });
        // Posted with a 100 ms delay so that focus and the soft keyboard are requested after the
        // input has been laid out and attached.
        etInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                etInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                imm.showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Returning false for the send action leaves the action unconsumed. Returning true
                // for every other action id consumes it, so those actions do nothing else.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment(etInput.getText().toString());
                    return false;

                }
                return true;
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The send button is clickable and highlighted only while the input holds text.
                // The keyboard send action does not go through the button, so this state does not
                // gate it.
                int number = etInput.getText().length();
                if (number > 0) {
                    ivSend.setClickable(true);
                    ivSend.setImageResource(R.drawable.ic_send_true);

                } else {
                    ivSend.setClickable(false);
                    ivSend.setImageResource(R.drawable.ic_send);

                }
            }
        });
        CommentLengthFilter lengthFilter = new CommentLengthFilter();
        // setFilters replaces any filters declared in the layout with the 140-character cap.
        etInput.setFilters(new InputFilter[]{lengthFilter});
        // Before any post, the title shows the count passed in the intent.
        updateCommentNum(commentCount);
    }


    /**
     * Calls within 1000 ms of the last accepted call are dropped. For example, taps at 0, 600 and
     * 1200 ms send twice: at 0 and at 1200, since 1200 - 0 >= 1000. The content is not checked for
     * emptiness here.
     */
    private void sendComment(String content) {
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }

        lastClickTime = System.currentTimeMillis();
        TaskRunner.execute(new SendCommentTask(this, content));
    }


    /**
     * Without a successful post, no result is set, so the caller receives the platform default,
     * RESULT_CANCELED.
     */
    private void setResultToPre() {
        if (needToSetResult) {
            Intent intent = new Intent();
            intent.putExtra("comment_count", commentCount);
            intent.putExtra("pos", pos);
            setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * 上传数据
     */
    void uploadDailyComment() {
        // Called by SendCommentTask after a successful post. It proceeds only when the stored
        // "show_read_task_ticker" flag is true and a comment task exists with status 1.
        boolean autoUpload = new PrefStore(AppContextHolder.appContext).getBoolean("show_read_task_ticker", false);
        boolean commentEnable = DailyTaskHelper.commentTask != null && autoUpload && DailyTaskHelper.commentTask.getStatus() == 1;

        if (commentEnable) {
            DailyTaskHelper.resetDailyTaskIfNeeded();
            // Read-and-increment of the stored daily comment count. putInt takes the value first
            // and the key second.
            int totalComment = new PrefStore(AppContextHolder.appContext).getInt("daily_task_comment_count", 0);
            new PrefStore(AppContextHolder.appContext).putInt(totalComment + 1, "daily_task_comment_count");
            Logger.debug("sendComment", "====当天评论总数==" + (totalComment + 1));

            DailyTaskHelper.uploadDailyScanTask(DailyTaskHelper.commentTask.getTaskId(), new DailyTaskHelper.TaskUploadCallback() {
                @Override
                public void onUploadResult(boolean success, ReadTaskCoinBean bean) {
                    if (success) {
                        DailyTaskHelper.commentTask.setStatus(bean.getStatus());
                        DailyTaskHelper.commentTask.setCompleted(bean.getComplete());
                        Logger.debug("startDailyScanTask", "评论列表页===每日任务==评论次数==上传成功=已完成次数==" + bean.getComplete() + "==status==" + bean.getStatus());
                        // A returned status of 1 shows the window with completed-of-total progress
                        // and showMessage false. Any other status shows the message variant with
                        // showMessage true.
                        if (bean.getStatus() == 1) {
                            String coin = String.format(getResources().getString(R.string.daily_task_show_coin), DailyTaskHelper.commentTask.getTotalTimes(), DailyTaskHelper.commentTask.getReward());
                            String tips = String.format(getResources().getString(R.string.daily_task_scan_click_claim), DailyTaskHelper.commentTask.getCompleted(), DailyTaskHelper.commentTask.getTotalTimes());
                            showDailyWindow(coin, tips, false, DailyTaskHelper.commentTask.getTaskId());
                        } else {
                            String coin = String.format(getResources().getString(R.string.daily_task_scan_word1), DailyTaskHelper.commentTask.getTotalTimes(), DailyTaskHelper.commentTask.getReward());
                            showDailyWindow(coin, "", true, DailyTaskHelper.commentTask.getTaskId());
                        }
                    } else {
                        Logger.debug("startDailyScanTask", "评论列表页===每日任务==评论次数==上传失敗===");
                    }
                }
            });
        } else {
            Logger.debug("sendComment", "====当天评论总数==" + "不能继续评论==" + "!DailyTaskHelper.commentEnable()");
        }
    }

    /**
     * Shows DailyTaskWindow from this layout. Its click notifies the registry with
     * "change_tab_reward" for MainActivity, closes the detail, history and search screens and then
     * this one, and records a "click_ve" event. That event's pve_cur ends in "get" when
     * showMessage is true and in "go" when it is false.
     */
    public void showDailyWindow(String showCoin, String tips, boolean showMessage, String taskId) {
        DailyTaskWindow mDailyTaskWindow = (DailyTaskWindow) findViewById(R.id.cl_daily_task_window);
        mDailyTaskWindow.show(taskId, showCoin, tips, showMessage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConcurrentHashMap<String, Object> listenerMap = ListenerRegistry.listenerMap;
                ListenerRegistry.Holder.INSTANCE.notifyChange("change_tab_reward", "MainActivity");
                SdkLifecycleManager.getInstance().closeActivity(InfoDetailActivity.class);
                SdkLifecycleManager.getInstance().closeActivity(HistoryActivity.class);
                SdkLifecycleManager.getInstance().closeActivity(SearchActivity.class);
                CommentListActivity activity = CommentListActivity.this;
                SdkLifecycleManager.getInstance().finishActivity(activity);
                if (showMessage) {
                    HashMap<String, String> params = new HashMap<>();
                    if (activity == null) {
                        Logger.debug("PlayItStatusHelper", "iContext is null");
                        activity = null;
                    }
                    params.put("pve_cur", "/x/task_toast/get");
                    params.put("task_id", taskId);
                    // is_login is "success" when logged in and "false" otherwise.
                    params.put("is_login", !AccountManager.isLogin() ? "false" : "success");
                    if (activity != null && !TextUtils.isEmpty("click_ve")) {
                        EventCollector.onEvent(activity, "click_ve", params);
                    } else {
                        Logger.warn("PlayItStatusHelper", "can't collect()");
                    }
                } else {
                    HashMap<String, String> params = new HashMap<>();
                    if (activity == null) {
                        Logger.debug("PlayItStatusHelper", "iContext is null");
                        activity = null;
                    }
                    params.put("pve_cur", "/x/task_toast/go");
                    params.put("task_id", taskId);
                    params.put("is_login", !AccountManager.isLogin() ? "false" : "success");
                    if (activity != null && !TextUtils.isEmpty("click_ve")) {
                        EventCollector.onEvent(activity, "click_ve", params);
                    } else {
                        Logger.warn("PlayItStatusHelper", "can't collect()");
                    }
                }

            }
        });
    }


    @Override
    public void initData() {

    }

    public void updateCommentNum(int commentCount) {
        // The title is the count, a space and the localized label; for example, 5 becomes "5 "
        // followed by the label.
        commonBar.setTitle(commentCount + " " + getResources().getString(R.string.item_comment));
    }

    @Override
    public void finish() {
        // The result has to be set before super.finish() for the caller to receive it.
        setResultToPre();
        super.finish();
    }
}
