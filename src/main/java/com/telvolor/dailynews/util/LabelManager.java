/*
 * Holds the news label list and the user's selected label ids as LiveData for observers.
 * loadLabels first posts labels cached in shared preferences and the selected ids saved in
 * PrefStore. It then refreshes from the network through LoadLabelsTask, which in turn runs
 * SaveLabelsTask to fetch and store the selected ids. When no user id exists yet, a token request
 * must first store user info, and the label load is started only from its success callback.
 * postValue is used throughout, so values can be set off the main thread and observers receive
 * them on the main thread.
 */
package com.telvolor.dailynews.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import rx.ApiObserver;

import app.AppContextHolder;
import app.StringChecker;

import task.TaskRunner;

import com.example.framework_login.account.AccountHelper;
import com.example.framework_login.account.AccountManager;
import com.example.framework_login.model.UserInfo;
import com.example.framework_login.net.APIHelper;
import com.example.framework_login.net.CommonApiService;
import com.example.framework_login.net.CommonRemoteProvider;
import com.telvolor.dailynews.net.ResponseData;
import com.google.gson.Gson;
import com.telvolor.dailynews.ZeusApplication;
import com.telvolor.dailynews.business.model.LabelModel;

import io.reactivex.rxjava3.disposables.Disposable;

import util2.Logger;
import util2.PrefStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public final class LabelManager {
    public String selectedIds;
    public static LabelManager instance;
    public final MutableLiveData<ArrayList<LabelModel>> labelList;
    public final MutableLiveData<ArrayList<Integer>> selectedIdList;
    public final PrefStore prefs;

    /**
     * Lazily creates the single instance. The second null check inside the class lock stops two
     * racing callers from creating two managers.
     */
    public static LabelManager getInstance() {
        if (instance == null) {
            synchronized (LabelManager.class) {
                if (instance == null) {
                    instance = new LabelManager();
                }
            }
        }
        return instance;
    }

    public LabelManager() {
        this.labelList = new MutableLiveData<>();
        this.selectedIdList = new MutableLiveData<>();
        new MutableLiveData<>();
        this.selectedIds = "";
        prefs = new PrefStore(AppContextHolder.appContext, "newsbeesSettings");
    }

    public final void loadLabels() {
        String json = ZeusApplication.instance.getSharedPreferences("com.telvolor.newsbees_preference", Context.MODE_PRIVATE).getString("com.telvolor.newsbees_labels", "");
        // Gson returns null for the empty default string, so with no cache nothing is posted and
        // observers keep whatever value they had.
        ArrayList<LabelModel> localLabelList = (new Gson()).fromJson(json, new LabelListToken().getType());
        if (localLabelList != null && localLabelList.size() > 0) {
            this.labelList.postValue(localLabelList);
        }

        //已选择的标签，本地保存
        this.selectedIds = this.prefs.getString("userSelectLabelListServer");
        // Restores the selection from the last SaveLabelsTask result before any network call, so
        // observers get the saved ids at once.
        parseSelectedIds();

        // An empty user id triggers a token request first. Only onNext with non-null data stores
        // the user info and starts LoadLabelsTask, so the later SaveLabelsTask can read a user id.
        if (TextUtils.isEmpty(AccountManager.getUserId())) {
            Logger.debug("LabelSelectActivity", "===userId空==if==");
            TaskRunner.exec(new TaskRunner.Task() {
                @Override
                public void callback(Exception e0) {
                }

                @Override
                public void execute() throws Exception {
                    try {
                        Logger.debug("LabelSelectActivity", "===userId空==if=try=");
                        APIHelper.getService(CommonApiService.class).getToken(CommonRemoteProvider.getTokenRequestData()).subscribe(new ApiObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                Logger.debug("LabelSelectActivity", "===userId空==onSubscribe==");
                            }

                            @Override
                            public void onNext(Object o) {
                                ResponseData responseData = (ResponseData) o;
                                if (responseData.data != null) {
                                    Logger.debug("LabelSelectActivity", "===userId空==onNext==" + responseData.data);
                                    UserInfo userInfo = (UserInfo) responseData.data;
                                    AccountHelper.updateLocalUserInfo(userInfo);
                                    TaskRunner.exec(new LoadLabelsTask(LabelManager.this));
                                }
                            }

                            // On failure or null data no label fetch is started, and only the
                            // cached values posted above remain.
                            @Override
                            public void onError(Throwable throwable) {
                                Logger.debug("LabelSelectActivity", "===userId空==onError==");
                            }

                            @Override
                            public void onComplete() {
                                Logger.debug("LabelSelectActivity", "===userId空==onComplete==");
                            }
                        });
                    } catch (Exception e) {
                        Logger.debug("LabelSelectActivity", "===userId空==if=Exception="+e);
                        e.printStackTrace();
                    }
                }
            });
        } else {
            //获取Label
            TaskRunner.exec(new LoadLabelsTask(this));
        }

    }

    public final void parseSelectedIds() {
        // Also skips the literal text "null", which is what the prefs hold when a null result was
        // stored as text.
        if (StringChecker.isNotEmpty(this.selectedIds) && !this.selectedIds.equals("null")) {
            List<String> idList = Arrays.asList(this.selectedIds.split(","));
            // Keeps only all-digit tokens. For example, "3,abc,12," splits into "3", "abc", "12"
            // (split drops the trailing empty token) and yields [3, 12]. An all-digit token too
            // large for an int makes Integer.valueOf throw NumberFormatException.
            List<String> verifiedIdStringList = idList.stream().filter(str -> str != null && str.matches("\\d+")).collect(Collectors.toList());
            List<Integer> verifiedIdList = verifiedIdStringList.stream().map(str -> Integer.valueOf(str)).collect(Collectors.toList());

            ArrayList<Integer> labelList = new ArrayList();
            Iterator<Integer> countryCodeIterator = verifiedIdList.iterator();

            while(countryCodeIterator.hasNext()) {
                int id = (Integer)countryCodeIterator.next();
                labelList.add(id);
            }

            // An empty result posts nothing, leaving the previous selection in place.
            if (labelList.size() > 0) {
                this.selectedIdList.postValue(labelList);
            }
        }
    }
}
