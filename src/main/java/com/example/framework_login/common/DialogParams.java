/*
 * Holds the texts and switches a confirm dialog shows, filled in one pass from a Bundle by
 * parseArguments.
 */
package com.example.framework_login.common;

import android.os.Bundle;

/** What a ConfirmDialogFragment shows, read from its arguments. */
public class DialogParams {
    public String title;
    public String msg;
    public CharSequence richMsg;
    public String okText;
    public String cancelText;
    public boolean showCancelBtn = true;
    public boolean showCheckBox;
    /** -1 leaves the layout's own checkbox image. */
    public int checkboxImgRes = -1;
    public String checkboxInfo;
    /** 0 leaves the layout's own button colour. */
    public int buttonColor;

    /**
     * args must be non-null since it is read directly. Absent keys leave the strings and richMsg
     * null, while showCancelBtn, showCheckBox, checkboxImgRes and buttonColor fall back to true,
     * false, -1 and 0, the same values as the field defaults.
     */
    public static DialogParams parseArguments(Bundle args) {
        DialogParams params = new DialogParams();
        params.title = args.getString("title");
        params.msg = args.getString("msg");
        params.richMsg = args.getCharSequence("rich_msg");
        params.okText = args.getString("ok_button");
        params.cancelText = args.getString("cancel_button");
        params.showCancelBtn = args.getBoolean("show_cancel", true);
        params.showCheckBox = args.getBoolean("show_checkbox", false);
        params.checkboxInfo = args.getString("checkbox_text");
        params.checkboxImgRes = args.getInt("checkbox_img_res", -1);
        params.buttonColor = args.getInt("button_color", 0);
        return params;
    }
}
