/*
 * Binds one ContentItem as a photo-grid cell. bindModel loads the thumbnail, attaches touch
 * listeners and refreshes the check mark; updateModel refreshes only the check mark. Checked and
 * checkable state come from the item's extras, not from holder fields. The thumbnail loader is
 * chosen by the item's resolved content type and file path, with the default photo icon passed to
 * each loader.
 */
package com.lenovo.anyshare.main.media.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.lenovo.anyshare.widget.RectFrameLayout;
import com.talnero.content.base.ContentItem;
import com.talnero.content.base.ContentModel;
import com.talnero.core.lang.ContentType;
import com.talnero.frame.R;

import app.ui.ThumbnailLoader;

import viewutil.ClickUtil;

import content.icons.ContentIcons;

import util2.Logger;

import imageloader.ImageLoadOptions;
import imageloader.ImageLoader;

public class PhotoItemHolder extends BaseLocalHolder {

    private static final String TAG = "BaseViewHolder";

    private RectFrameLayout mRoot;
    private ImageView mCheckView;
    protected ImageView mThumb;
    private View mCover;

    public PhotoItemHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.local_photo_item, parent, false));
    }

    private void loadListener(ContentItem item) {
        mThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        mThumb.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * check_enable defaults to true and check_type 1 means checked, so an item with neither extra
     * shows unchecked with no cover. A disabled item shows the cover and the normal drawable
     * whatever check_type says. Visibility depends only on mIsEditable.
     */
    private void updateCheckView(ContentItem item) {
        mCheckView.setVisibility(mIsEditable ? View.VISIBLE : View.GONE);
        if (item.getBooleanExtra("check_enable", true)) {
            mCover.setVisibility(View.GONE);
            boolean flag = item.getIntExtra("check_type", 0) == 1;
            mCheckView.setImageResource(flag ? R.drawable.common_check_on : R.drawable.common_check_normal);
        } else {
            mCover.setVisibility(View.VISIBLE);
            mCheckView.setImageResource(R.drawable.common_check_normal);
        }
    }

    @Override
    public void bindModel(ContentModel model, int position) {
        super.bindModel(model, position);
        ContentItem item = (ContentItem) model;
        loadThumb(item);
        loadListener(item);
        updateCheckView(item);
    }

    @Override
    public void initView(View view) {
        // Runs from the base constructor, so these views are found before the first bindModel.
        super.initView(view);
        mRoot = (RectFrameLayout) view.findViewById(R.id.local_photo_item);
        mRoot.setRatio(1.0f);
        mCheckView = (ImageView) view.findViewById(R.id.item_check);
        mThumb = (ImageView) view.findViewById(R.id.item_img);
        mCover = view.findViewById(R.id.cover);
    }

    /**
     * The loader is chosen by type. PHOTO uses the photo thumbnail loader. VIDEO, or a non-empty
     * path ending in .tsv or .dsv, uses the video loader. MUSIC uses ImageLoader with HIGH
     * priority, and anything else uses ImageLoader without a priority. Each call receives the
     * default PHOTO icon res.
     */
    public void loadThumb(ContentItem item) {
        Context context = itemView.getContext();
        ImageView view = mThumb;
        ContentType type = ContentType.PHOTO;
        int res = ContentIcons.getDefaultIconRes(type);
        try {
            // When isFastClick returns true, nothing is loaded and the view keeps whatever image
            // it already shows.
            if (!ClickUtil.isFastClick(context)) {
                ContentType contentType = ThumbnailLoader.resolveContentType(item);
                // If resolveContentType returns null, equals throws, and the catch below takes the
                // exception.
                if (contentType.equals(type))
                    ThumbnailLoader.loadPhotoThumbnail(context, item, view, res);
                else {
                    // E.g. an item resolved as FILE with path clip.tsv still goes to the video
                    // loader. The isEmpty checks keep endsWith from running on a null path.
                    if (contentType.equals(ContentType.VIDEO) ||
                            (!TextUtils.isEmpty(item.path) && item.path.endsWith(".tsv")) || (!TextUtils.isEmpty(item.path) && item.path.endsWith(".dsv")))
                        ThumbnailLoader.loadVideoThumbnail(context, item, view, res);
                    else if (contentType.equals(ContentType.MUSIC)) {
                        RequestOptions options = new RequestOptions().m(res).priority(Priority.HIGH);
                        ImageLoader.displayImage(context, item, view, ImageLoadOptions.defaultOptions, options);
                    } else
                        ImageLoader.displayImage(context, item, view, ImageLoadOptions.defaultOptions, new RequestOptions().m(res));
                }
            }
        } catch (Exception e) {
            // Failures in resolving or loading are logged under the ImageLoadHelper tag and not
            // rethrown, so binding continues with the cell's current image.
            Logger.log("ImageLoadHelper", 6, "load content item failed: ", e);
        }
    }

    /**
     * Updates only the check mark and cover, from the item's current extras.
     */
    @Override
    public void updateModel(ContentModel model) {
        ContentItem item = (ContentItem) model;
        updateCheckView(item);
    }
}
