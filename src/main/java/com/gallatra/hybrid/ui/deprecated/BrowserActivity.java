package com.gallatra.hybrid.ui.deprecated;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gallatra.base.activity.BaseTitleActivity;
import com.talnero.core.net.NetUtils;
import com.gallatra.hybrid.R;
import com.gallatra.tools.core.lang.ContentType;
import com.talnero.core.utils.Utils;
import com.gallatra.widget.dialog.confirm.ConfirmDialogFragment;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import melletor.dialog.DialogBuilder;
import melletor.event.EventReporter;
import melletor.hybrid.HybridInjectInterface;
import util2.Logger;
import melletor.market.MarketUtils;
import melletor.network.NetworkSettings;
import melletor.runtime.AppRuntime;
import melletor.share.ShareRouter;
import melletor.shareinfo.ShareContent;
import melletor.stats.ErrorReportTask;
import melletor.stats.StatsReporter;
import melletor.systembar.StatusBarTint;
import melletor.task.TaskHelper;
import melletor.url.UrlParser;
import melletor.widget.ImageUtils;
import melletor.widget.ToastCompat;

@Deprecated
public class BrowserActivity extends BaseTitleActivity {

    private static final String TAG = "BrowserActivity";

    public static final String KEY_TITLE_BAR = "titlebar";
    public static final String KEY_SCREE = "screen";
    public static final String KEY_SHOW_OPTION = "opt";
    public static final String VALUE_HORIZONTAL = "horizontal";
    public static final String VALUE_VERTICAL = "vertical";
    public static final String VALUE_HIDE = "hide";
    public static final String CONTENT_DISPOSITION_PREFIX = "attachment;filename=";

    public static final String KEY_QUIT_ACTION = "quit_action";
    private static final String QUIT_ACTION_START_APP = "qa_start_app";

    public static final String KEY_EXTRAS_THUMBNAIL = "thumbnail";
    public static final String KEY_EXTRAS_MSG = "msg";
    public static final String KEY_EXTRAS_MSG_RES = "msg_res";
    public static final String KEY_EXTRAS_DES = "des";
    public static final String KEY_EXTRAS_DES_RES = "des_res";
    public static final String KEY_EXTRAS_URL = "url";
    public static final String KEY_EXTRAS_WEB_TITLE = "web_title";
    public static final String KEY_EXTRAS_TYPE = "type";
    public static final String KEY_EXTRA_FB_CONTENT_URL = "fb_content_url";
    public static final String KEY_EXTRA_FB_CONTENT_URL_RES = "fb_content_url_res";
    public static final String KEY_EXTRA_GP_EXIT = "gp_exit";

    /**
     * Request code shared by openFileChooserImpl and onActivityResult; results with any other code
     * are ignored.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 785;
    /**
     * Lower-case scheme names that count as web URLs; isWebUrl lower-cases the scheme before
     * checking, but shouldOverrideUrlLoading compares it as parsed.
     */
    private static final List<String> HTTP_SCHEMES = Arrays.asList("http", "https");

    protected ProgressBar mProgressBar;
    protected String mUrl = "";

    protected View mWebViewContainer;
    protected WebView mWebView;

    /**
     * Pending single-URI upload callback; onShowFileChooser passes null for it, so from that path
     * only the array callback below gets set.
     */
    public ValueCallback<Uri> mFileUploadMessage;
    /**
     * Pending multi-URI upload callback; it is answered and cleared in onActivityResult, or
     * answered with null when a new chooser request replaces it.
     */
    public ValueCallback<Uri[]> mFileUploadMessageForAndroid5;

    protected View mOptionArea;
    protected boolean mShowOption;

    protected BrowserWebChromeClient mWebChromeClient;
    private BrowserWebViewClient mWebViewClient;

    /**
     * Map of stats parameters built in loadView; it holds the intent URL under "url", even when
     * that URL is null.
     */
    private String mExtra;

    private Map<String, String> mExtraMap;

    /**
     * Milliseconds of visible time added up by pauseViewing and sent with the result in finish().
     */
    private long mTotalDuration = 0L;

    /**
     * Wall-clock start of the current visible span; zero means no span is running, which
     * startViewing and pauseViewing both test.
     */
    private long mStartTime = 0L;

    /**
     * Extras copied into the result intent by finish(); created only when appendResultExtra gets a
     * non-empty value.
     */
    protected HashMap<String, String> mOnResultExtras;

    /**
     * Value of the "type" extra.
     */
    protected String mTypeStr;

    protected String mWebTitle;

    protected String mQuitOption;

    /**
     * First load outcome for the intent URL: empty until set, then "failed_no_network" or "failed"
     * from onReceivedError, or "success" from onPageFinished if nothing was recorded before.
     */
    private String mFirstResult = "";
    private String mFirstFailedMsg = "";
    /**
     * Elapsed-realtime moment of onCreate, used by statsWebShowResult to work out how long the
     * page was open.
     */
    private long mEnterTime = 0;

    private FrameLayout mCustomViewContainer;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private View mCustomView;
    private View mBtnRefresh;
    private View mBtnOpen;
    private View mBtnForward;
    private View mBtnBack;
    private View mBtnShare;

    private View mErrorView;
    private TextView mErrorViewText;

    /**
     * Adds the URL map from loadView to the pause/resume stats parameters; before loadView has
     * run, or if the map is empty, nothing is added.
     */
    @Override
    public void buildStatsExtraMapForPauseOrResume(@NonNull Map<String, String> extraMap) {
        if (mExtraMap != null && !mExtraMap.isEmpty()) {
            extraMap.putAll(mExtraMap);
        }
    }

    public int getLayoutId() {
        return R.layout.browser_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEnterTime = SystemClock.elapsedRealtime();
        // If the layout cannot be inflated the activity finishes at once, leaving mWebView null,
        // so the isWebViewInitialized checks in the lifecycle methods return early.
        try {
            setContentView(getLayoutId());
        } catch (Exception e) {
            finish();
            return;
        }

        setTitleBarColor();
        // Starts with no locked orientation; updateScreenStyle may later lock portrait or
        // landscape from the URL's "screen" parameter.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Default OK result; finish() replaces it with an OK result whose intent carries the
        // extras and the duration.
        setResult(RESULT_OK);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        mCustomViewContainer = findViewById(R.id.customViewContainer);
        mWebViewContainer = findViewById(R.id.web_view_container);
        mProgressBar = findViewById(R.id.pb);
        mProgressBar.setMax(100);

        mOptionArea = findViewById(R.id.option_area);
        mBtnBack = findViewById(R.id.btn_back);
        mBtnBack.setOnClickListener(mOnClickListener);
        mBtnForward = findViewById(R.id.btn_forward);
        mBtnForward.setOnClickListener(mOnClickListener);
        mBtnRefresh = findViewById(R.id.btn_refresh);
        mBtnRefresh.setOnClickListener(mOnClickListener);
        mBtnShare = findViewById(R.id.btn_share);
        mBtnShare.setOnClickListener(mOnClickListener);
        mBtnOpen = findViewById(R.id.btn_open);
        mBtnOpen.setOnClickListener(mOnClickListener);

        mErrorView = findViewById(R.id.error_view);
        ImageView info_icon = findViewById(R.id.info_icon);
        ImageUtils.applyDrawable(R.drawable.common_refresh_error_icon, info_icon);
        mErrorViewText = findViewById(R.id.info_text);
        mErrorViewText.setText(R.string.common_tip_web_error);
        mErrorView.setOnClickListener(mOnClickListener);

        // The button row is shown only when the "opt" boolean extra is true; setFullScreen also
        // reads mShowOption when it restores the row.
        mShowOption = getIntent().getBooleanExtra(KEY_SHOW_OPTION, false);
        if (!mShowOption) {
            mOptionArea.setVisibility(View.GONE);
        }

        if (getIntent().hasExtra(KEY_EXTRAS_TYPE)) {
            mTypeStr = getIntent().getStringExtra(KEY_EXTRAS_TYPE);
        }
        if (getIntent().hasExtra(KEY_EXTRAS_WEB_TITLE)) {
            mWebTitle = getIntent().getStringExtra(KEY_EXTRAS_WEB_TITLE);
        }
        if (getIntent().hasExtra(KEY_QUIT_ACTION)) {
            mQuitOption = getIntent().getStringExtra(KEY_QUIT_ACTION);
        }
        // The viewing timer starts here, before the page loads, and restarts in onResume after
        // each pause.
        startViewing();

        mWebView = findViewById(R.id.webView);
        mWebViewClient = new BrowserWebViewClient();
        mWebView.setWebViewClient(mWebViewClient);

        mWebChromeClient = new BrowserWebChromeClient();
        mWebView.setWebChromeClient(mWebChromeClient);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSaveFormData(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // App cache is turned on only when getCacheDir returns a directory, and that directory's
        // path is used for it.
        final File cacheDirPath = getCacheDir();
        if (cacheDirPath != null) {
            mWebView.getSettings().setAppCacheEnabled(true);
            mWebView.getSettings().setAppCachePath(cacheDirPath.getAbsolutePath());
        }
        try {
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Exception e) {
            // ignore, just in case
        }
        int sdkInt = Utils.sdkInt;
        // A title from the intent is fixed here; onReceivedTitle then leaves the title view alone,
        // so page titles only appear when no title extra was given.
        if (!TextUtils.isEmpty(mWebTitle)) {
            getTitleView().setText(mWebTitle);
        }
        loadView();
        // The connectivity receiver is registered last, after mWebView is set, so onDestroy's
        // isWebViewInitialized check lets it unregister only a receiver that was registered.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(mNetReceiver, filter);
    }

    private void setTitleBarColor() {
        View titleBar = findViewById(R.id.common_titlebar);
        ImageUtils.applyDrawable(R.drawable.common_title_bg_white, titleBar);
    }

    @Override
    public void onLeftButtonClick() {
        // The title bar's left button goes back one page in the WebView when it can, and closes
        // the activity otherwise.
        if (!goBack()) {
            finish();
        }
    }

    @Override
    public void onRightButtonClick() {
    }

    @Override
    public void onCloseButtonClick() {
        finish();
    }

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key first leaves a full-screen custom view, then steps back in page
            // history; only when neither applies does the default handling run.
            if (inCustomView()) {
                hideCustomView();
                return true;
            }
            if (goBack()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shares the page's current title and URL, with message and description from the intent
     * extras, through ShareRouter under the "/Browser" path.
     */
    public void openShareDialog() {
        Bitmap thumbnail = getIntent().getParcelableExtra(KEY_EXTRAS_THUMBNAIL);
        String topic = mWebView.getTitle();
        String desc = getExtraDescription();
        String msg = getExtraMsg();
        String url = mWebView.getUrl();
        ShareRouter.openShare("/Browser", this, new ShareContent(msg, topic, desc, url, null, false), null, null);
    }

    /**
     * Message precedence: a string resource id extra formatted with page title and URL, then a
     * plain string extra, then the default resource. Any exception, such as a bad resource id,
     * falls through to the default.
     */
    private String getExtraMsg() {
        try {
            Intent intent = getIntent();
            if (intent.hasExtra(KEY_EXTRAS_MSG_RES)) {
                return getString(intent.getIntExtra(KEY_EXTRAS_MSG_RES, 0), mWebView.getTitle(), mWebView.getUrl());
            }
            if (intent.hasExtra(KEY_EXTRAS_MSG)) {
                return intent.getStringExtra(KEY_EXTRAS_MSG);
            }
        } catch (Exception ignore) {
        }
        return getString(R.string.browser_default_msg, mWebView.getTitle(), mWebView.getUrl());
    }

    /**
     * Same three-step precedence as getExtraMsg but for the description extras, with the same
     * default resource as the last step.
     */
    private String getExtraDescription() {
        try {
            Intent intent = getIntent();
            if (intent.hasExtra(KEY_EXTRAS_DES_RES)) {
                return getString(intent.getIntExtra(KEY_EXTRAS_DES_RES, 0), mWebView.getTitle(), mWebView.getUrl());
            }
            if (intent.hasExtra(KEY_EXTRAS_DES)) {
                return intent.getStringExtra(KEY_EXTRAS_DES);
            }
        } catch (Exception ignore) {
        }
        return getString(R.string.browser_default_msg, mWebView.getTitle(), mWebView.getUrl());
    }


    public HashMap<String, String> getOnResultExtras() {
        return mOnResultExtras;
    }

    private boolean mShouldReloadForConnected;

    /**
     * After a load failure with no network, onReceivedError sets mShouldReloadForConnected; the
     * next connectivity broadcast that reports a connection retries once through onErrReload and
     * clears the flag.
     */
    private BroadcastReceiver mNetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                final Pair<Boolean, Boolean> res = NetUtils.getNetworkState(context.getApplicationContext());
                // Either flag of the pair from NetUtils.getNetworkState being true is treated as
                // connected, as in the error handler and the error view click.
                if (res.first || res.second) {
                    if (mShouldReloadForConnected) {
                        onErrReload();
                        mShouldReloadForConnected = false;
                    }
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The load outcome is reported before the WebView check, so it runs even when setup
        // failed; the report itself is sent only when mWebView exists.
        statsWebShowResult();
        if (!isWebViewInitialized()) {
            return;
        }
        unregisterReceiver(mNetReceiver);
        // The WebView is detached from its parent and its children are removed before destroy() is
        // called.
        if (mWebView.getParent() != null && (mWebView.getParent() instanceof ViewGroup)) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mWebView.removeAllViews();
        mWebView.setVisibility(View.GONE);
        mWebView.destroy();
        // Ends any running timer span; after finish() has already paused it, this call does
        // nothing because mStartTime is zero.
        pauseViewing();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isWebViewInitialized()) {
            return;
        }
        mWebView.onPause();
        pauseViewing();
    }

    /**
     * Builds the result intent from mOnResultExtras plus the total viewing time, so the timer is
     * paused first to include the current span. Example: shown from 1000 ms to 4000 ms gives
     * "duration" 3000. quitToStartApp runs before super.finish().
     */
    @Override
    public void finish() {
        Logger.info(TAG, this.getClass().getSimpleName() + ".finish()");
        Intent intent = new Intent();
        HashMap<String, String> carry = getOnResultExtras();
        if (carry != null) {
            Iterator exs = carry.entrySet().iterator();
            while (exs.hasNext()) {
                Map.Entry<String, String> ex = (Map.Entry<String, String>) exs.next();
                intent.putExtra(ex.getKey(), ex.getValue());
            }
        }
        pauseViewing();
        intent.putExtra("duration", mTotalDuration);
        setResult(RESULT_OK, intent);
        quitToStartApp();
        super.finish();
    }

    /**
     * Any callback still pending is first answered with null, so an earlier chooser request is not
     * left waiting, then the new callbacks are stored and a chooser for images is started.
     */
    public void openFileChooserImpl(ValueCallback<Uri> uploadMsgs, ValueCallback<Uri[]> uploadMsgsForAndroid5, boolean isMultiple) {
        if (mFileUploadMessage != null) {
            mFileUploadMessage.onReceiveValue(null);
        }
        mFileUploadMessage = uploadMsgs;

        if (mFileUploadMessageForAndroid5 != null) {
            mFileUploadMessageForAndroid5.onReceiveValue(null);
        }
        mFileUploadMessageForAndroid5 = uploadMsgsForAndroid5;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        if (isMultiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(Intent.createChooser(intent, ""), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only answers requests made by openFileChooserImpl; other request codes return without
        // touching the pending callbacks.
        if (requestCode != FILE_CHOOSER_RESULT_CODE) {
            return;
        }
        switch (resultCode) {
            case RESULT_OK:
                // An OK result without data answers both pending callbacks with null and clears
                // them.
                if (null == intent) {
                    if (mFileUploadMessage != null) {
                        mFileUploadMessage.onReceiveValue(null);
                        mFileUploadMessage = null;
                    }
                    if (mFileUploadMessageForAndroid5 != null) {
                        mFileUploadMessageForAndroid5.onReceiveValue(null);
                        mFileUploadMessageForAndroid5 = null;
                    }
                    break;
                }

                // The single-URI callback takes priority; when it is set, only it gets the picked
                // URI and the array callback is left as it is.
                if (mFileUploadMessage != null) {
                    Uri result = intent.getData();
                    mFileUploadMessage.onReceiveValue(result);
                    mFileUploadMessage = null;
                    break;
                }

                if (mFileUploadMessageForAndroid5 != null) {
                    Uri[] results = null;
                    try {
                        // A single pick comes back as the data string; multiple picks come back as
                        // clip data, one URI per item. If neither is present, or reading them
                        // throws, the callback gets null.
                        if (intent.getDataString() != null) {
                            results = new Uri[]{Uri.parse(intent.getDataString())};
                        } else {
                            if (intent.getClipData() != null) {
                                int numSelectedFiles = intent.getClipData().getItemCount();
                                results = new Uri[numSelectedFiles];
                                for (int i = 0; i < numSelectedFiles; i++) {
                                    results[i] = intent.getClipData().getItemAt(i).getUri();
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    mFileUploadMessageForAndroid5.onReceiveValue(results);
                    mFileUploadMessageForAndroid5 = null;
                }
                break;

            case RESULT_CANCELED:
            default:
                // On cancel or any other result code, the single-URI callback is released first;
                // only when it is absent is the array callback answered with null.
                if (mFileUploadMessage != null) {
                    mFileUploadMessage.onReceiveValue(null);
                    mFileUploadMessage = null;
                    break;
                }

                if (mFileUploadMessageForAndroid5 != null) {
                    mFileUploadMessageForAndroid5.onReceiveValue(null);
                    mFileUploadMessageForAndroid5 = null;
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isWebViewInitialized()) {
            return;
        }
        mWebView.onResume();
        startViewing();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!isWebViewInitialized()) {
            return;
        }

        if (inCustomView()) {
            hideCustomView();
        }
    }

    /**
     * True once onCreate has reached the WebView lookup; lifecycle methods return early while it
     * is false.
     */
    public boolean isWebViewInitialized() {
        return mWebView != null;
    }

    @Override
    public String getFeatureId() {
        return "";
    }

    @Override
    public boolean isUseWhiteTheme() {
        return true;
    }

    /**
     * Reads the URL extra and decides how to open it; a null URL loads nothing but still builds
     * the stats map, and updateScreenStyle returns early for it. Any exception is reported through
     * ErrorReportTask, but only when StatsReporter.sInstance exists.
     */
    private void loadView() {
        mUrl = null;
        try {
            final Intent intent = getIntent();
            mUrl = intent.getStringExtra(KEY_EXTRAS_URL);
            if (mUrl != null) {
                if (mUrl.startsWith("market://")) {
                    MarketUtils.openMarket(BrowserActivity.this, mUrl, null);
                    if (getExtraExitGP()) {
                        exitForStartGP();
                    }
                } else if (isWebUrl(mUrl)) {
                    mWebView.loadUrl(mUrl);
                } else {
                    Logger.info(TAG, "Unsupported url scheme: " + Uri.parse(mUrl).getScheme());
                }
            }
            Map<String, String> extraMap = new LinkedHashMap<>();
            extraMap.put("url", mUrl);
            mExtraMap = extraMap;
            updateScreenStyle(mUrl);
        } catch (Exception e) {
            final String msg = TAG + " Unsupported: " + mUrl;
            if (StatsReporter.sInstance != null) {
                TaskHelper.post(new ErrorReportTask(this, msg));
            }
        }
    }

    private static boolean isWebUrl(String url) {
        if (url.startsWith("about:blank")) {
            return true;
        }
        final String scheme = Uri.parse(url).getScheme();
        return scheme != null && HTTP_SCHEMES.contains(scheme.toLowerCase(Locale.ROOT));
    }

    /**
     * onReceivedError loads an empty page over the failed one, so stepping back returns to the
     * failed URL before the error view is hidden and the WebView is shown again.
     */
    private void onErrReload() {
        mWebView.goBack();
        mErrorView.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
    }

    /**
     * Schedules finish() through TaskHelper instead of calling it directly from the URL handling
     * path.
     */
    private void exitForStartGP() {
        TaskHelper.schedule(new TaskHelper.Callback() {
            @Override
            public void onResult(Exception e) {
                BrowserActivity.this.finish();
            }
        }, 0L, 1L);
    }

    /**
     * Returns the exit extra when present and false otherwise, including when reading the intent
     * throws.
     */
    private boolean getExtraExitGP() {
        boolean result = false;
        try {
            Intent intent = getIntent();
            if (intent.hasExtra(KEY_EXTRA_GP_EXIT)) {
                return intent.getBooleanExtra(KEY_EXTRA_GP_EXIT, false);
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    private void updateScreenStyle(String url) {
        if (url == null) {
            return;
        }
        Map<String, String> params = UrlParser.parseParams(url);

        String action = null;
        if (params != null && params.containsKey(KEY_TITLE_BAR)) {
            action = params.get(KEY_TITLE_BAR);
        }

        String screen = null;
        if (params != null && params.containsKey(KEY_SCREE)) {
            screen = params.get(KEY_SCREE);
        }

        if (VALUE_HIDE.equals(action)) {
            hideTitleBar();
        }
        if (VALUE_VERTICAL.equals(screen)) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (VALUE_HORIZONTAL.equals(screen)) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * Starts a span only when none is running, so repeated calls such as onCreate followed by
     * onResume keep the first start time.
     */
    private void startViewing() {
        if (mStartTime != 0L) {
            return;
        }
        mStartTime = System.currentTimeMillis();
    }

    /**
     * Adds the running span to the total and marks the timer stopped. A second call without a
     * start in between adds nothing.
     */
    private void pauseViewing() {
        if (mStartTime == 0L) {
            return;
        }
        mTotalDuration += System.currentTimeMillis() - mStartTime;
        mStartTime = 0L;
    }

    /**
     * Null or empty values are skipped; a repeated key replaces the earlier value in the result
     * extras.
     */
    public void appendResultExtra(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            if (mOnResultExtras == null) {
                mOnResultExtras = new HashMap<>();
            }
            mOnResultExtras.put(key, value);
        }
    }

    /**
     * Returns whether a back step was taken. It refuses while a custom view is shown or while the
     * error view is visible, so the back key and left button do not return to the failed URL
     * through the history.
     */
    public boolean goBack() {
        if (inCustomView()) {
            return false;
        }
        if (mWebView.canGoBack()) {
            if (mErrorView.getVisibility() == View.VISIBLE) {
                return false;
            }
            mWebView.goBack();
            return true;
        }
        return false;
    }

    private boolean goForward() {
        if (inCustomView()) {
            return false;
        }
        if (mWebView.canGoForward()) {
            mWebView.goForward();
            return true;
        }
        return false;
    }


    /**
     * Callers that change link routing must change both shouldOverrideUrlLoading overloads, which
     * repeat the same steps for the string and request variants.
     */
    public final class BrowserWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The first outcome is recorded only for errors on the intent's own URL. Connect and
            // proxy-authentication errors count as no network; all other codes count as a wrong
            // URL.
            if (!TextUtils.isEmpty(view.getOriginalUrl()) && mUrl.equals(view.getOriginalUrl())) {
                if (errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_PROXY_AUTHENTICATION) {
                    mFirstFailedMsg = "Network error";
                    mFirstResult = "failed_no_network";
                } else {
                    mFirstFailedMsg = "The url is wrong";
                    mFirstResult = "failed";
                }
            }
            mWebView.setVisibility(View.GONE);
            mErrorView.setVisibility(View.VISIBLE);
            final Pair<Boolean, Boolean> res = NetUtils.getNetworkState(view.getContext());
            // With a connection the message is a timeout; without one the connectivity receiver is
            // armed to retry when the network returns.
            if (res.first || res.second) {
                // timeout
                mErrorViewText.setText(R.string.common_hybrid_web_timeout);
            } else {
                // error
                mShouldReloadForConnected = true;
                mErrorViewText.setText(R.string.common_hybrid_web_error);
            }

            // Replaces the failed page with empty HTML so the WebView's own error page is not left
            // behind it; onErrReload later steps back past this entry.
            view.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("market://")) {
                MarketUtils.openMarket(BrowserActivity.this, url, null);
                if (getExtraExitGP()) {
                    exitForStartGP();
                }
                return true;
            }
            if (url.startsWith("dailynewss://")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            if (url.startsWith("gojek://")) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception exception) {
                    ToastCompat.show(R.string.coda_open_gojek_failed);
                }
                return true;
            }
            if (url.startsWith("intent://download")) {
                return true;
            }
            if (url.startsWith("intent://play")) {
                return true;
            }
            try {
                final String scheme = Uri.parse(url).getScheme();
                // Any other non-web scheme is handed to the system as a VIEW intent. The WebView
                // then steps back when its history index is above zero, and otherwise the activity
                // finishes since no page is left to show.
                if (!HTTP_SCHEMES.contains(scheme) && !url.startsWith("about:blank")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    if (mWebView != null) {
                        if (mWebView.copyBackForwardList().getCurrentIndex() > 0) {
                            mWebView.goBack();
                        } else {
                            finish();
                        }
                    }
                    return true;
                }
            } catch (Exception e) {
                Logger.debug("Hybrid", e.getLocalizedMessage());
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Request-based overload with the same routing as the string version above; it ends by
         * passing the string URL to the superclass.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (url.startsWith("market://")) {
                MarketUtils.openMarket(BrowserActivity.this, url, null);
                if (getExtraExitGP()) {
                    exitForStartGP();
                }
                return true;
            }
            if (url.startsWith("dailynewss://")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            if (url.startsWith("gojek://")) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception exception) {
                    ToastCompat.show(R.string.coda_open_gojek_failed);
                }
                return true;
            }
            if (url.startsWith("intent://download")) {
                return true;
            }
            if (url.startsWith("intent://play")) {
                return true;
            }
            try {
                final String scheme = Uri.parse(url).getScheme();
                if (!HTTP_SCHEMES.contains(scheme) && !url.startsWith("about:blank")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    if (mWebView != null) {
                        if (mWebView.copyBackForwardList().getCurrentIndex() > 0) {
                            mWebView.goBack();
                        } else {
                            finish();
                        }
                    }
                    return true;
                }
            } catch (Exception e) {
                Logger.debug("Hybrid", e.getLocalizedMessage());
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * The close button is shown only when there is history to go back through; the progress
         * bar appears for each page start before the hook runs.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (mWebView.canGoBack()) {
                getCloseView().setVisibility(View.VISIBLE);
            } else {
                getCloseView().setVisibility(View.GONE);
            }
            mProgressBar.setVisibility(View.VISIBLE);
            handlePageStarted(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mWebView.canGoBack()) {
                getCloseView().setVisibility(View.VISIBLE);
            } else {
                getCloseView().setVisibility(View.GONE);
            }
            mProgressBar.setVisibility(View.GONE);
            // Marks success only when no error was recorded first, so a failure followed by a
            // finished empty page keeps its failure result.
            if (TextUtils.isEmpty(mFirstResult)) {
                mFirstResult = "success";
            }
        }

    }

    /**
     * Hook called on each page start, with no default behaviour; subclasses may override it.
     */
    public void handlePageStarted(String url) {
    }

    /**
     * Video Player callback
     */
    public final class BrowserWebChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            boolean isMultiple = false;
            if (fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                isMultiple = true;
            }
            openFileChooserImpl(null, filePathCallback, isMultiple);
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, final String message, JsResult result) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    DialogBuilder builder = ConfirmDialogFragment.builder(false);
                    builder.args.putString("msg", message);
                    builder.show(BrowserActivity.this, "", null);
                }
            };
            runOnUiThread(runnable);
            {
                result.confirm();
                return true;
            }
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            mProgressBar.setProgress(progress);
            // The bar's max is 100 from onCreate, so reaching 100 means the load is complete and
            // the bar is hidden.
            if (progress == 100) {
                mProgressBar.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, progress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (TextUtils.isEmpty(mWebTitle)) {
                getTitleView().setText(title);
            }
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            Logger.debug(TAG, "onShowCustomView, requestedOrientation : " + requestedOrientation);
            onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Only one custom view is shown at a time; a second request is dismissed at once
            // through its callback.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The custom view replaces the WebView container and the title bar until
            // onHideCustomView; mCustomView being non-null is what inCustomView reports.
            mCustomView = view;
            mWebViewContainer.setVisibility(View.GONE);
            hideTitleBar();
            mCustomViewContainer.setVisibility(View.VISIBLE);
            mCustomViewContainer.addView(view);
            mCustomViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Does nothing when no custom view is shown, so hideCustomView can be called more than
            // once. Otherwise it restores the WebView, title bar and status bar view, removes the
            // custom view and tells the WebView it is hidden.
            if (mCustomView == null) {
                return;
            }
            mWebViewContainer.setVisibility(View.VISIBLE);
            showTitleBar();
            StatusBarTint tint = getSystemBarTintController().tint;
            if (tint != null && tint.statusBarAvailable) {
                tint.statusBarView.setVisibility(View.VISIBLE);
            }
            mCustomViewContainer.setVisibility(View.GONE);
            mCustomView.setVisibility(View.GONE);
            mCustomViewContainer.removeView(mCustomView);
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
        }

        private View loadingProgressView;

        @Override
        public View getVideoLoadingProgressView() {
            // The video loading view is inflated once and then reused for every later request.
            if (loadingProgressView == null) {
                loadingProgressView = LayoutInflater.from(BrowserActivity.this).inflate(R.layout.browser_video_progress, null);
            }
            return loadingProgressView;
        }
    }

    /**
     * Full screen hides the title bar and buttons; leaving it shows the buttons again only if the
     * intent asked for them.
     */
    public void setFullScreen(boolean enable) {
        if (enable) {
            hideTitleBar();
            mOptionArea.setVisibility(View.GONE);
        } else {
            showTitleBar();
            if (mShowOption) {
                mOptionArea.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only for the video content type does rotating to landscape switch to full screen and
        // rotating back leave it.
        if (mTypeStr != null && mTypeStr.equals(ContentType.VIDEO.toString())) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.setFullScreen(true);
            } else {
                this.setFullScreen(false);
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == R.id.btn_back) {
                goBack();
            } else if (id == R.id.btn_forward) {
                goForward();
            } else if (id == R.id.btn_share) {
                openShareDialog();
            } else if (id == R.id.btn_refresh) {
                mWebView.reload();
            } else if (id == R.id.btn_open) {
                openByBrowser();
            } else if (id == R.id.error_view) {
                // retry action
                Pair<Boolean, Boolean> results = NetUtils.getNetworkState(v.getContext());
                if (!results.first && !results.second) {
                    NetworkSettings.openSystemNetworkSettings(BrowserActivity.this);
                } else {
                    onErrReload();
                }
            }
        }
    };

    /**
     * Opens the intent's original URL, not the page now shown, in another app; if no app handles
     * it, nothing happens.
     */
    private void openByBrowser() {
        Intent intent = getIntent();
        String url = intent.getStringExtra(KEY_EXTRAS_URL);
        Uri uri = Uri.parse(url);
        Intent webSoonActivity = new Intent();
        webSoonActivity.setAction(Intent.ACTION_VIEW);
        webSoonActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        webSoonActivity.setData(uri);
        try {
            startActivity(webSoonActivity);
        } catch (ActivityNotFoundException ignore) {
        }
    }

    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
    }

    public boolean inCustomView() {
        return (mCustomView != null);
    }

    /**
     * Sends one report with the time since onCreate, the intent URL, first outcome, failure
     * message and current page URL, then clears these fields.
     */
    private void statsWebShowResult() {
        if (mWebView != null) {
            StatsReporter.report(
                    BrowserActivity.this,
                    "Web_ShowResult",
                    EventReporter.buildParams(
                            SystemClock.elapsedRealtime() - mEnterTime,
                            "",
                            mUrl,
                            mFirstResult,
                            mFirstFailedMsg,
                            mWebView.getUrl(),
                            ""));
        }
        mFirstResult = "";
        mFirstFailedMsg = "";
        mEnterTime = 0;
    }

    /**
     * Runs only when the quit action extra matches "qa_start_app", ignoring case, and only if
     * AppRuntime provides a HybridInjectInterface.
     */
    private void quitToStartApp() {
        if (!TextUtils.isEmpty(mQuitOption) && mQuitOption.equalsIgnoreCase(QUIT_ACTION_START_APP)) {
            HybridInjectInterface hybridInjectInterface = AppRuntime.getHybridInjectInterface();
            if (hybridInjectInterface != null) {
                hybridInjectInterface.quitToStartApp(BrowserActivity.this, "share_fm_browser_push");
            }
        }
    }
}
