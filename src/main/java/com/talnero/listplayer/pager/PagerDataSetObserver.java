/*
 * Data-set observer whose onChanged only defers to the base DataSetObserver.
 */
package com.talnero.listplayer.pager;

import android.database.DataSetObserver;

public final class PagerDataSetObserver
        extends DataSetObserver {
    @Override
    public final void onChanged() {
        super.onChanged();
    }
}
