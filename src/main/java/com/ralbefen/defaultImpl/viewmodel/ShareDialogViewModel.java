package com.ralbefen.defaultImpl.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The share sheet's payloads: the file (an APK) and the invite URL, each given only when set, and
 * whether the sheet shares the app itself (a file is given, so both tabs show).
 */
public class ShareDialogViewModel extends ViewModel {
    private final MutableLiveData<String> filePath = new MutableLiveData<>();
    private final MutableLiveData<String> inviteUrl = new MutableLiveData<>();
    private final MutableLiveData<Boolean> shareSelf = new MutableLiveData<>();

    public LiveData<String> getFilePath() {
        return filePath;
    }

    public LiveData<String> getInviteUrl() {
        return inviteUrl;
    }

    public LiveData<Boolean> IsShareSelf() {
        return shareSelf;
    }

    public void setData(Bundle arguments) {
        String file = arguments == null ? null : arguments.getString("key_file_path");
        String url = arguments == null ? null : arguments.getString("key_invite_string");
        if (!TextUtils.isEmpty(file)) {
            filePath.setValue(file);
        }
        if (!TextUtils.isEmpty(url)) {
            inviteUrl.setValue(url);
        }
        shareSelf.setValue(!TextUtils.isEmpty(file));
    }
}
