/*
 * Binds a ContentGroup as a group header row in a RecyclerView. bindModel sets the title, applies
 * the expanded or collapsed look, attaches click listeners, loads the thumbnail, refreshes the
 * check mark and finally sets the row margins. updateModel refreshes only the check mark. Output
 * depends on the inherited flags plus mIsShowCheck and mIsFirstGroup, and each must be set before
 * bindModel to affect that bind.
 */
package com.lenovo.anyshare.main.media.holder;

import app.AppContextHolder;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.assetpacks.a1_2;
import com.talnero.content.base.ContentGroup;
import com.talnero.content.base.ContentModel;
import com.talnero.core.lang.ContentType;
import com.talnero.frame.R;

import content.icons.ContentIcons;

import viewutil.ClickUtil;

public class ContainerHolder extends BaseLocalHolder {

    private static final String TAG = "BaseViewHolder";

    public View mLine;

    public ImageView mCheckView;

    public TextView mName;

    public ImageView mThumb;

    public View mOperate;

    public View mCustomView;

    /**
     * Read in updateCheckView together with mIsEditable; the check view is visible only when both
     * are true.
     */
    private boolean mIsShowCheck = true;

    /**
     * Only bindModel reads this, to choose the top margin: a first group gets none, and other
     * groups get the same gap above as below.
     */
    private boolean mIsFirstGroup;

    public ContainerHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_group_list_item, parent, false));
    }

    /**
     * Returns the checked drawable for VIDEO and PHOTO; every other type yields 0. A null type
     * throws NullPointerException from the switch.
     */
    private int getCheckRes(ContentType type) {
        int res = 0;
        switch (type) {
            case VIDEO:
                res = R.drawable.common_check_on;
                break;
            case PHOTO:
                res = R.drawable.common_check_on;
                break;
        }
        return res;
    }

    private static SpannableString getContainerTitle(ContentGroup group, boolean isSupportLongOpen) {
        CharSequence title;
        if (isSupportLongOpen)
            getTitle(group.contentType);
        else
            title = group.title;
        throw null;
    }

    /**
     * Looks up a localized label through the application context. The early return keeps a null
     * type out of the switch, which would throw. PHOTO and unlisted types also give an empty
     * string.
     */
    private static String getTitle(ContentType type) {
        if (type == null) return "";
        String title = "";
        switch (type) {
            case MUSIC:
                title = AppContextHolder.appContext.getString(R.string.common_content_music);
                break;
            case VIDEO:
                title = AppContextHolder.appContext.getString(R.string.common_content_video);
                break;
            case PHOTO:
                break;
            case APP:
                title = AppContextHolder.appContext.getString(R.string.common_content_app);
                break;
            case FILE:
                title = AppContextHolder.appContext.getString(R.string.common_content_file);
        }
        return title;
    }


    private boolean isChecked(ContentGroup group) {
        throw null;
    }

    /**
     * Expanded groups get the group-item color and hide the thumbnail area and bottom line.
     * Collapsed groups get the list background and show both.
     */
    private void loadExpand() {
        ClickUtil.setBackgroundRes(itemView, mIsExpanded ? R.color.common_group_item_color : R.drawable.content_base_list_bg);
        mCustomView.setVisibility(mIsExpanded ? View.GONE : View.VISIBLE);
        mLine.setVisibility(mIsExpanded ? View.GONE : View.VISIBLE);
    }

    private void loadListener(final ContentGroup group) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void loadName(ContentGroup group) {
        SpannableString title = getContainerTitle(group, !mIsSupportLongOpen);
        mName.setText(title);
    }

    private void loadThumb(ContentGroup group) {
        ContentIcons.getDefaultIconRes(group.contentType);
        throw null;
    }

    private void setChecked(ContentGroup group, boolean isChecked) {
        throw null;
    }

    /**
     * The image is refreshed whenever mIsEditable is true, even when mIsShowCheck keeps the view
     * hidden. Unchecked groups use the normal drawable.
     */
    private void updateCheckView(ContentGroup group) {
        mCheckView.setVisibility(mIsEditable && mIsShowCheck ? View.VISIBLE : View.GONE);
        if (mIsEditable) {
            boolean flag = isChecked(group);
            mCheckView.setImageResource(flag ? getCheckRes(group.contentType) : R.drawable.common_check_normal);
        }
    }

    @Override
    public void bindModel(ContentModel model, int position) {
        super.bindModel(model, position);
        // The cast assumes this holder is only bound to ContentGroup models; any other model
        // throws ClassCastException.
        ContentGroup group = (ContentGroup) model;
        loadName(group);
        loadExpand();
        loadListener(group);
        loadThumb(group);
        updateCheckView(group);
        // The margin checks run in order and the last match wins. With G = a1_2.G0(9.0f), a first
        // group gets (0, 0, 0, G) and other groups get (0, G, 0, G). A collapsed group then
        // overrides either with all zeros.
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (mIsFirstGroup)
            layoutParams.setMargins(0, 0, 0, a1_2.G0(9.0f));
        if (!mIsFirstGroup)
            layoutParams.setMargins(0, a1_2.G0(9.0f), 0, a1_2.G0(9.0f));
        if (!mIsExpanded)
            layoutParams.setMargins(0, 0, 0, 0);
        // Setting the params back triggers a new layout, so the changed margins take effect.
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * Called from the base constructor, where mIsExpanded still holds its initial true. The row
     * therefore starts with the expanded color, and loadExpand sets it again on each bind.
     */
    @Override
    public void initView(View view) {
        mName = (TextView) view.findViewById(R.id.content_name);
        mOperate = view.findViewById(R.id.operation);
        mCheckView = (ImageView) view.findViewById(R.id.group_item_check);
        mThumb = (ImageView) view.findViewById(R.id.content_img);
        mLine = view.findViewById(R.id.bottom_line);
        mCustomView = view.findViewById(R.id.content_img_layout);
        ClickUtil.setBackgroundRes(view, mIsExpanded ? R.color.common_group_item_color : R.drawable.content_base_list_bg);
    }

    /**
     * Takes effect at the next bindModel. Unlike the inherited setters, it returns nothing, so it
     * cannot be chained.
     */
    public void setIsFirstGroup(boolean isFirstGroup) {
        this.mIsFirstGroup = isFirstGroup;
    }

    public void setIsShowCheck(boolean isShowCheck) {
        this.mIsShowCheck = isShowCheck;
    }

    /**
     * Refreshes only the check state. Title, thumbnail, listeners and margins stay as the last
     * bindModel left them.
     */
    @Override
    public void updateModel(ContentModel model) {
        ContentGroup group = (ContentGroup) model;
        updateCheckView(group);
    }
}
