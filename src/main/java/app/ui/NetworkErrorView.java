/*
 * Shows an inflated error panel whose text, icons and retry action depend on whether the device
 * has a network connection when the panel is shown. LazyViewHolder.setShown inflates the layout
 * and calls bindViews, which looks up the child views and attaches retryListener. It then calls
 * onVisibilityChanged, which sets networkError and fills the views. retryListener reads
 * networkError to choose which ErrorViewListener callback a retry click reaches, so the listener
 * passed in must implement that interface for the casts to succeed.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.AppContextHolder;
import com.talnero.base.fragment.BaseRequestFragment;
import com.talnero.core.net.NetUtils;
import com.talnero.frame.R;

public final class NetworkErrorView extends LazyViewHolder {
    public ImageView errorIcon;
    public ImageView tagIcon;
    /**
     * True after the panel was last shown with no connection; false before the first show and
     * after a show with a connection.
     */
    public boolean networkError;
    public TextView errorMessage;
    public View retryButton;
    public ImageView retryIcon;
    public TextView retryText;
    /**
     * Holds the text colours the layout gave retryText, saved in bindViews so the connected path
     * can undo the white colour that the disconnected path sets.
     */
    private ColorStateList defaultRetryTextColors;
    public final View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            if (networkError) {
                ((ErrorViewListener) listener).onNetworkRetry();
            } else {
                ((ErrorViewListener) listener).onRetryRequested();
            }
        }
    };

    public interface ErrorViewListener extends LazyViewListener {
        void onCommonErrorShown();

        void onNetworkErrorShown();

        void onRetryRequested();

        void onNetworkRetry();
    }

    public static final class ErrorViewConfig {
    }

    @Override
    public final void bindViews(View contentView) {
        // The listener's onViewInflated runs inside this super call, before any of the fields
        // below are assigned.
        super.bindViews(contentView);
        errorIcon = (ImageView) contentView.findViewById(R.id.error_icon);
        tagIcon = (ImageView) contentView.findViewById(R.id.tag_icon);
        errorMessage = (TextView) contentView.findViewById(R.id.error_msg);
        retryButton = contentView.findViewById(R.id.retry_btn);
        retryIcon = (ImageView) contentView.findViewById(R.id.retry_icon);
        retryText = (TextView) contentView.findViewById(R.id.retry_text);
        // retryText and retryButton are used without checks, so the layout must contain both ids;
        // the three icon fields may be null and are checked before use.
        defaultRetryTextColors = retryText.getTextColors();
        retryText.setOnClickListener(retryListener);
        retryButton.setOnClickListener(retryListener);
    }

    public NetworkErrorView(View rootView, int stubId, int layoutId, BaseRequestFragment.ErrorViewCallback listener) {
        super(rootView, stubId, layoutId, listener);
    }

    @Override
    public final void onRetry() {
        // Unlike a retry click, this path always reports onRetryRequested, whatever networkError
        // holds.
        if (listener != null) {
            ((ErrorViewListener) listener).onRetryRequested();
        }
    }

    @Override
    public final void onVisibilityChanged(boolean show) {
        if (show) {
            // Passing 0 removes any background drawable from the panel root.
            inflatedView.setBackgroundResource(0);
            if (!isNetworkConnected(AppContextHolder.context)) {
                networkError = true;
                String message = AppContextHolder.context.getString(R.string.request_failed_network_msg);
                if (TextUtils.isEmpty(message)) {
                    errorMessage.setVisibility(8);
                } else {
                    errorMessage.setText(Html.fromHtml(message));
                }
                retryText.setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.white));
                retryText.setText(AppContextHolder.context.getString(R.string.common_load_error_set_network));
                if (retryIcon != null) {
                    retryIcon.setVisibility(8);
                }
                if (errorIcon != null) {
                    errorIcon.setVisibility(8);
                }
                if (tagIcon != null) {
                    int res = R.drawable.request_failed_wireless;
                    if (res > 0) {
                        tagIcon.setImageResource(res);
                    } else {
                        tagIcon.setVisibility(8);
                    }
                }
                ((ErrorViewListener) listener).onNetworkErrorShown();
                // Returning here skips the connected-path setup below, so only one of the two
                // shown notifications fires each time the panel is shown.
                return;
            }
            // The retry text colour is restored on this path to the colours the layout gave it.
            networkError = false;
            retryText.setTextColor(defaultRetryTextColors);
            String message2 = AppContextHolder.context.getString(R.string.video_list_item_error_msg);
            if (TextUtils.isEmpty(message2)) {
                errorMessage.setVisibility(8);
            } else {
                errorMessage.setText(Html.fromHtml(message2));
            }
            retryText.setText(AppContextHolder.context.getString(R.string.common_load_error_reload));
            if (retryIcon != null) {
                retryIcon.setVisibility(View.VISIBLE);
            }
            if (errorIcon != null) {
                errorIcon.setVisibility(8);
            }
            if (tagIcon != null) {
                int res = R.drawable.request_failed_common;
                if (res > 0) {
                    tagIcon.setImageResource(res);
                } else {
                    tagIcon.setVisibility(8);
                }
            }
            ((ErrorViewListener) listener).onCommonErrorShown();
        }
    }

    /**
     * Treats the device as connected when either Boolean from NetUtils.getNetworkState is true;
     * only when both are false does the network error path run.
     */
    private static boolean isNetworkConnected(Context ctx) {
        Pair pair = NetUtils.getNetworkState(ctx);
        return (Boolean) pair.first || (Boolean) pair.second;
    }
}
