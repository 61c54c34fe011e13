/*
 * Builds a full-screen image ad view. It inflates the shared full-screen layout, wires the top
 * bar's close button to the close callback, sizes the foreground frame from the ad's layout info
 * and fills it with a center-cropped image loaded by URI. Taps on the foreground are both reported
 * as frame-relative positions through the touch listener and forwarded as clicks through the click
 * listener. createView must run before refreshTopView, updateMessage or loadUrl, because those use
 * the top bar it binds.
 */
package san.bi;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brivatix.R;
import com.brivatix.ads.SanImageLoader;
import com.brivatix.mads.view.AdTopView;

public final class ImageAdView extends BaseFullScreenView {
    private AdTopView adTopView;
    private void attachTo(View view) {
        performClick(view.getContext());
    }

    public static void closeAd(ImageAdView betweenAd) {
        betweenAd.notifyClose();
    }

    public static void bindViewTo(ImageAdView betweenAd, View view) {
        betweenAd.attachTo(view);
    }

    /**
     * Does nothing when no close callback has been set.
     */
    private void notifyClose() {
        BaseFullScreenView.CloseCallback runnable = this.closeCallback;
        if (runnable != null) {
            runnable.onClose();
        }
    }

    @Override
    public final void refreshTopView() {
        adTopView.refresh();
    }

    private void bindTopView(View view) {
        adTopView = (AdTopView) view.findViewById(R.id.ad_top_view);
        adTopView.setAdFormat(this.adFormat);
        // The close button routes through closeAd, so closing only reaches the close callback when
        // one is set.
        adTopView.setOnFinishClickListener(() -> closeAd(this));
    }

    @Override
    public final void destroy() {
        // 空实现
    }

    @Override
    public final void updateMessage(String str) {
        adTopView.updateMessage(str);
    }

    @Override
    public final void loadUrl(String str) {
        adTopView.showMessage(str);
    }

    @Override
    public final Point getPageSize(int i) {
        // The page size is fixed and ignores the argument.
        return new Point(720, 1067);
    }

    @Override
    public final View createView(Context context) {
        // Returns null without inflating anything when ad info or its layout info is missing, so
        // callers must handle a null view.
        if (getAdInfo() == null || getAdInfo().getLayoutInfo() == null) {
            return null;
        }
        View inflate = View.inflate(context, R.layout.san_full_screen_layout, null);
        final FrameLayout foreground = (FrameLayout) inflate.findViewById(R.id.fl_foreground);
        bindTopView(inflate);
        bindView(inflate);
        san.model.LayoutInfo layoutInfo = getAdInfo().getLayoutInfo();
        // widthRatio is truncated to an int before it is passed on.
        initWebView(context, (int) layoutInfo.widthRatio);
        RelativeLayout.LayoutParams layoutParams;
        // Display mode 1 fills the parent in both directions; any other mode keeps full width and
        // takes its height from getViewSize().
        if (layoutInfo.displayMode == 1) {
            layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(-1, getViewSize().y);
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        foreground.setLayoutParams(layoutParams);
        foreground.setOnClickListener(view -> bindViewTo(this, view));
        foreground.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                int[] iArr = new int[2];
                foreground.getLocationOnScreen(iArr);
                // Action 1 is ACTION_UP. Subtracting the frame's on-screen origin gives
                // frame-relative coordinates: a raw tap at (400, 900) on a frame at (0, 200)
                // passes (400, 700).
                if (motionEvent.getAction() == 1) {
                    handleTouch((int) motionEvent.getRawX() - iArr[0], (int) motionEvent.getRawY() - iArr[1]);
                }
                // Returning false leaves the event unconsumed, so the click listener still
                // receives the same tap.
                return false;
            }
        });
        Context context2 = foreground.getContext();
        ImageView imageView = new ImageView(context2);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        SanImageLoader.getInstance().loadUri(context2, getAdInfo().getLayoutInfo().getImageUrl(), imageView);
        // Index 0 places the image beneath any children already in the frame.
        foreground.addView(imageView, 0, new FrameLayout.LayoutParams(-1, -1));
        return inflate;
    }
}
