/*
 * ContextWrapper subclass whose only constructor is protected and wraps a null base context.
 */
package com.gallatra.login.util.smsretriever;

import android.content.ContextWrapper;

public class AppSignatureHelper extends ContextWrapper {

    protected AppSignatureHelper() {
        super(null);
    }
}
