/*
 * Builds and drives a native full-screen ad. createView inflates a layout, sizes a centered
 * foreground container from the placement's templateId, fills in the title, subtitle, button and
 * icon, and places a video or image in the container. The container and background start hidden
 * and are revealed by image-load callbacks. Those callbacks reach this class through the static
 * dispatch methods, which let helper listener classes call its private methods. Clicks go to card
 * or button actions on the base class, and touches record coordinates before the click fires.
 * setAdData and setAdFormat must run before createView.
 */
package san.fullscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ironsource.be_2;
import com.brivatix.R;
import com.brivatix.ads.SanImageLoader;
import com.brivatix.bridge.LayoutBridge;
import com.brivatix.mads.view.AdTopView;
import com.brivatix.mads.view.TextProgress;
import com.brivatix.utils.BitmapUtils;
import com.brivatix.utils.ConfigUtils;
import com.brivatix.utils.ContextHolder;
import com.telvolor.dailynews.business.reward.TaskRunnable;

import org.json.JSONObject;

import san.entity.AdData;
import san.entity.PlacementInfo;
import san.log.Logger;
import san.media.MediaView;
import san.support.AdDataHelper;

public final class NativeFullAdView extends BaseFullAdView {

    /**
     * Centered foreground container sized from getAdSize; it holds the video or image view.
     */
    private FrameLayout containerLayout;

    private ImageView backgroundView;
    private ImageView iconView;
    private TextView titleView;
    private TextView subTitleView;
    private TextProgress buttonView;
    /**
     * Outer background layout: it is always touch-tracked, but clickable only when
     * interstitial_click_area is 0.
     */
    private View bgView;
    private AdTopView topView;

    /**
     * 绑定广告视图点击事件响应
     */
    private void bindListeners(final Context context) {
        // One shared listener serves the icon, texts, container and background, so a tap on any of
        // them counts as a card click; the action button gets its own listener.
        be_2 clickListener = new be_2(3, this, context);
        iconView.setOnClickListener(clickListener);
        titleView.setOnClickListener(clickListener);
        subTitleView.setOnClickListener(clickListener);
        containerLayout.setOnClickListener(clickListener);
        backgroundView.setOnClickListener(clickListener);
        buttonView.setOnButtonClickListener(new androidx.privacysandbox.ads.adservices.java.internal.a_2(
            15, this,context));

        // Stays 1 when the config is absent or fails to parse, which leaves bgView without a click
        // listener; only 0 enlarges the click area to the whole background.
        int clickArea = 1;
        try {
            String config = ConfigUtils.getConfig(ContextHolder.getContext(), "mads_config");// adConfig
            if(!TextUtils.isEmpty(config)) {
                clickArea = new JSONObject(config).optInt("interstitial_click_area", 1);
            }
        } catch (Exception e) {
            Logger.error("MadsConfig", e);
        }
        if(clickArea==0)
            bgView.setOnClickListener(clickListener);

        // Every clickable view gets a touch listener, bgView included whatever clickArea is. An
        // OnTouchListener runs before the view's own click handling, so the touch point is
        // recorded before the action fires.
        listener.TouchHandler touchListener = new listener.TouchHandler(this, 3);
        iconView.setOnTouchListener(touchListener);
        titleView.setOnTouchListener(touchListener);
        subTitleView.setOnTouchListener(touchListener);
        containerLayout.setOnTouchListener(touchListener);
        backgroundView.setOnTouchListener(touchListener);
        buttonView.setOnTouchListener(touchListener);
        bgView.setOnTouchListener(touchListener);
    }

    private void invokeCloseListener() {
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    // 供外部监听器类调用的入口
    public static void dispatchButtonClick(NativeFullAdView view, Context context, boolean isCreative, boolean isSkip) {
        view.showCardButton(context, isCreative, isSkip);
    }

    public static void dispatchBackgroundBitmap(NativeFullAdView view, Bitmap bitmap) {
        view.setBackgroundBitmap(bitmap);
    }

    public static void dispatchContainerVisible(NativeFullAdView view, boolean bitmapAvailable) {
        view.setContainerVisible(bitmapAvailable);
    }

    public static void dispatchClose(NativeFullAdView view) {
        view.invokeCloseListener();
    }

    public static void dispatchViewClick(NativeFullAdView view, Context context, View v) {
        view.handleViewClick(context, v);
    }

    public static void dispatchBindTopView(NativeFullAdView view) {
        view.invokeBindTopView();
    }

    public static boolean dispatchTouch(NativeFullAdView view, View v, MotionEvent event) {
        return view.handleTouch(v, event);
    }

    /**
     * isSkip takes precedence over isCreative: skip passes -2, creative passes -3, and otherwise
     * -1 is passed, each with the cardbutton source.
     */
    private void showCardButton(Context context, boolean isCreative, boolean isSkip) {
        triggerAction(context, "cardbutton",
            isSkip ? -2 : (isCreative ? -3 : -1));
    }

    /**
     * 给背景图赋值
     */
    private void setBackgroundBitmap(Bitmap bitmap) {
        // The null check makes a bitmap that arrives after release do nothing.
        if (backgroundView != null) {
            backgroundView.setImageBitmap(bitmap);
            backgroundView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置广告视图容器可见性
     */
    private void setContainerVisible(boolean bitmapAvailable) {
        // The post happens only when a bitmap was obtained and the background view still exists;
        // the container is shown either way.
        if (bitmapAvailable && backgroundView != null) {
            backgroundView.post(new TaskRunnable(this, 6));
        }
        containerLayout.setVisibility(View.VISIBLE);
    }

    private void handleViewClick(Context context, View v) {
        triggerCardClick(context);
    }

    /**
     * Records raw screen coordinates only when the finger lifts. It returns false so the event is
     * not consumed and the click listener still fires.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            onTouch(x, y);
        }
        return false;
    }

    private void invokeBindTopView() {
        BitmapUtils.getViewBitmap(backgroundView, new ImageLoadListener(this));
    }

    public static AdTopView getTopView(NativeFullAdView view) {
        return view.topView;
    }

    private void bindTopView(View containerView) {
        topView = containerView.findViewById(R.id.ad_top_view);
        topView.setAdFormat(adFormat);
        topView.setOnFinishClickListener(new CloseClickListener(this, 0));
    }

    private void bindAdInfo(Context context, PlacementInfo displayPlacementInfo) {
        final boolean isVideo = AdDataHelper.isVideo(displayPlacementInfo);
        titleView.setText(displayPlacementInfo.title);
        subTitleView.setText(displayPlacementInfo.subTitle);
        buttonView.setText(displayPlacementInfo.buttonText);
        SanImageLoader.getInstance().loadUri(context, displayPlacementInfo.iconUrl, iconView);
        if (isVideo) {
            FrameLayout parent = containerLayout;
            final MediaView mediaView = new MediaView(parent.getContext());
            topView.setVolumeVisible(true);
            mediaView.setAdData(getAdData());
            mediaView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mediaView.setCheckWindowFocus(false);

            mediaView.setMediaViewListener(new MediaStateListener(this, mediaView));
            mediaView.setVolumeView(topView.getVolumeView());

            parent.addView(mediaView);
        } else {
            final FrameLayout parent = containerLayout;
            final ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            SanImageLoader
                .getInstance()
                .loadUri(parent.getContext().getApplicationContext(), getAdData().getPlacementInfo().getImageUrl(), imageView);
            parent.addView(imageView, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        if (backgroundView != null){
            SanImageLoader
                .getInstance()
                .loadUri(context, displayPlacementInfo.getImageUrl(),
                         backgroundView,
                         new androidx.activity.result.b_2(this,20));
        }
    }

    @Override
    public final void loadUrl(String url) {
        topView.loadUrl(url);
    }

    /**
     * Only the aspect ratio is used by setAdSizeByWidth. templateId 173 gives 660x346 and any
     * other value gives 660x371, which becomes 1080x607 on a 1080-pixel display.
     */
    @Override
    public final Point calcAdSize(int adWidthOrigin) {
        int ratioWidth;
        int ratioHeight;

        if (adWidthOrigin == 173) {
            ratioWidth = 660;
            ratioHeight = 346;
        } else {
            ratioWidth = 660;
            ratioHeight = 371;
        }
        return new Point(ratioWidth, ratioHeight);
    }

    @Override
    public final void release() {
        if (backgroundView != null) {
            backgroundView.setBackground(null);
            backgroundView = null;
        }
    }

    @Override
    public final void show() {
        topView.show();
    }

    @Override
    public final View createView(final Context context) {
        final AdData adData = getAdData();
        // Without ad data or placement info, no view is built and null is returned, so setAdData
        // must come first.
        if (adData == null || adData.getPlacementInfo() == null) {
            return null;
        }

        ContextHolder.getContext();
        int layoutId = LayoutBridge.getNativeLayoutId();

        // A layout id of 0 from LayoutBridge means none is supplied, so the bundled default layout
        // is inflated.
        final View view = View.inflate(context, layoutId == 0 ? R.layout.san_full_screen_native_layout : layoutId, null);
        bgView = view.findViewById(R.id.ll_bg);
        containerLayout = view.findViewById(R.id.fl_foreground);
        backgroundView = view.findViewById(R.id.iv_background);
        iconView = view.findViewById(R.id.iv_icon);
        titleView = view.findViewById(R.id.tv_title);
        subTitleView = view.findViewById(R.id.tv_sub_title);
        buttonView = view.findViewById(R.id.tp_button);

        backgroundView.setDrawingCacheEnabled(true);
        topView = view.findViewById(R.id.ad_top_view);
        topView.setAdFormat(adFormat);
        topView.setOnFinishClickListener(new CloseClickListener(this, 1));

        BaseFullAdView.fixTopMargin(view);

        final PlacementInfo displayPlacementInfo = adData.getPlacementInfo();
        // templateId is cast to int and only selects the aspect ratio in calcAdSize; the stored
        // size then sets the container's layout params below.
        setAdSizeByWidth(context, (int) displayPlacementInfo.templateId);

        RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(getAdSize().x, getAdSize().y);
        containerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        containerLayout.setLayoutParams(containerLayoutParams);
        // Both stay hidden until setContainerVisible and setBackgroundBitmap make them visible;
        // those are reached through the dispatch methods.
        containerLayout.setVisibility(View.INVISIBLE);
        backgroundView.setVisibility(View.INVISIBLE);

        // Removes children from the inflated layout, so the container holds only the video or
        // image added below.
        containerLayout.removeAllViews();
        final boolean isVideo = AdDataHelper.isVideo(displayPlacementInfo);
        titleView.setText(displayPlacementInfo.title);
        subTitleView.setText(displayPlacementInfo.subTitle);
        buttonView.setText(displayPlacementInfo.buttonText);
        SanImageLoader.getInstance().loadUri(context, displayPlacementInfo.iconUrl, iconView);
        if (isVideo) {
            FrameLayout parent = containerLayout;
            final MediaView mediaView = new MediaView(parent.getContext());
            topView.setVolumeVisible(true);
            mediaView.setAdData(getAdData());
            mediaView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mediaView.setCheckWindowFocus(false);

            mediaView.setMediaViewListener(new MediaStateListener(this, mediaView));
            // The player is given the top view's volume control, which was made visible above, so
            // muting from the top bar affects this video.
            mediaView.setVolumeView(topView.getVolumeView());

            parent.addView(mediaView);
        } else {
            final FrameLayout parent = containerLayout;
            final ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            SanImageLoader
                .getInstance()
                .loadUri(parent.getContext().getApplicationContext(), getAdData().getPlacementInfo().getImageUrl(), imageView);
            // The image goes in at index 0 and fills the container.
            parent.addView(imageView, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // The same creative image also loads into the background view, and ImageLoadListener
        // receives the result.
        if (backgroundView != null) {
            SanImageLoader
                .getInstance()
                .loadUri(context, displayPlacementInfo.getImageUrl(),
                         backgroundView,
                         new ImageLoadListener(this));
        }

        // Listeners are bound last, once every view they reference has been looked up.
        bindListeners(context);
        return view;
    }

    @Override
    public final void loadWebUrl(String url) {
        topView.loadWebUrl(url);
    }
}
