/*
 * Shows a VAST companion ad either as HTML in a VastWebView sized from its tag or as an image
 * filling the frame, and uses the image whenever the web path yields no view. Clicks are handled
 * by WebClickListener and ImageClickListener, which read this view's listener through the static
 * accessor when the click happens. A listener set after setupView is therefore still used. Each
 * setupView call adds another child without removing earlier ones.
 */
package san.c;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.brivatix.R;
import com.brivatix.ads.SanImageLoader;

import san.av.ConvertHelper;
import san.av.VastVideoTag;
import san.av.VastWebView;
import san.bp.VastAd;
import san.k.VastAdUtils;

/**
 * 伴随视图类，继承自FrameLayout，主要用于处理广告视图和相关交互
 * 它提供了设置视图内容的功能，并支持添加WebView和ImageView两种模式
 * 同时处理一些点击事件和回调处理
 */
public final class CompanionView extends FrameLayout {

    private CompanionViewListener companionViewListener;

    /**
     * 构造函数，创建CompanionView实例
     *
     * @param context 上下文对象
     */
    public CompanionView(@NonNull Context context) {
        super(context);
    }

    /**
     * 设置视图内容，可以选择使用WebView或ImageView来显示广告内容
     *
     * @param useWebView 是否使用WebView来显示内容
     * @param vastAd     包含广告内容的信息对象
     * @param type       广告类型参数
     */
    public final void setupView(boolean useWebView, VastAd vastAd, int type) {
        if (useWebView) {
            VastWebView view = null;
            ConvertHelper vastAssetsContent = VastAdUtils.getVastAssetsContent(vastAd);
            if (vastAssetsContent != null) {
                // Type 1 selects tag variant 1, and any other type value selects variant 2.
                VastVideoTag vastVideoTag = vastAssetsContent.getVastVideoTag(type == 1 ? 1 : 2);
                if (vastVideoTag != null) {
                    view = VastWebView.create(getContext(), vastVideoTag.getContent());
                    view.setVastWebViewClickListener(new WebClickListener(this));
                    view.setWebViewClient(new CompanionWebViewClient(this));

                    // Converts dp to pixels with rounding: a width of 301 at density 1.5 gives
                    // 451.5 + 0.5 = 452.
                    int width = (int) (vastVideoTag.getWidth()
                            * getContext().getResources().getDisplayMetrics().density + 0.5f);
                    int height = (int) (vastVideoTag.getHeight()
                            * getContext().getResources().getDisplayMetrics().density + 0.5f);
                    LayoutParams params = new LayoutParams(width, height);
                    params.gravity = Gravity.CENTER;
                    view.setLayoutParams(params);
                }
            }
            // view is still null when the ad has no assets content or no matching tag, and the
            // code then falls through to the image path.
            if (view != null) {
                addView(view);
                // Returning here keeps the image view from also being added on top of the web
                // view.
                return;
            }
        }
        // Also reached when useWebView is false.
        addImageView(vastAd);
    }

    /**
     * 向FrameLayout中添加ImageView用于显示广告图片
     *
     * @param vastAd 包含广告图片的信息对象
     */
    private void addImageView(VastAd vastAd) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // getCompanionImage must return non-null here because its URL is read directly, and black
        // is passed as the colour resource for the image load.
        SanImageLoader.getInstance().loadUri(getContext(), vastAd.getCompanionImage().getUrl(),
                imageView, R.color.san_black);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        imageView.setLayoutParams(params);
        addView(imageView);
        imageView.setOnClickListener(new ImageClickListener(this));
    }

    /**
     * 设置伴随视图监听器
     *
     * @param listener 伴随视图监听器
     */
    public final void setCompanionViewListener(CompanionViewListener listener) {
        this.companionViewListener = listener;
    }

    /**
     * 返回当前设置的伴随视图监听器
     *
     * @param viewListener 当前CompanionView实例
     * @return 伴随视图监听器
     */
    public static CompanionViewListener getCompanionViewListener(CompanionView viewListener) {
        // Returns null when no listener has been set, which the click handlers check before
        // acting.
        return viewListener.companionViewListener;
    }

    /**
     * 伴随视图监听器接口定义
     */
    public interface CompanionViewListener {
    }
}
