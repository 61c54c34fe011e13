/*
 * Shows a three-column grid of share targets for an invite; the raw share payload arrives in the
 * "key_data" extra. onCreate wires the InviteFriendViewModel observers, then the grid and
 * background mask, then asks the view model to load the cells. Tapping a cell records a click_ve
 * event. An app entry then goes to downloadImg on TaskRunner, whose entry and Uri pair returns
 * through the getUri observer to share(); a copy entry puts the share URL on the clipboard. A
 * completed share, a copy or a tap on the mask closes the activity with a fade.
 */
package evsarix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evsarix.model.JsShareData;
import evsarix.model.SocialShareAppEntry;
import evsarix.model.SocialShareBaseEntry;
import evsarix.model.SocialShareCopyEntry;
import evsarix.view.CellAdapter;
import evsarix.viewmodel.InviteFriendViewModel;

import com.ralbefen.R;

import app.AppContextHolder;
import analytics.EventCollector;
import task.TaskRunner;
import util2.Logger;

import java.util.HashMap;
import java.util.List;

public class InviteFriendActivity extends BaseFragmentActivity {
    private InviteFriendViewModel viewModel;
    private CellAdapter adapter;
    private String shareContent;

    private final ShareItemClickListener callback = new ShareItemClickListener() {
        @Override
        public void onItemClick(SocialShareBaseEntry data, int position) {
            // The event is sent only when the application context is set; otherwise a warning is
            // logged, but the tapped entry is still handled. Example: position 2 is reported as
            // invite_type "2".
            Context context = AppContextHolder.appContext;
            HashMap<String, String> map = new HashMap<>();
            if (context == null) {
                Logger.d("PlayItStatusHelper", "iContext is null");
                context = null;
            }
            map.put("pve_cur", "/H5/invite_popup");
            map.put("invite_type", String.valueOf(position));
            if (context != null && !TextUtils.isEmpty("click_ve")) {
                EventCollector.collect(context, "click_ve", map);
            } else {
                Logger.w("PlayItStatusHelper", "can't collect()");
            }
            if (data instanceof SocialShareAppEntry) {
                clickAppEntry((SocialShareAppEntry) data);
            }else if(data instanceof SocialShareCopyEntry){
                clickCopyLinkEntry();
            }
            String message = data.mLabelRes;
        }
    };

    private void clickAppEntry(SocialShareAppEntry data) {
        // downloadImg runs through TaskRunner instead of inside the click handler; any exception
        // is logged and dropped, so no share follows.
        TaskRunner.runTask(() -> downloadEntry(data));
    }

    private void downloadEntry(SocialShareAppEntry data) {
        try {
            viewModel.downloadImg(data, shareContent);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("InviteFriend", "Exception = " + e.getMessage());
        }
    }

    private void clickCopyLinkEntry() {
        // getShareData is read after parsing shareContent; if it is null, nothing is copied and
        // the activity stays open.
        viewModel.parseJsonData(shareContent);
        JsShareData shareData = viewModel.getShareData();
        if (shareData == null) {
            return;
        }
        ShareUtils.copyToClipboard(shareData.share_url);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, so the cached tint controller is built without a top view;
        // onContentChanged then applies the status bar setup once more.
        setStatusBarColor();
        setContentView(R.layout.b_share_invite_dialog_layout);
        initViewModel();
        initView();
        // initData comes last because loadCellData needs the view model, and its cells go to the
        // adapter created in initView.
        initData();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // When enter animations are on, super has already applied the slide transition; this call
        // replaces it with a fade, and finish() below does the same on exit.
        overridePendingTransition(R.anim.b_share_fade_in,R.anim.b_share_fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.b_share_fade_in,R.anim.b_share_fade_out);
    }

    @Override
    public int getPrimaryColor() {
        return R.color.b_share_invite_friend_bg_color;
    }

    /**
     * With both colours fixed to the dialog background, the tint no longer depends on
     * isUseWhiteTheme, though the light-icon flag still does.
     */
    @Override
    public int getPrimaryDarkColor() {
        return R.color.b_share_invite_friend_bg_color;
    }

    private void initData() {
        // Without the extra, shareContent stays null and is passed to the view model as null.
        if (getIntent().hasExtra("key_data")) {
            shareContent = getIntent().getStringExtra("key_data");
        }
        viewModel.loadCellData();
    }

    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CellAdapter();
        adapter.setListener(callback);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.mask).setOnClickListener(v -> onMaskClick(v));
    }

    private void onMaskClick(View v) {
        finish();
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(InviteFriendViewModel.class);
        viewModel.getCellData().observe(this, data -> updateCellData(data));
        viewModel.getUri().observe(this, pair -> shareFromPair(pair));
    }

    private void updateCellData(List data) {
        adapter.setData(data);
    }

    private void shareFromPair(Pair pair) {
        share((SocialShareAppEntry) pair.first, (Uri) pair.second);
    }

    private void share(SocialShareAppEntry entry, Uri uri) {
        Intent intent = viewModel.getShareIntent();
        // If the view model has no intent or no share data, the method returns and the activity
        // stays open.
        if (intent == null) return;
        JsShareData shareData = viewModel.getShareData();
        if (shareData == null) return;
        // Null or empty fields are skipped in the concatenation. Example: title "T", url "U", msg "M"
        // gives "T\r\nU\r\nM".
        String content = joinNonEmpty(shareData.share_title, shareData.share_url, shareData.share_msg);
        if (TextUtils.isEmpty(content)) {
            content = "https://www.sharesite.example";
        }
        // A null uri sends plain text to any app that accepts it. With a uri, the image is
        // attached, read access is granted, and the intent is limited to the entry's package when
        // an entry is present.
        if (uri == null) {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, content);
        } else {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, content);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (entry != null) {
                intent.setPackage(entry.mName);
            }
        }
        startActivity(intent);
        finish();
    }

    private static String joinNonEmpty(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) continue;
            if (sb.length() > 0) sb.append("\r\n");
            sb.append(part);
        }
        return sb.toString();
    }


}
