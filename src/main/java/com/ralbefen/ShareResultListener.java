/*
 * Forwards a shared item to the wrapped callback and then dismisses the dialog it was built for.
 */
package com.ralbefen;

import com.ralbefen.defaultImpl.DefaultShareDialog;
import com.ralbefen.defaultImpl.ShareCallback;

public final class ShareResultListener implements ShareCallback<Object> {

    public final ShareCallback callback;

    public final DefaultShareDialog dialog;

    public ShareResultListener(ShareCallback callback, DefaultShareDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onShared(Object it) {
        // The callback runs before dismiss, so it sees the result while the dialog is still
        // showing.
        this.callback.onResult(it);
        this.dialog.dismiss();
    }
}
