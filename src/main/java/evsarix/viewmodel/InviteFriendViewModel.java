/*
 * Backs the invite screen. loadCellData builds the share targets and publishes them through
 * cellData. downloadImg parses the page's share JSON into shareData, then posts the chosen entry
 * with a null Uri through uri, which the screen observes to start a text share. getShareData
 * returns whatever the last parse left: null before any parse or after a failed one.
 */
package evsarix.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.ralbefen.R;

import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;
import evsarix.model.JsShareData;
import evsarix.model.SocialShareAppEntry;
import evsarix.model.SocialShareBaseEntry;
import evsarix.model.SocialShareCopyEntry;

/** The invite screen's share targets and the share content parsed from the page's JSON. */
public class InviteFriendViewModel extends ViewModel {
    private final MutableLiveData<List<SocialShareBaseEntry>> cellData = new MutableLiveData<>();
    private final MutableLiveData<Pair<SocialShareAppEntry, Uri>> uri = new MutableLiveData<>();
    private JsShareData shareData;

    public LiveData<List<SocialShareBaseEntry>> getCellData() {
        return cellData;
    }

    public LiveData<Pair<SocialShareAppEntry, Uri>> getUri() {
        return uri;
    }

    /** The apps that take a shared text, then the copy-link cell. */
    public void loadCellData() {
        Context context = AppContextHolder.appContext;
        Intent intent = getShareIntent();
        // The MIME type is set before the query, so only activities that accept shared plain text
        // are listed.
        intent.setType("text/plain");
        List<SocialShareBaseEntry> cells = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            cells.add(new SocialShareAppEntry(info));
        }
        // The copy-link cell is appended after every app cell, so the list is never empty even
        // when no app matches.
        cells.add(new SocialShareCopyEntry("copy.link", R.string.share_copy_link, R.drawable.share_copy_link));
        // setValue must run on the main thread, while downloadImg uses postValue and can run on
        // any thread.
        cellData.setValue(cells);
    }

    public void parseJsonData(String json) {
        try {
            shareData = new Gson().fromJson(json, JsShareData.class);
        } catch (RuntimeException e) {
            shareData = null;
        }
    }

    public JsShareData getShareData() {
        return shareData;
    }

    /**
     * Each call returns a new intent, so the type that loadCellData sets does not carry over to
     * other callers.
     */
    public Intent getShareIntent() {
        return new Intent(Intent.ACTION_SEND);
    }

    /** The share content names no image, so the entry is handed on with no Uri: a text share. */
    public void downloadImg(SocialShareAppEntry entry, String json) {
        parseJsonData(json);
        uri.postValue(new Pair<>(entry, null));
    }
}
