/*
 * Delays inflating a ViewStub-backed layout until it is first shown, then toggles its visibility
 * and lets subclasses react. setShown drives the flow: the first visible call inflates the stub,
 * then bindViews wires the content and notifies the listener. Every later call only flips
 * visibility and calls onVisibilityChanged.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import viewutil.ClickUtil;

public class LazyViewHolder {
    /**
     * Starts at 0 in the constructor, so a caller must set it before the first visible setShown
     * call; bindViews reads it once, right after inflation.
     */
    public int clipMode;
    public final View rootView;
    public final int stubId;
    public final LazyViewListener listener;
    public View inflatedView;
    public final int layoutId;

    public interface LazyViewListener {
        void onViewInflated(View view);
    }

    public LazyViewHolder(View rootView, int stubId, int layoutId, LazyViewListener listener) {
        this.clipMode = 0;
        this.rootView = rootView;
        this.stubId = stubId;
        this.layoutId = layoutId;
        this.listener = listener;
    }

    public final void setShown(boolean visible) {
        // Hiding before anything is inflated does nothing. If the stub is missing or layoutId is
        // not positive, inflatedView stays null and the next visible call tries again.
        if (visible && inflatedView == null && rootView != null && stubId > 0) {
            ViewStub stub = (ViewStub) rootView.findViewById(stubId);
            if (layoutId > 0 && stub != null) {
                stub.setLayoutResource(layoutId);
                inflatedView = stub.inflate();
                bindViews(inflatedView);
            }
        }
        if (inflatedView != null) {
            inflatedView.setVisibility(visible ? 0 : 8);
            onVisibilityChanged(visible);
        }
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void onRetry() {
        throw null;
    }

    public void bindViews(View contentView) {
        if (clipMode != 0 && inflatedView != null) {
            // A negative offset draws outside the parent, so clipping is turned off.
            if (clipMode < 0) {
                ViewGroup parent = (ViewGroup) inflatedView.getParent();
                parent.setClipChildren(false);
                parent.setClipToPadding(false);
            }
            ClickUtil.applyOffset(inflatedView, clipMode);
        }
        if (listener != null) {
            listener.onViewInflated(contentView);
        }
    }
}
