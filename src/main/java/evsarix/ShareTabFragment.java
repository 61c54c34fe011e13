/*
 * Lists, in a four-column grid, the apps that can receive either the installed APK or a fixed
 * link, depending on the share_type argument. After the grid is set up, loadData builds one send
 * Intent and queries the activities that accept it. It hands them to the adapter, plus a copy-link
 * cell in link mode. A tap either launches that Intent at the chosen app's package or copies the
 * link, then reaches any callback given through setCallback.
 */
package evsarix;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AppContextHolder;

import evsarix.model.SocialShareAppEntry;
import evsarix.model.SocialShareBaseEntry;
import evsarix.model.SocialShareCopyEntry;
import evsarix.view.CellAdapter;

import com.ralbefen.R;
import com.talnero.core.io.sfile.FileSFile;
import com.talnero.core.io.sfile.SFile;

import fileprovider.FileUriHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import task.TaskRunner;

public class ShareTabFragment extends BaseFragment {

    /**
     * share_type value for offering the installed APK as a file.
     */
    public static final int SHARE_APK = 1;

    /**
     * share_type value for offering the fixed link as plain text, with a copy-link cell.
     */
    public static final int SHARE_URL = 2;

    private int mMode;

    private CellAdapter mAdapter;
    private ShareItemClickListener mCallback;
    /**
     * Assigned while loading and reused by every app tap, each of which sets its package before
     * launching.
     */
    private Intent mShareIntent;
    /**
     * App entries launch the share and copy entries put the link on the clipboard. Every tapped
     * entry, of either type, then goes to the outside callback if one is set.
     */
    private final ShareItemClickListener itemClickListener = (data, position) -> {

        if (data instanceof SocialShareAppEntry) {
            //分享 获取到的APP
            startShare(data);
            if (mMode == SHARE_APK) {
                //暂无额外处理
            } else if (mMode == SHARE_URL) {
                //暂无额外处理
            }
        } else if (data instanceof SocialShareCopyEntry) {
            ShareUtils.copyToClipboard("https://www.share-site.example");
        }
        if (mCallback != null)
            mCallback.onItemClick(data, position);
    };

    @Override
    public String getPage() {
        return "ShareTabFragment";
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.b_share_tab_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the view stays empty: no adapter is attached and nothing is loaded.
        if (getArguments() == null) return;
        int mode = getArguments().getInt("share_type");
        mMode = mode;
        initView(view);
        loadData(mode);

    }

    /**
     * setListener must run before data arrives, since it registers the cell binder the adapter
     * needs.
     */
    private void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapter = new CellAdapter();
        mAdapter.setListener(itemClickListener);
        recyclerView.setAdapter(mAdapter);
    }

    private void loadData(int mode) {
        // Entries and the copy-failure flag are gathered in execute and read in callback, which
        // shows the failure toast and gives the list to the adapter.
        TaskRunner.run(new TaskRunner.AsyncTask2() {
            private final ArrayList<SocialShareBaseEntry> items = new ArrayList<>();
            private boolean copyFailed;

            @Override
            public void execute() {
                PackageManager pm = AppContextHolder.appContext.getPackageManager();
                switch (mode) {
                    case SHARE_URL:
                        mShareIntent = new Intent(Intent.ACTION_SEND);
                        mShareIntent.putExtra(Intent.EXTRA_TEXT, "https://www.share-site.example");
                        mShareIntent.setType("text/plain");

                        break;
                    case SHARE_APK:
                        // The installed APK is copied into the cache dir as ShareApp.apk so it can
                        // be offered through a content URI. If the copy fails, the cache file is
                        // removed and no share targets are listed.
                        mShareIntent = new Intent(Intent.ACTION_SEND);
                        mShareIntent.setType("application/*");
                        ApplicationInfo applicationInfo = AppContextHolder.appContext.getApplicationInfo();
                        String fromPath = applicationInfo.sourceDir;
                        File cacheDir = AppContextHolder.appContext.getCacheDir();
                        // Fixed file name, so each load overwrites the same cache file.
                        SFile apkFile = SFile.create(new FileSFile(cacheDir), "ShareApp.apk");

                        String toPath = apkFile.getAbsolutePath();
                        try {  ShareUtils.copyFile(fromPath,toPath);
                        }catch (Exception e){
                            e.printStackTrace();
                            new File(toPath).delete();
                            copyFailed = true;
                            // Returning skips the activity query and leaves items empty, so the
                            // grid shows nothing besides the toast.
                            return;
                        }
                        // A content URI plus the read grant lets the receiving app open the cached
                        // copy.
                        mShareIntent.putExtra(Intent.EXTRA_STREAM, FileUriHelper.getUri(AppContextHolder.appContext,apkFile.toFile()));
                        Log.d("share_", "from path : " + fromPath + " toPath ;  " + toPath);
                        mShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        break;
                }

                // Added before any app entry, so the copy-link cell is first in the grid.
                if (mode == SHARE_URL) {
                    items.add(new SocialShareCopyEntry("copy link",R.string.b_share_copy_link,R.drawable.b_share_tab_copy_link));
                }


                // With flags 0 the query is not limited to default-category activities. Each match
                // with an activity name becomes one cell.
                List<ResolveInfo> rList = pm.queryIntentActivities(mShareIntent, 0);
                for (ResolveInfo info : rList) {
                    ActivityInfo activityInfo = info.activityInfo;
                    if (activityInfo.name == null) {
                        continue;
                    }
                    SocialShareBaseEntry entry = new SocialShareAppEntry(info);
                    entry.mName = activityInfo.packageName;
                    items.add(entry);
                }

            }

            @Override
            public void callback(Exception exception) {
                if (copyFailed) {
                    Toast.makeText(AppContextHolder.appContext, "Unable to prepare the app file for sharing", Toast.LENGTH_SHORT).show();
                }
                mAdapter.setData(items);
            }
        });
    }

    /**
     * Restricting the Intent to the entry's package limits delivery to that app. Any failure to
     * launch is swallowed and nothing is shown.
     */
    private void startShare(SocialShareBaseEntry entry) {
        try {

            if (!TextUtils.isEmpty(entry.mName)) {
                mShareIntent.setPackage(entry.mName);
            }
            startActivity(mShareIntent);
            
            
        } catch (Exception ignored) {
        }
    }


    public void setCallback(ShareItemClickListener callback) {
        mCallback = callback;
    }
}
