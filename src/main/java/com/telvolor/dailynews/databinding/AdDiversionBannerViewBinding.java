/*
 * Binds the ad_diversion_banner_view layout, whose RelativeLayout root holds the same nine ad
 * views as the other ad layouts: a close image, text views for title, description, source and
 * install button, two FrameLayouts for images, an ATNativeImageView logo and another logo image.
 * Callers get a binding from inflate or from bind on an existing root; bind checks every child in
 * a fixed order and fails on the first missing one. Filling the views is not done here.
 */
package com.telvolor.dailynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeImageView;
import com.telvolor.dailynews.R;

public final class AdDiversionBannerViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final FrameLayout nativeAdContentImageArea;

    @NonNull
    public final TextView nativeAdDesc;

    @NonNull
    public final TextView nativeAdFrom;

    @NonNull
    public final FrameLayout nativeAdImage;

    @NonNull
    public final TextView nativeAdInstallBtn;

    /**
     * bind casts the view found under native_ad_logo to ATNativeImageView, so a plain ImageView
     * with that id throws ClassCastException.
     */
    @NonNull
    public final ATNativeImageView nativeAdLogo;

    @NonNull
    public final TextView nativeAdTitle;

    @NonNull
    public final ImageView nativeSelfAdlogo;

    private AdDiversionBannerViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageClose, @NonNull FrameLayout nativeAdContentImageArea,
            @NonNull TextView nativeAdDesc, @NonNull TextView nativeAdFrom,
            @NonNull FrameLayout nativeAdImage, @NonNull TextView nativeAdInstallBtn,
            @NonNull ATNativeImageView nativeAdLogo, @NonNull TextView nativeAdTitle,
            @NonNull ImageView nativeSelfAdlogo) {
        this.rootView = rootView;
        this.imageClose = imageClose;
        this.nativeAdContentImageArea = nativeAdContentImageArea;
        this.nativeAdDesc = nativeAdDesc;
        this.nativeAdFrom = nativeAdFrom;
        this.nativeAdImage = nativeAdImage;
        this.nativeAdInstallBtn = nativeAdInstallBtn;
        this.nativeAdLogo = nativeAdLogo;
        this.nativeAdTitle = nativeAdTitle;
        this.nativeSelfAdlogo = nativeSelfAdlogo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdDiversionBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attaching off; the root is returned detached and without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdDiversionBannerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so a parent only supplies layout params and
        // attaching happens at most once below; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.ad_diversion_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdDiversionBannerViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step assigns id before its lookup and breaks on null, so the labeled block exits
        // with id set to the first missing view. For example, if native_ad_image is the only
        // missing child, the first four lookups succeed and the message names native_ad_image.
        missingId: {
            id = R.id.image_close;
            ImageView imageClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.native_ad_content_image_area;
            FrameLayout nativeAdContentImageArea = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContentImageArea == null) {
                break missingId;
            }

            id = R.id.native_ad_desc;
            TextView nativeAdDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdDesc == null) {
                break missingId;
            }

            id = R.id.native_ad_from;
            TextView nativeAdFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdFrom == null) {
                break missingId;
            }

            id = R.id.native_ad_image;
            FrameLayout nativeAdImage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdImage == null) {
                break missingId;
            }

            id = R.id.native_ad_install_btn;
            TextView nativeAdInstallBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdInstallBtn == null) {
                break missingId;
            }

            id = R.id.native_ad_logo;
            // A missing view reaches the exception below, while a view of another class fails here
            // with ClassCastException.
            ATNativeImageView nativeAdLogo = (ATNativeImageView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdLogo == null) {
                break missingId;
            }

            id = R.id.native_ad_title;
            TextView nativeAdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdTitle == null) {
                break missingId;
            }

            id = R.id.native_self_adlogo;
            ImageView nativeSelfAdlogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (nativeSelfAdlogo == null) {
                break missingId;
            }

            // Reached only when all nine children were found; the root cast throws if the layout's
            // root is not a RelativeLayout.
            return new AdDiversionBannerViewBinding((RelativeLayout) rootView, imageClose,
                    nativeAdContentImageArea, nativeAdDesc, nativeAdFrom, nativeAdImage,
                    nativeAdInstallBtn, nativeAdLogo, nativeAdTitle, nativeSelfAdlogo);
        }
        // getResourceName turns the numeric id into its full package:type/name form, so the
        // message shows which child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
