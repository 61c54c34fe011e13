/*
 * A photo grid cell inflated from local_photo_item. initView finds the views and sets the root
 * ratio to 1.0f. bindModel loads the thumbnail with Glide using the PHOTO thumbnail options, then
 * sets the listeners and the check state. updateModel only recomputes the check state.
 */
package com.gallatra.main.media.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gallatra.frame.R;
import com.gallatra.tools.core.lang.ContentType;
import com.gallatra.widget.RectFrameLayout;

import melletor.log.LogUtils;
import melletor.model.LocalModel;
import melletor.model.PhotoModel;
import melletor.text.StringUtils;
import melletor.thumb.ThumbRequest;

public class PhotoItemHolder extends BaseLocalHolder {

    private static final String TAG = "BaseViewHolder";

    private RectFrameLayout mRoot;
    protected ImageView mThumb;
    private ImageView mCheckView;
    private View mCover;

    public PhotoItemHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.local_photo_item, parent, false));
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mRoot = view.findViewById(R.id.local_photo_item);
        mRoot.setRatio(1.0f);
        mCheckView = view.findViewById(R.id.item_check);
        mThumb = view.findViewById(R.id.item_img);
        mCover = view.findViewById(R.id.cover);
    }

    @Override
    public void bindModel(LocalModel model, int position) {
        super.bindModel(model, position);
        // The model must be a PhotoModel, otherwise this cast throws ClassCastException.
        PhotoModel photoModel = (PhotoModel) model;
        loadThumb(photoModel);
        loadListener(photoModel);
        updateCheckView(photoModel);
    }

    @Override
    public void updateModel(LocalModel model) {
        updateCheckView((PhotoModel) model);
    }

    private void loadListener(final PhotoModel photoModel) {
        mThumb.setOnClickListener((View v) -> { });
        // Returning true consumes the long press, so Android does not also deliver a click when
        // the finger is lifted.
        mThumb.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    public void loadThumb(PhotoModel photoModel) {
        // Glide ties the request to the lifetime of the context, and into(mThumb) cancels any
        // earlier load still pending on this recycled ImageView before it starts the new one.
        Glide.with(itemView.getContext())
                .load(photoModel.uri)
                .apply(ThumbRequest.create(ContentType.PHOTO))
                .into(mThumb);
    }

    private void updateCheckView(PhotoModel photoModel) {
        // Unlike ContainerHolder, visibility here depends only on mIsEditable.
        mCheckView.setVisibility(mIsEditable ? View.VISIBLE : View.GONE);
        // the extras fall back to their default values
        Object enableValue = Boolean.TRUE;
        boolean enable;
        // A value of the wrong type is logged and treated as true.
        try {
            enable = (Boolean) enableValue;
        } catch (ClassCastException e) {
            LogUtils.error(StringUtils.format("%s's content extras is not %s type.", "check_enable", "boolean"));
            enable = true;
        }
        // Traced with the values above, enable is true and type is 0, so the cover is hidden and
        // isChecked is false, which gives common_inner_check_normal.
        if (enable) {
            mCover.setVisibility(View.GONE);
            Object typeValue = 0;
            int type;
            try {
                type = (Integer) typeValue;
            } catch (ClassCastException e) {
                LogUtils.error(StringUtils.format("%s's content extras is not %s type.", "check_type", "int"));
                type = 0;
            }
            // Only type 1 counts as checked.
            boolean isChecked = type == 1;
            mCheckView.setImageResource(isChecked ? R.drawable.common_check_on : R.drawable.common_inner_check_normal);
        } else {
            // A disabled item shows the cover and always the unchecked icon.
            mCover.setVisibility(View.VISIBLE);
            mCheckView.setImageResource(R.drawable.common_inner_check_normal);
        }
    }
}
