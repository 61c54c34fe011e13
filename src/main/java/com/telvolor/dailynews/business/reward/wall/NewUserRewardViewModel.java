/*
 * Holds the data for a new-user reward popup and records its view and click statistics. loadData
 * reads the bundle's data string as a key, looks up the object stored in AppContextHolder under
 * it, and publishes that object through rspData. With no bundle, an empty key or nothing stored,
 * it publishes NewUserRewardRsp's default instance, so each call gives observers a value.
 */
package com.telvolor.dailynews.business.reward.wall;

import app.AppContextHolder;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.framework_login.common.StatsHelper;
import com.example.framework_login.reward.newuser.NewUserRewardRsp;

public class NewUserRewardViewModel extends ViewModel {
    public MutableLiveData<NewUserRewardRsp> rspData = new MutableLiveData<>();
    public MutableLiveData<String> content = new MutableLiveData<>();

    public MutableLiveData<NewUserRewardRsp> getData() {
        return rspData;
    }

    public void loadData(Bundle args) {
        if (args != null && !TextUtils.isEmpty(args.getString("data")) && AppContextHolder.get(args.getString("data")) != null) {
            // The stored object is cast to NewUserRewardRsp, so the key must point to an object of
            // that type.
            setData((NewUserRewardRsp) AppContextHolder.get(args.getString("data")));
        } else {
            setData(NewUserRewardRsp.getDefaultInstance());
        }
    }

    public void setData(NewUserRewardRsp rsp) {
        // LiveData.setValue must run on the main thread, so loadData and setData may only be
        // called from it.
        rspData.setValue(rsp);
    }

    public void statsCancelClick() {
        // Each stats method tags a page path and records a click, or a show for the dialog, whose
        // path ends in /x.
        StatsHelper.pveCur("/homepage/new_popup/close").clickVml();
    }

    public void statsShowDialog() {
        StatsHelper.pveCur("/homepage/new_popup/x").showVml();
    }

    public void statsRulesClick() {
        StatsHelper.pveCur("/homepage/new_popup/rules").clickVml();
    }

    public void statsBtnClick() {
        StatsHelper.pveCur("/homepage/new_popup/btn").clickVml();
    }
}
