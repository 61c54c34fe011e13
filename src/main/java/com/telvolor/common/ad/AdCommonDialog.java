/*
 * Base type for ad dialogs that adds nothing to BaseDialog.
 */
package com.telvolor.common.ad;

import com.telvolor.common.widget.BaseDialog;

public class AdCommonDialog extends BaseDialog {
}
