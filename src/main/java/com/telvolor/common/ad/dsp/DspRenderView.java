/*
 * Inflates a layout into itself when built with the full constructor, binds the model's material
 * to it, and turns clicks into calls on DspManagerUtil. The title, description, button, banner and
 * icon all trigger the same clickDspAd call. That call gets the button view and an internal
 * download listener, which forwards progress events to the caller's listener. The close image goes
 * to the caller's CloseButtonListener instead. The static entry points let DspRenderClickListener
 * reach the same private handlers from outside.
 */
package com.telvolor.common.ad.dsp;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.nativead.api.ATNativeImageView;
import com.telvolor.common.R;

/**
 * Renders a DSP diversion ad into the given layout and routes clicks on it to {@link DspManagerUtil}.
 */
public class DspRenderView extends FrameLayout {
    /**
     * Public and possibly null, so handleCloseClick checks it before each use.
     */
    public CloseButtonListener mCloseButtonListener;
    private DspDiversionAdModel mDspDiversionAdModel;

    private FrameLayout contentArea;
    private FrameLayout iconArea;
    private TextView adFromView;
    private TextView titleView;
    private TextView descView;
    private TextView ctaView;
    private ATNativeImageView logoView;
    private ImageView closeIv;
    private DownLoadListener mDownLoadListener;


    /**
     * This bridge is what clickDspAd receives, so a null caller listener never reaches
     * DspManagerUtil. Each callback reads mDownLoadListener at call time and is dropped when it is
     * null.
     */
    DspManagerUtil.DownLoadListener downLoadListener = new DspManagerUtil.DownLoadListener() {
        @Override
        public void loadProgress(int progress) {
            if (mDownLoadListener != null) {
                mDownLoadListener.loadProgress(progress);
            }
        }

        @Override
        public void loadSatart() {
            if (mDownLoadListener != null) {
                mDownLoadListener.loadSatart();
            }
        }

        @Override
        public void loadFailed() {
            if (mDownLoadListener != null) {
                mDownLoadListener.loadFailed();
            }
        }

        @Override
        public void loadComplete() {
            if (mDownLoadListener != null) {
                mDownLoadListener.loadComplete();
            }
        }
    };


    /**
     * This constructor neither inflates nor binds anything, so the model, the listeners and every
     * view field stay null.
     */
    public DspRenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates the given layout and fills it with the ad material.
     */
    public DspRenderView(@NonNull Context context, int layoutId, DspDiversionAdModel dspDiversionAdModel, DownLoadListener downLoadListener, CloseButtonListener closeButtonListener) {
        // The fields are assigned before initView because initClick reads the model and the
        // handlers read the listeners.
        super(context);
        this.mDspDiversionAdModel = dspDiversionAdModel;
        this.mDownLoadListener = downLoadListener;
        this.mCloseButtonListener = closeButtonListener;
        initView(layoutId);

    }

    // Entry points used by DspRenderClickListener
    public static void onCloseClick(DspRenderView view, View clicked) {
        // Static wrappers give the outside listener access to the private handlers. The close
        // wrapper then only fires the close listener.
        view.handleCloseClick(clicked);
    }

    public static void onContentClick(DspRenderView view, View clicked) {
        view.handleContentClick(clicked);
    }


    /**
     * Binds the ad material to the inflated views and sets up their click handling.
     *
     * @param currentView the inflated layout root
     */
    private void initClick(View currentView) {
        // On a missing model, detail or material, the inflated layout stays unbound: no text, no
        // images, no click listeners, and all view fields stay null.
        if (mDspDiversionAdModel == null || mDspDiversionAdModel.getDiversion_detail() == null || mDspDiversionAdModel.getMaterial() == null) {
            return;
        }
        // The layout must contain all these ids with matching view types. The two image areas must
        // be FrameLayouts, or the lookups and calls below fail.
        titleView = currentView.findViewById(R.id.native_ad_title);
        descView = currentView.findViewById(R.id.native_ad_desc);
        ctaView = currentView.findViewById(R.id.native_ad_install_btn);
        adFromView = currentView.findViewById(R.id.native_ad_from);
        closeIv = currentView.findViewById(R.id.image_close);

        contentArea = currentView.findViewById(R.id.native_ad_content_image_area);
        iconArea = currentView.findViewById(R.id.native_ad_image);
        logoView = currentView.findViewById(R.id.native_ad_logo);

        //Clear any previous images
        contentArea.removeAllViews();
        // initClick runs once per instance from the constructor, so this clears only children that
        // the layout itself declared.
        iconArea.removeAllViews();
        titleView.setText(mDspDiversionAdModel.getMaterial().getTitle());
        descView.setText(mDspDiversionAdModel.getMaterial().getDescription());
        // An empty button text keeps whatever label the layout defines.
        if (!TextUtils.isEmpty(mDspDiversionAdModel.getMaterial().getButton_desc())) {
            ctaView.setText(mDspDiversionAdModel.getMaterial().getButton_desc());
        }

        //add main image
        ATNativeImageView mediaView = new ATNativeImageView(getContext());
        mediaView.setImage(mDspDiversionAdModel.getMaterial().getUpload_banner());
        mediaView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The same match-parent params are set on the view and passed to addView, so the banner
        // fills the content area.
        mediaView.setLayoutParams(layoutParams);
        contentArea.addView(mediaView, layoutParams);
        // The listener sits on the container, not on the image view added into it.
        contentArea.setOnClickListener(v -> {
            handleContentClick(v);
        });
        //////////add main image end////////
        //add icon image
        ATNativeImageView iconView = new ATNativeImageView(getContext());
        iconView.setImage(mDspDiversionAdModel.getMaterial().getIcon());
        // Added without params, so the icon gets the FrameLayout default layout params.
        iconArea.addView(iconView);
        iconArea.setOnClickListener(v -> {
            handleIconClick(v);
        });
        ///////add icon imageend //////////

        titleView.setOnClickListener(v -> {
            handleTitleClick(v);
        });
        descView.setOnClickListener(v -> {
            handleDescClick(v);
        });
        ctaView.setOnClickListener(v -> {
            handleCtaClick(v);
        });
        closeIv.setOnClickListener(v -> {
            handleCloseClick(v);
        });
    }

    private void initView(int layoutId) {
        LayoutInflater vi = LayoutInflater.from(getContext());
        // With this view as root the layout is attached here, and the returned view is this
        // FrameLayout, so later findViewById lookups search the inflated children.
        View currentView = vi.inflate(layoutId, this);
        initClick(currentView);
    }


    private void handleContentClick(View v) {
        // Content, description, button, icon and title handlers are identical and ignore v, so
        // which area was tapped makes no difference. ctaView is passed along with the bridge
        // listener, not the caller's listener.
        DspManagerUtil.getInstance().clickDspAd(getContext(), mDspDiversionAdModel, ctaView, downLoadListener);
    }

    private void handleDescClick(View v) {
        DspManagerUtil.getInstance().clickDspAd(getContext(), mDspDiversionAdModel, ctaView, downLoadListener);

    }

    private void handleCtaClick(View v) {
        DspManagerUtil.getInstance().clickDspAd(getContext(), mDspDiversionAdModel, ctaView, downLoadListener);
    }

    private void handleIconClick(View v) {
        DspManagerUtil.getInstance().clickDspAd(getContext(), mDspDiversionAdModel, ctaView, downLoadListener);
    }

    private void handleTitleClick(View v) {
        DspManagerUtil.getInstance().clickDspAd(getContext(), mDspDiversionAdModel, ctaView, downLoadListener);
    }

    /**
     * Only closeListener is fired here; exitListener is not called anywhere in this class.
     */
    private void handleCloseClick(View v) {
        if (mCloseButtonListener != null) {
            mCloseButtonListener.closeListener();
        }
    }


    public interface CloseButtonListener {
        void closeListener();

        void exitListener();
    }

    /**
     * Same four callbacks as DspManagerUtil.DownLoadListener, forwarded one to one by the bridge
     * field.
     */
    public interface DownLoadListener {
         void loadProgress(int progress);
         void loadSatart();
         void loadFailed();
         void loadComplete();
    }

}
