/*
 * Turns a Bundle of dialog arguments into a DialogConfig and binds that config onto a dialog
 * layout. readArguments must run first, because isCancelable and the binding methods read config.
 * bindView fills the title, then the message, then the OK and Cancel buttons, attaching listeners
 * that call confirm or cancel. Both of those dismiss the owning fragment and report a stats click
 * path. The fragment must therefore be set before any click, and context must be set before a
 * button color is applied.
 */
package com.talnero.widget.dialog.base;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talnero.widget.R;

public abstract class DialogPresenter implements DialogContract {
    /**
     * Owning fragment, which confirm and cancel dismiss and then give the click path.
     */
    public BaseDialogFragment fragment;
    public DialogConfig config;
    public Context context;

    public DialogPresenter() {
    }

    @Override
    public boolean isCancelable() {
        // Returns false while config is still null, that is, before readArguments has built one.
        return config!=null && config.cancelable;
    }

    @Override
    public void bindView(final View view) {
        View title = view.findViewById(R.id.title_text);
        if (title != null) {
            // A null or empty title hides the title view instead of showing blank text.
            if (!TextUtils.isEmpty(this.config.title)) {
                TextView titleView = (TextView) title;
                titleView.setText(this.config.title);
            } else {
                title.setVisibility(View.GONE);
            }
        }

        bindMessage(view);
        bindButtons(view);
    }

    /**
     * Dismisses first and then reports "/ok" through statsPopupClick; subclasses can override it
     * to act on confirmation.
     */
    public void confirm() {
        fragment.dismiss();
        fragment.statsPopupClick("/ok");
    }

    public void cancel() {
        fragment.dismiss();
        fragment.statsPopupClick("/cancel");
    }

    /**
     * Builds a fresh DialogConfig, so keys missing from args take the DialogConfig defaults, not
     * earlier values. A null bundle leaves the current config untouched.
     */
    public void readArguments(final Bundle args) {
        if (null == args) {
            return;
        }
        DialogConfig config = new DialogConfig();
        if (args.containsKey("layout")) {
            config.layout = args.getInt("layout");
        }
        if (args.containsKey("title")) {
            config.title = args.getString("title");
        }
        if (args.containsKey("msg")) {
            config.message = args.getString("msg");
        }
        if (args.containsKey("sub_msg")) {
            args.getString("sub_msg");
        }
        if (args.containsKey("rich_msg")) {
            config.richMessage = args.getCharSequence("rich_msg");
        }
        if (args.containsKey("ok_button")) {
            config.okButton = args.getString("ok_button");
        }
        if (args.containsKey("cancel_button")) {
            config.cancelButton = args.getString("cancel_button");
        }
        if (args.containsKey("show_cancel")) {
            config.showCancel = args.getBoolean("show_cancel");
        }
        if (args.containsKey("show_checkbox")) {
            config.showCheckbox = args.getBoolean("show_checkbox");
        }
        if (args.containsKey("checkbox_text")) {
            config.checkboxText = args.getString("checkbox_text");
        }
        if (args.containsKey("checkbox_img_res")) {
            config.checkboxImageRes = args.getInt("checkbox_img_res");
        }
        if (args.containsKey("dialog_could_cancel")) {
            config.cancelable = args.getBoolean("dialog_could_cancel");
        }
        if (args.containsKey("dialog_select_position")) {
            config.selectPosition = args.getInt("dialog_select_position");
        }
        if (args.containsKey("content_img")) {
            config.contentImage = args.getInt("content_img");
        }
        if (args.containsKey("show_flat_button")) {
            config.showFlatButton = args.getBoolean("show_flat_button");
        }
        if (args.containsKey("dialog_select_titles")) {
            config.selectTitles = args.getStringArray("dialog_select_titles");
        }
        if (args.containsKey("dialog_select_message")) {
            config.selectMessages = args.getStringArray("dialog_select_message");
        }
        if (args.containsKey("dialog_select_checks")) {
            config.selectChecks = args.getBooleanArray("dialog_select_checks");
        }
        if (args.containsKey("btn_color")) {
            // Sets both colors at once. The specific keys below are read afterwards and override
            // it: btn_color A plus btn_ok_color B gives OK B and Cancel A.
            config.okColor = config.cancelColor = args.getInt("btn_color");
        }
        if (args.containsKey("btn_ok_color")) {
            config.okColor = args.getInt("btn_ok_color");
        }
        if (args.containsKey("btn_cancel_color")) {
            config.cancelColor = args.getInt("btn_cancel_color");
        }
        // Assigned only after every key has been read, so the previous config stays in place until
        // the new one is complete.
        this.config = config;
    }

    /**
     * Each button is looked up by id first and then by tag, so layouts without the ids can still
     * supply buttons through tags.
     */
    public void bindButtons(final View root) {
        View okView = root.findViewById(R.id.quit_ok);
        if (okView == null) {
            okView = root.findViewWithTag("quit_ok");
        }
        if (okView != null) {
            // The view found must be a TextView, or the cast throws.
            final TextView ok = (TextView) okView;
            if (!TextUtils.isEmpty(this.config.okButton)) {
                ok.setText(this.config.okButton);
            }
            // Colors are resource ids, and values of zero or below (including the default -1) keep
            // the layout's own color.
            if (this.config.okColor > 0) {
                ok.setTextColor(this.context.getResources().getColor(this.config.okColor));
            }
            okView.setOnClickListener(new OkClickListener(this));
        }
        View cancelView = root.findViewById(R.id.quit_cancel);
        if (cancelView == null) {
            cancelView = root.findViewWithTag("quit_cancel");
        }
        if (cancelView != null) {
            // When showCancel is false, the cancel view is hidden and gets no text, no color and
            // no listener.
            if (!this.config.showCancel) {
                cancelView.setVisibility(View.GONE);
            } else {
                TextView cancel = (TextView) cancelView;
                if (!TextUtils.isEmpty(this.config.cancelButton)) {
                    cancel.setText(this.config.cancelButton);
                }
                if (this.config.cancelColor > 0) {
                    cancel.setTextColor(this.context.getResources().getColor(this.config.cancelColor));
                }
                cancelView.setOnClickListener(new CancelClickListener(this));
            }
        }
    }

    /**
     * The message view is found by id, then by tag, and the method does nothing if neither exists.
     */
    public final void bindMessage(final View content) {
        View messageView = content.findViewById(R.id.msg_view);
        if (messageView == null) {
            messageView = content.findViewWithTag("msg_view");
            if (messageView == null) {
                return;
            }
        }
        CharSequence message = "";
        try {
            // Newlines become <br> because HTML collapses them. A null message makes replaceAll
            // throw; that exception is swallowed and the message stays empty.
            message = Html.fromHtml(this.config.message.replaceAll("\n", "<br>"));
        } catch (Exception e) {
        }
        // An empty result, whether from no message or from failed parsing, hides the view.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            TextView messageText = (TextView) messageView;
            messageText.setText(message);
        }
    }

}
