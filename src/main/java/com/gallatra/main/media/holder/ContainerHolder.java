/*
 * Shows a GroupModel as a group header row inflated from content_group_list_item. initView looks
 * up the child views, and bindModel applies, in order, the name, the expanded or collapsed
 * styling, the listeners, a hidden thumbnail, the check icon and the margins. updateModel only
 * refreshes the check icon, so a partial refresh leaves the margins and title as they are.
 * mIsFirstGroup and mIsShowCheck are set per holder by the caller, and together with the base
 * flags they decide the styling, so all of them must be set before bindModel.
 */
package com.gallatra.main.media.holder;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatra.frame.R;
import com.gallatra.tools.core.lang.ContentType;

import melletor.app.AppContext;
import melletor.dimen.DimenUtils;
import melletor.image.ImageUtils;
import melletor.model.GroupModel;
import melletor.model.LocalModel;
import melletor.thumb.ThumbRequest;

public class ContainerHolder extends BaseLocalHolder {

    private static final String TAG = "BaseViewHolder";

    public View mCustomView;
    public TextView mName;
    public View mOperate;
    public View mLine;
    public ImageView mThumb;
    public ImageView mCheckView;
    private boolean mIsShowCheck = true;
    private boolean mIsFirstGroup;

    public ContainerHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_group_list_item, parent, false));
    }

    @Override
    public void initView(View view) {
        mName = view.findViewById(R.id.content_name);
        mOperate = view.findViewById(R.id.operation);
        mCheckView = view.findViewById(R.id.group_item_check);
        mThumb = view.findViewById(R.id.content_img);
        mLine = view.findViewById(R.id.bottom_line);
        mCustomView = view.findViewById(R.id.content_img_layout);
        // This runs inside the base constructor, so no setter can have run yet and mIsExpanded is
        // still its default true, which gives the white background; loadExpand reapplies the
        // background from the current flag on every bind.
        ImageUtils.setBackground(mIsExpanded ?
                        R.color.sdkframe_color_ffffff
                        : R.drawable.content_base_list_bg,
                view);
    }

    @Override
    public void bindModel(LocalModel model, int position) {
        super.bindModel(model, position);
        // The model must be a GroupModel, otherwise this cast throws ClassCastException.
        GroupModel item = (GroupModel) model;
        loadName(item);
        loadExpand();
        loadListener(item);

        mThumb.setVisibility(View.GONE);
        updateCheckView(item);
        // The margins depend on the row's place. The first group gets no top margin and 9dp at the
        // bottom, every other group gets 9dp above and below, and a collapsed row overrides both
        // to zero.
        RecyclerView.LayoutParams paramsCompat = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if(mIsFirstGroup){
            paramsCompat.setMargins(0,0,0, DimenUtils.dp2px(9.0f));
        }
        if(!mIsFirstGroup){
            paramsCompat.setMargins(0, DimenUtils.dp2px(9.0f),0, DimenUtils.dp2px(9.0f));
        }
        if (!mIsExpanded) {
            paramsCompat.setMargins(0, 0, 0, 0);
        }
        // Setting the params again applies the changed margins; this matters because a recycled
        // holder may still carry the margins of an earlier row.
        itemView.setLayoutParams(paramsCompat);
    }

    @Override
    public void updateModel(LocalModel model) {
        GroupModel iGroup= (GroupModel)model;
        updateCheckView(iGroup);
    }

    private void loadExpand() {
        ImageUtils.setBackground(mIsExpanded ?
                        R.color.sdkframe_color_ffffff
                        : R.drawable.content_base_list_bg,
                itemView);
        // An expanded row hides both the image container and the bottom line, and a collapsed row
        // shows them over the card background drawable.
        mCustomView.setVisibility(mIsExpanded ? View.GONE : View.VISIBLE);
        mLine.setVisibility(mIsExpanded ? View.GONE : View.VISIBLE);
    }

    private void loadListener(final GroupModel item) {
        itemView.setOnClickListener(v -> { });
        mOperate.setOnClickListener(v -> { });
    }

    private void loadName(final GroupModel groupModel) {
        // The second argument is the inverse of mIsSupportLongOpen, so with the default true it is
        // false.
        SpannableString containerTitle = getContainerTitle(groupModel, !mIsSupportLongOpen);
        mName.setText(containerTitle);
    }

    // always ends in a NullPointerException
    private void loadThumb(GroupModel item) {
        ThumbRequest.create(item.contentType);
        throw null;
    }

    /**
     * A static lookup that uses the global AppContext.context, so it needs no holder. A null type
     * returns the empty string. Only VIDEO, MUSIC, APP and FILE map to a string, so PHOTO or any
     * other type also yields "".
     */
    private static String getTitle(ContentType type) {
        if (type == null) {
            return "";
        }
        String tag = "";
        switch (type) {
            case VIDEO:
                tag = AppContext.context.getString(R.string.common_content_video);
                break;
            case MUSIC:
                tag = AppContext.context.getString(R.string.common_content_music);
                break;
            case APP:
                tag = AppContext.context.getString(R.string.common_content_app);
                break;
            case FILE:
                tag = AppContext.context.getString(R.string.common_content_file);
                break;
        }
        return tag;
    }

    public void setIsFirstGroup(boolean isFirstGroup) {
        this.mIsFirstGroup = isFirstGroup;
    }

    public void setIsShowCheck(boolean showCheck) {
        this.mIsShowCheck = showCheck;
    }

    private void updateCheckView(final GroupModel groupModel) {
        // The icon shows only when both mIsEditable and mIsShowCheck are true, but its image is
        // still updated whenever the row is editable, even while it is hidden.
        mCheckView.setVisibility(mIsEditable && mIsShowCheck ? View.VISIBLE : View.GONE);
        if (mIsEditable) {
            boolean isChecked = isChecked(groupModel);
            mCheckView.setImageResource(isChecked ? getCheckRes(groupModel.contentType) : R.drawable.common_check_normal);
        }
    }

    // always ends in a NullPointerException
    private static SpannableString getContainerTitle(GroupModel groupModel, boolean isPreserveSize) {
        String tag = isPreserveSize ? getTitle(groupModel.contentType) : groupModel.title;
        throw null;
    }

    /**
     * VIDEO and PHOTO both map to common_check_on, and any other type leaves id at 0.
     */
    private int getCheckRes(ContentType type) {
        int id = 0;
        switch (type) {
            case VIDEO:
                id = R.drawable.common_check_on;
                break;
            case PHOTO:
                id = R.drawable.common_check_on;
                break;
        }
        return id;
    }

    // always ends in a NullPointerException
    private boolean isChecked(GroupModel groupModel) {
        throw null;
    }

    // always ends in a NullPointerException
    private void setChecked(GroupModel groupModel, boolean isChecked) {
        throw null;
    }
}
