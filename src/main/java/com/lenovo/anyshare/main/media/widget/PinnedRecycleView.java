/*
 * A RecyclerView that keeps a reference to a sticky view and registers its own scroll listener
 * only while that view is non-null. setStickyView is the switch: passing a view attaches the
 * listener, and passing null detaches it.
 */
package com.lenovo.anyshare.main.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class PinnedRecycleView extends RecyclerView {

    private static final String TAG = "CI.PinnedRecycleView";
    /**
     * Kept by setStickyView; its null state decides whether mOnScrollListener is registered.
     */
    private View mStickyView;
    private PinnedListener mListener;

    public PinnedRecycleView(Context context) {

        super(context);

    }

    public PinnedRecycleView(Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);

    }

    public PinnedRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

    }

    /**
     * This single instance is what setStickyView adds and removes, so both calls refer to the same
     * listener object.
     */
    private OnScrollListener mOnScrollListener = new OnScrollListener() {

        @Override

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }

    };



    public void setPinnedListener(PinnedListener listener) {

    }


    public void setStickyView(View stickyView) {

        mStickyView = stickyView;

        // Clearing the sticky view with null also stops scroll callbacks to this view.
        if(null == mStickyView){

            removeOnScrollListener(mOnScrollListener);

        }else {

            addOnScrollListener(mOnScrollListener);

        }

    }



    public interface PinnedListener {

    }

}
