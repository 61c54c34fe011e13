/*
 * Fills an inflated native-ad layout from an ATNativeMaterial and records, in an
 * ATNativePrepareExInfo, which views the ad SDK should treat as title, description, icon,
 * call-to-action, main image, logo and source. Each optional slot is looked up by id. It is filled
 * when the material has content for it and hidden otherwise, and filled content views are gathered
 * into one click list. The SDK's own download button and video view, when supplied, are inserted
 * into the layout beside or inside the static views. NativeAdRenderer calls this for non-express
 * ads before handing the same prepare info to the SDK.
 */
package ad;

import app.AppContextHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;

import cow.ad.R;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdBinder {
    public static void fillAdViews(Context context, ATNativeMaterial nativeMaterial, View rootView, ATNativePrepareExInfo nativePrepareExInfo, boolean addHotTags) {
        // Converts 5dp to pixels with rounding: at density 3 this is 15.5, truncated to 15px on
        // every side, replacing any padding the layout declared.
        int padding = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f); // 5dp
        rootView.setPadding(padding, padding, padding, padding);

        // Each lookup below may return null and is checked before use, except adFrom, which is
        // used without a check, so the layout must contain native_ad_from.
        TextView ctaView = rootView.findViewById(R.id.native_ad_title);
        TextView descView = rootView.findViewById(R.id.native_ad_desc);
        TextView ctaViewDownload = rootView.findViewById(R.id.native_ad_install_btn);
        TextView adFrom = rootView.findViewById(R.id.native_ad_from);

        FrameLayout mediaView = rootView.findViewById(R.id.native_ad_image);

        FrameLayout mainImageView = rootView.findViewById(R.id.native_ad_content_image_area);
        ATNativeImageView logoView = rootView.findViewById(R.id.native_ad_logo);

        // Collects the content views that were filled, in fill order; the SDK receives it at the
        // end as the set of clickable views.
        List<View> clickViewList = new ArrayList<>();
        String title = nativeMaterial.getTitle();
        if (ctaView != null) {
            if (!TextUtils.isEmpty(title)) {
                if (addHotTags) {
                    // The leading space is a placeholder character that the ImageSpan over range
                    // [0,1) draws as the icon, so the title text itself stays intact.
                    SpannableString an = new SpannableString(" " + title);
                    Drawable drawable = ctaView.getContext().getResources().getDrawable(R.drawable.ad_hot);
                    int size = AppContextHolder.appContext.getResources().getDimensionPixelSize(R.dimen.common_dimens_18dp);
                    // A drawable has zero size until bounds are set, so without this the span
                    // would take no room; both sides use the same square dimension.
                    drawable.setBounds(0, 0, size, size);
                    ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
                    an.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ctaView.setText(an);
                } else {
                    ctaView.setText(title);
                }
                nativePrepareExInfo.setTitleView(ctaView);
                clickViewList.add(ctaView);
                ctaView.setVisibility(View.VISIBLE);
            } else {
                ctaView.setVisibility(View.GONE);
            }
        }

        if (descView != null) {
            String descriptionText = nativeMaterial.getDescriptionText();
            if (!TextUtils.isEmpty(descriptionText)) {
                descView.setText(descriptionText);
                nativePrepareExInfo.setDescView(descView);
                clickViewList.add(descView);
                descView.setVisibility(View.VISIBLE);
            } else {
                descView.setVisibility(View.GONE);
            }
        }

        if (mediaView != null) {
            // An SDK-supplied icon view takes precedence over the icon URL; the container is
            // emptied first so repeated binds do not stack old icons.
            View adIconView = nativeMaterial.getAdIconView();
            String iconImageUrl = nativeMaterial.getIconImageUrl();
            mediaView.removeAllViews();
            ATNativeImageView imageView = new ATNativeImageView(context);
            if (adIconView != null) {
                mediaView.addView(adIconView);

                nativePrepareExInfo.setIconView(adIconView);
                clickViewList.add(adIconView);
                mediaView.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(iconImageUrl)) {
                    mediaView.addView(imageView);
                    imageView.setImage(iconImageUrl);
                    nativePrepareExInfo.setIconView(imageView);
                    clickViewList.add(imageView);
                    mediaView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space in the layout, unlike the
                    // text slots above.
                    mediaView.setVisibility(View.INVISIBLE);
                }
            }
        }

        if (ctaViewDownload != null) {
            String callToActionText = nativeMaterial.getCallToActionText();
            if (!TextUtils.isEmpty(callToActionText)) {
                ctaViewDownload.setText(callToActionText);
                nativePrepareExInfo.setCtaView(ctaViewDownload);
                clickViewList.add(ctaViewDownload);
                ctaViewDownload.setVisibility(View.VISIBLE);
            } else {
                ctaViewDownload.setVisibility(View.GONE);
            }
        }

        // 检查布局中的子视图数量
        ViewGroup contentContainer = (ViewGroup) rootView;
        int childCount = contentContainer.getChildCount();
        View lastChild = contentContainer.getChildAt(childCount - 1);

        // When the SDK provides its own download button, it is appended to the root with the
        // call-to-action's layout params, and the static button becomes INVISIBLE so its space is
        // kept but it no longer shows.
        View appDownLoadView = nativeMaterial.getAppDownloadButton();
        if (appDownLoadView != null) {
            // 沿用下载按钮的布局参数添加appDownLoadView
            if (ctaViewDownload != null) {
                ViewGroup.LayoutParams layoutParams = ctaViewDownload.getLayoutParams();
                contentContainer.addView(appDownLoadView, layoutParams);
            } else {
                contentContainer.addView(appDownLoadView);
            }
            appDownLoadView.setVisibility(View.VISIBLE);
            if (ctaViewDownload != null) {
                ctaViewDownload.setVisibility(View.INVISIBLE);
            }
        }

        if (mainImageView != null) {
            // check native Video Ad
            View nativeVideoView = nativeMaterial.getAdMediaView(mainImageView);
            int mainImageHeight = nativeMaterial.getMainImageHeight();
            int mainImageWidth = nativeMaterial.getMainImageWidth();

            // 计算屏幕宽度减去左右边距后的可用宽度
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            // 10dp covers the 5dp padding on each side set at the top; at 1080px wide and density
            // 3 this gives 30.5, truncated to 30, leaving 1050px.
            int totalPadding = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f); // 左右两个边距的总和（10dp）
            int availableWidth = screenWidth - totalPadding;

            // 创建LayoutParams对象，用于设置media view的布局
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            // 设定宽度并计算相应的高度以保持原始图片宽高比
            if (mainImageWidth > 0 && mainImageHeight > 0) {
                // Integer scaling keeps the material's aspect ratio: a 1200x628 image on 1050px
                // gives 628*1050/1200 = 549px high, multiplying first so the division loses less
                // precision.
                int availableHeight = mainImageHeight * availableWidth / mainImageWidth;
                layoutParams.width = availableWidth;
                layoutParams.height = availableHeight;
            } else {
                // 如果原始图片没有宽高信息，则直接设定宽度为最大可用宽度，高度按照固定比例（1024:600）进行调整
                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                // Without dimensions, 1050px wide yields 1050*600/1024 = 615px high.
                layoutParams.height = availableWidth * 600 / 1024;
            }

            mainImageView.removeAllViews();
            if (nativeVideoView != null) {
                // A view that already has a parent cannot be added again, so the video view is
                // detached from wherever it currently sits.
                if (nativeVideoView.getParent() != null)
                    ((ViewGroup) nativeVideoView.getParent()).removeView(nativeVideoView);
                layoutParams.gravity = Gravity.CENTER;
                nativeVideoView.setLayoutParams(layoutParams);
                mainImageView.addView(nativeVideoView, layoutParams);
                clickViewList.add(nativeVideoView);
                mainImageView.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(nativeMaterial.getMainImageUrl())) {
                    ATNativeImageView imageView = new ATNativeImageView(context);
                    imageView.setImage(nativeMaterial.getMainImageUrl());
                    imageView.setLayoutParams(layoutParams);
                    mainImageView.addView(imageView, layoutParams);
                    // Only the static image is registered as the main image view; the video view
                    // joins the click list without that registration.
                    nativePrepareExInfo.setMainImageView(imageView);
                    clickViewList.add(imageView);
                    mainImageView.setVisibility(View.VISIBLE);
                } else {
                    mainImageView.removeAllViews();
                    mainImageView.setVisibility(View.GONE);
                }
            }
        }

        if (logoView != null) {
            String logoImageUrl = nativeMaterial.getAdChoiceIconUrl();
            Bitmap logoImage = nativeMaterial.getAdLogo();
            // The ad-choice URL is preferred over the bitmap logo, and only the URL case registers
            // the logo view with the SDK.
            if (!TextUtils.isEmpty(logoImageUrl)) {
                logoView.setImage(logoImageUrl);
                nativePrepareExInfo.setAdLogoView(logoView);
                logoView.setVisibility(View.VISIBLE);
            } else if (logoImage != null) {
                logoView.setImageBitmap(logoImage);
                logoView.setVisibility(View.VISIBLE);
            } else {
                logoView.setImageBitmap(null);
                logoView.setVisibility(View.GONE);
            }
        }

        String adFromStr = nativeMaterial.getAdFrom();
        if (!TextUtils.isEmpty(adFromStr)) {
            adFrom.setText(adFromStr);
            adFrom.setVisibility(View.VISIBLE);
        } else {
            adFrom.setVisibility(View.GONE);
        }
        // The source view is registered with the SDK whether it was filled or hidden.
        nativePrepareExInfo.setAdFromView(adFrom);

        nativePrepareExInfo.setClickViewList(clickViewList);
        List<View> creativeViews = new ArrayList<>();
        // The creative click list holds only the static download button, added as looked up,
        // whether null, hidden or overlaid by the SDK button above.
        creativeViews.add(ctaViewDownload);
        nativePrepareExInfo.setCreativeClickViewList(creativeViews);
    }
}
