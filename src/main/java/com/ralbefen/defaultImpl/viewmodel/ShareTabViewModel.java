/*
 * Holds one share tab's type and payload and builds its list of targets. setData sets the type and
 * payload from the arguments, and loadItems reads both and publishes the list through getData, so
 * setData must be called first.
 */
package com.ralbefen.defaultImpl.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralbefen.R;
import com.ralbefen.SocialShare;

import java.util.List;

import share.ShareEntry;

/**
 * One share tab: its type (1 a file, else text), its payload and its targets. A text tab ends
 * with the "copy.link" cell.
 */
public class ShareTabViewModel extends AndroidViewModel {
    private final MutableLiveData<List<ShareEntry>> data = new MutableLiveData<>();
    private final MutableLiveData<Integer> type = new MutableLiveData<>();
    private String value;

    public ShareTabViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<ShareEntry>> getData() {
        return data;
    }

    public LiveData<Integer> getType() {
        return type;
    }

    public String getShareText() {
        return value;
    }

    /**
     * Returns the same payload as getShareText; whether it is text or a path depends on the type.
     */
    public String getShareFilePath() {
        return value;
    }

    public void setData(Bundle arguments) {
        // getInt gives 0 when share_type is absent, which makes a text tab.
        type.setValue(arguments.getInt("share_type"));
        value = arguments.getString("key_string");
    }

    public void loadItems() {
        Application context = getApplication();
        // A type that is not yet set counts as text.
        boolean file = type.getValue() != null && type.getValue() == 1;
        List<ShareEntry> items = SocialShare.INSTANCE.getActionSendEntries(context,
                file ? MimeTypeMap.getFileExtensionFromUrl(value) : "txt");
        if (!file) {
            items.add(new ShareEntry("copy.link", context.getString(R.string.share_copy_link),
                    ContextCompat.getDrawable(context, R.drawable.share_copy_link)));
        }
        data.setValue(items);
    }
}
