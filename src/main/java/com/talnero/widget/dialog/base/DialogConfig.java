/*
 * Mutable holder for every value that readArguments extracts from the argument bundle. Fields left
 * at -1 (layout, checkbox image and both button colors) mean unset, and bindButtons applies a
 * color only when it is above zero.
 */
package com.talnero.widget.dialog.base;

public final class DialogConfig {
    public int layout = -1;
    public boolean showCheckbox = false;
    public boolean cancelable = true;
    public boolean showFlatButton = true;
    public boolean showCancel = true;
    public CharSequence richMessage;
    public int selectPosition = 0;
    public String[] selectTitles;
    public String[] selectMessages;
    public int checkboxImageRes = -1;
    public String message;
    public int contentImage;
    public String checkboxText;
    public boolean[] selectChecks;
    public int okColor = -1;
    public String title;
    public int cancelColor = -1;
    public String okButton;
    public String cancelButton;

    public DialogConfig() {
    }
}
