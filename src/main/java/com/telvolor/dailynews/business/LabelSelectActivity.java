/*
 * Shows the interest-label picker. It loads a stored selection at start, obtains a token when
 * there is no user id, and then runs LabelSaver to read the server's selection and TagLoader to
 * fetch the label list and build one tag view per label. Taps on tags edit mSbLabels through
 * TagClickListener. Confirming saves and sends the selection, while skipping leaves it unsent. The
 * package-private fields below are read and written directly by LabelSaver, TagLoader,
 * ServerTagsCallback and TagClickListener.
 */
package com.telvolor.dailynews.business;


import params.ParamBuilder;
import app.StringChecker;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import analytics.EventCollector;

import rx.ApiObserver;

import task.TaskRunner;

import com.example.framework_login.account.AccountHelper;
import com.example.framework_login.account.AccountManager;
import com.example.framework_login.model.UserInfo;
import com.example.framework_login.net.APIHelper;
import com.example.framework_login.net.CommonApiService;
import com.example.framework_login.net.CommonRemoteProvider;
import com.telvolor.dailynews.net.ResponseData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolor.dailynews.MainActivity;
import com.example.framework_login.R;
import com.telvolor.dailynews.ZeusApplication;
import com.telvolor.dailynews.base.NewsBeesBaseActivity;
import com.telvolor.dailynews.business.model.LabelModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import util2.Logger;
import util2.PrefStore;

public class LabelSelectActivity extends NewsBeesBaseActivity implements View.OnClickListener {
    public static final String SELECTED_TAGS_KEY = "selectedTags";
    /**
     * Selected ids split from a comma string; Arrays.asList gives a fixed-size list, so it is
     * always replaced and not edited in place.
     */
    List<String> mArrayTags;
    /**
     * Label catalogue from the network or the cached JSON; index i matches child i of mTagGroup.
     */
    ArrayList<LabelModel> mLabelModels;
    Button mSureTags;
    /**
     * Last selection string returned by the server, mirrored in settings; the literal "null" is
     * treated like an empty value in several checks.
     */
    String userSelectLabelListServer;
    boolean isFromSetting = false;
    ViewGroup mTagGroup = null;
    /**
     * Current selection as comma-separated ids, e.g. "3,7,12", or "" when nothing is chosen;
     * callers test for emptiness because "".split(",") still has length one.
     */
    String mSbLabels = "";

    @Override
    public int getLayoutId() {
        return R.layout.channel_of_interest;
    }

    @Override
    public void initData() {
        // Without a user id, label requests wait until a token call succeeds and stores the user
        // info; on error the result is only logged and no tags load.
        if (TextUtils.isEmpty(AccountManager.getUserId())) {
            Logger.d("LabelSelectActivity", "===userId空==if==");
            TaskRunner.run(new TaskRunner.AsyncTask2(){

                @Override
                public final void callback(Exception e) {

                }

                @Override
                public final void execute() throws Exception {
                    try {
                        Logger.d("LabelSelectActivity", "===userId空==if=try=");
                        APIHelper.getService(CommonApiService.class).getToken(CommonRemoteProvider.getTokenRequestData()).subscribe(new ApiObserver() {
                            @Override
                            public final void onComplete() {
                                Logger.d("LabelSelectActivity", "===userId空==onComplete==");
                            }

                            @Override
                            public final void onError(Throwable e) {
                                Logger.d("LabelSelectActivity", "===userId空==onError==");
                            }

                            @Override
                            public final void onNext(Object o) {
                                ResponseData responseData = (ResponseData) o;
                                if (responseData.data != null) {
                                    Logger.d("LabelSelectActivity", "===userId空==onNext==" + responseData.data);
                                    AccountHelper.updateLocalUserInfo((UserInfo) responseData.data);
                                    // Runs only when the response carries data, so an empty reply
                                    // leaves the screen without tags.
                                    requestTags();
                                }
                            }

                            @Override
                            public final void onSubscribe(Disposable disposable) {
                                Logger.d("LabelSelectActivity", "===userId空==onSubscribe==");
                            }
                        });
                    } catch (Exception e) {
                        Logger.d("LabelSelectActivity", "===userId空==if=Exception=" + e);
                        e.printStackTrace();
                    }
                }

            });
        }else {
            requestTags();

        }
    }

    /**
     * Starts the selection read (null tags) and the label-list load as two separate tasks; this
     * code does not fix which one finishes first, so LabelSaver checks for built tag views and
     * TagLoader checks for a server string.
     */
    public void requestTags() {
        getPutUserSelectLable(null);
        TaskRunner.run(new TagLoader(this));
    }

    final void getPutUserSelectLable(String tagString) {
        TaskRunner.run(new LabelSaver(this,tagString));
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        isFromSetting = intent.getBooleanExtra("isFromSetting", false);

        // The starting selection comes from the local store; a stored server string other than
        // empty or "null" then overrides it.
        mSbLabels = new PrefStore(getApplicationContext()).getString(SELECTED_TAGS_KEY);

        userSelectLabelListServer = settings.getString("userSelectLabelListServer");
        if (!StringChecker.isNotEmpty(userSelectLabelListServer) || userSelectLabelListServer.equals("null")) {
        } else {
            mSbLabels = userSelectLabelListServer;
        }
        // With no stored selection this is [""], size one, so the button check below also needs
        // the emptiness test.
        mArrayTags = Arrays.asList(mSbLabels.split(","));
        mTagGroup = findViewById(R.id.tag_group);
        View find_later = findViewById(R.id.find_later);
        mSureTags = findViewById(R.id.sure_tags);
        mSureTags.setOnClickListener(this);
        find_later.setOnClickListener(this);
        mSureTags.setEnabled((mArrayTags.size() >= 1 && !StringChecker.isEmpty(mSbLabels)) ? true : false);


    }


    @Override
    public String getPveCur() {
        return null;
    }

    @Override
    public void onClick(View v) {
        Intent mainActivity;
        int id = v.getId();
        if (id == R.id.sure_tags) {
            // Confirm only acts on a non-empty selection; with none, the tap does nothing.
            if (mSbLabels.split(",").length >= 1 && !StringChecker.isEmpty(mSbLabels)) {

                HashMap<String, String> map = ParamBuilder.mapOf("pve_cur", "/interest/ok");
                if (!TextUtils.isEmpty("click_ve")) {
                    EventCollector.collect(this, "click_ve", map);
                } else {
                    Logger.w("PlayItStatusHelper", "can't collect()");
                }

                // Saved locally before sending, so the next initView shows this selection even if
                // the request throws.
                settings.putString("userSelectLabelListServer", mSbLabels);
                getPutUserSelectLable(mSbLabels);

                // When opened from settings, the screen just closes; otherwise the main screen
                // starts first.
                if (!isFromSetting) {
                    mainActivity = new Intent(this, MainActivity.class);
                    startActivity(mainActivity);
                }
                finish();

            } else {

            }
            return;
        } else if (id == R.id.find_later) {
            mainActivity = new Intent(this, MainActivity.class);
            startActivity(mainActivity);
            HashMap<String, String> map = new HashMap();
            map.put("pve_cur","/interest/skip");
            if (!TextUtils.isEmpty("click_ve")) {
                EventCollector.collect(this, "click_ve", map);
            } else {
                Logger.w("PlayItStatusHelper", "can't collect()");
            }

            finish();
        }
    }

    /**
     * Fallback for TagLoader that reads the cached label JSON; Gson returns null for an empty
     * string, and a null or empty list keeps the current mLabelModels.
     */
    final void initTagsFromLocal() {

        String localTags = ZeusApplication.instance.getSharedPreferences("com.telvolor.newsbees_preference", 0).getString("com.telvolor.newsbees_labels", "");

        ArrayList<LabelModel> labelModelss = (new Gson()).fromJson(localTags, new TypeToken<ArrayList<LabelModel>>() {

        }.getType());
        if (labelModelss != null && labelModelss.size() > 0) {
            mLabelModels = labelModelss;
        }
    }
}
