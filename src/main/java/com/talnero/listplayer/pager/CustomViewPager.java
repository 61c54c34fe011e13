/*
 * Keeps the pager's own page-change hook pointed at an internal listener, which records the
 * selected position in mCurrentItem and forwards scroll-state, scroll-offset and selection events
 * to one external listener held by setOnPageChangeListener. It also ties mDataSetObserver to the
 * adapter's lifetime: setAdapter moves the registration from the old adapter to the new one and
 * snapshots the item count, and attaching to or detaching from the window registers or unregisters
 * it. The mObserverRegistered flag keeps these calls from registering or unregistering twice.
 */
package com.talnero.listplayer.pager;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CustomViewPager
        extends ViewPager {
    /**
     * The adapter the observer is registered on, kept apart from super's adapter so unregistering
     * still targets the old adapter after super.setAdapter has replaced it.
     */
    PagerAdapter mPagerAdapter;
    DataSetObserver mDataSetObserver;
    /**
     * True while mDataSetObserver is registered with mPagerAdapter; both helpers check and flip it
     * before calling the adapter.
     */
    boolean mObserverRegistered;
    /**
     * The external listener that receives forwarded events; null means events are only tracked
     * internally.
     */
    OnPageChangeListener mOnPageChangeListener;
    SimpleOnPageChangeListener mSimpleOnPageChangeListener;
    /**
     * Snapshot of the adapter's count, set only in setAdapter.
     */
    int mItemCount = 0;
    /**
     * Position last reported through onPageSelected; starts at 0.
     */
    int mCurrentItem = 0;

    public CustomViewPager(Context paramContext) {
        // Delegates so that every construction path runs init.
        this(paramContext, null);
    }

    /**
     * Must run once the ViewPager is built, because it installs the internal listener through
     * setOnPageChangeListener.
     */
    private void init() {
        this.mDataSetObserver = new PagerDataSetObserver();
        // Internal listener that tracks the current item and forwards events to the external listener
        this.mSimpleOnPageChangeListener = new SimpleOnPageChangeListener() {
            public final void onPageScrollStateChanged(int paramAnonymousInt) {
                super.onPageScrollStateChanged(paramAnonymousInt);
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(paramAnonymousInt);
                }
            }

            public final void onPageScrolled(int paramAnonymousInt1, float paramAnonymousFloat, int paramAnonymousInt2) {
                super.onPageScrolled(paramAnonymousInt1, paramAnonymousFloat, paramAnonymousInt2);
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(paramAnonymousInt1, paramAnonymousFloat, paramAnonymousInt2);
                }
            }

            public final void onPageSelected(int paramAnonymousInt) {
                super.onPageSelected(paramAnonymousInt);
                // Stored before forwarding, so the external listener sees the new position if it
                // reads mCurrentItem.
                CustomViewPager.this.mCurrentItem = paramAnonymousInt;
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(paramAnonymousInt);
                }
            }
        };
        // Routed through the override below, which recognises the internal listener by identity
        // and passes it on to super.
        setOnPageChangeListener(this.mSimpleOnPageChangeListener);
    }

    /**
     * Does nothing when there is no adapter or the observer is already registered.
     */
    private void registerInternalDataSetObserver() {
        if (mPagerAdapter != null) {
            if (!mObserverRegistered) {
                mObserverRegistered = true;
                mPagerAdapter.registerDataSetObserver(mDataSetObserver);
            }
        }
    }

    private void unregisterInternalDataSetObserver() {
        if (mPagerAdapter != null) {
            if (mObserverRegistered) {
                mObserverRegistered = false;
                mPagerAdapter.unregisterDataSetObserver(mDataSetObserver);
            }
        }
    }

    /**
     * Returns 0 when no adapter is set.
     */
    public int getCount() {
        if (getAdapter() == null) {
            return 0;
        }
        PagerAdapter localPagerAdapter = getAdapter();
        if (localPagerAdapter == null) {
            return 0;
        }
        return localPagerAdapter.getCount();
    }

    public OnPageChangeListener getOnPageChangeListener() {
        return mOnPageChangeListener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerInternalDataSetObserver();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterInternalDataSetObserver();
    }

    @Override
    public void setAdapter(PagerAdapter paramPagerAdapter) {
        // Super is updated first, but mPagerAdapter still holds the old adapter for the unregister
        // step. For example, going from adapter X to Y removes the observer from X, adds it to Y
        // and sets mItemCount to Y's count. Passing null unregisters, skips registering and sets
        // mItemCount to 0.
        super.setAdapter(paramPagerAdapter);
        unregisterInternalDataSetObserver();
        mPagerAdapter = paramPagerAdapter;
        registerInternalDataSetObserver();
        mItemCount = getCount();
    }

    // Only the internal listener is registered with the pager; any other listener is stored and receives forwarded events
    @Override
    public void setOnPageChangeListener(OnPageChangeListener paramOnPageChangeListener) {
        // Compared by reference, so only the exact internal instance reaches super.
        if (paramOnPageChangeListener == mSimpleOnPageChangeListener) {
            super.setOnPageChangeListener(paramOnPageChangeListener);
            return;
        }
        // Replaces any earlier external listener; passing null stops forwarding.
        mOnPageChangeListener = paramOnPageChangeListener;
    }

    public CustomViewPager(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        init();
    }
}
