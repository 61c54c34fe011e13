/*
 * Search-history panel that shows keywords as tags in a ZFlowLayout. Callers pass keywords to
 * loadData and then call initZFlowLayout, which builds one tag per keyword. After the first
 * layout, if more than two lines appear, it collapses to the tags of the first two lines plus an
 * expand icon, and that icon shows up to ten lines. Delete mode, toggled by two header buttons,
 * makes handleTagClick remove a keyword and rebuild.
 */
package com.telvolor.dailynews.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.exoplayer2.a.b0_2;
import com.example.framework_login.utils.DensityUtil;
import com.example.framework_login.R;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryView extends ConstraintLayout {
    /**
     * Views last handed to the flow layout; cleared and refilled on every rebuild.
     */
    private final List<View> mViewList = new ArrayList();
    private View rootView;
    private ZFlowLayout mZFlowLayout;
    private ArrayList<String> mDatas;
    private DeleteCallBack mClickCallBack;
    private ImageView deleteHistoryItem;
    private TextView deleteHistoryItemDone, tvDeleteAll;
    private ImageView expandImageView;
    private ImageView packImageView;

    public SearchHistoryView(@NonNull Context context) {
        super(context);
        init();
    }

    public SearchHistoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchHistoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SearchHistoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public static void dispatchTagClick(SearchHistoryView view, View tagView, int position) {
        view.handleTagClick(tagView, position);
    }

    private void init() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_history, this);
        mZFlowLayout = rootView.findViewById(R.id.zlf_history);
        tvDeleteAll = rootView.findViewById(R.id.tv_delete_all);
        deleteHistoryItemDone = rootView.findViewById(R.id.delete_history_item_done);
        deleteHistoryItem = rootView.findViewById(R.id.delete_history_item);

        // Hides the button, empties the keywords and rebuilds, leaving an empty tag area.
        tvDeleteAll.setOnClickListener(v -> {
            tvDeleteAll.setVisibility(GONE);
            mDatas.clear();
            initZFlowLayout();
        });

        deleteHistoryItem.setOnClickListener(v -> {
            // Delete mode is only entered when there is at least one keyword.
            if (mDatas != null && mDatas.size() != 0) {
                mZFlowLayout.deleteMode = true;
                showOrHideDeleteIcon(true);
                deleteHistoryItem.setVisibility(GONE);
                deleteHistoryItemDone.setVisibility(VISIBLE);
                tvDeleteAll.setVisibility(VISIBLE);
                // expandImageView is non-null once the list has collapsed; clicking it rebuilds up
                // to ten lines of tags, so more keywords can be deleted.
                if (expandImageView != null)
                    expandImageView.performClick();
            }
        });

        deleteHistoryItemDone.setOnClickListener(v -> {
            mZFlowLayout.deleteMode = false;
            showOrHideDeleteIcon(false);
            deleteHistoryItemDone.setVisibility(GONE);
            deleteHistoryItem.setVisibility(VISIBLE);
            tvDeleteAll.setVisibility(GONE);
            // Rebuilding with delete mode off lets the layout listener collapse the list again.
            initZFlowLayout();
        });
    }

    /**
     * Collapsed view: the first twoLineViewCount keywords plus an expand icon. Both counts were
     * measured from one tag per keyword, so they index mDatas within range for that list.
     */
    private void initIvClose(int twoLineViewCount, int expandLineViewCount) {
        mViewList.clear();
        for (int i = 0; i < twoLineViewCount; i++) {
            View tagView = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_history_item, mZFlowLayout, false);
            TextView tvTag = tagView.findViewById(R.id.tv_title);
            tvTag.setMaxWidth(DensityUtil.getDW(getContext()) - DensityUtil.dip2px(getContext(), 76.0F));
            tvTag.setText(mDatas.get(i));
            mViewList.add(tagView);
        }

        expandImageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.layout_flow_expand_or_pack_img, mZFlowLayout, false);
        expandImageView.setImageResource(R.drawable.web_pack);
        // The counts are captured, so expanding later reuses the values measured when the list
        // collapsed.
        expandImageView.setOnClickListener(v -> initIvOpen(twoLineViewCount, expandLineViewCount));
        mViewList.add(expandImageView);
        // Because the list now holds an ImageView, setChildren sets hasExpandIcon, and measurement
        // narrows the second line to leave room for the icon.
        mZFlowLayout.setChildren(mViewList);
    }

    /**
     * Expanded view: the keywords of the first ten lines with no icon, so hasExpandIcon goes back
     * to false.
     */
    private void initIvOpen(int twoLineViewCount, int expandLineViewCount) {
        mViewList.clear();
        for (int i = 0; i < expandLineViewCount; i++) {
            View tagView = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_history_item, mZFlowLayout, false);
            TextView tvTag = tagView.findViewById(R.id.tv_title);
            tvTag.setText(mDatas.get(i));
            mViewList.add(tagView);
        }
        mZFlowLayout.setChildren(mViewList);

    }

    private void handleTagClick(View view, int position) {
        if (!mZFlowLayout.deleteMode) {
            String keyword = mDatas.get(position);
            // No callback is ever wired for plain tag clicks
        } else {
            // position indexes mDatas; after the removal the whole list is rebuilt, so every later
            // keyword moves down by one.
            mDatas.remove(position);
            initZFlowLayout();
        }
    }

    private void showOrHideDeleteIcon(boolean isShow) {
        int childCount = mZFlowLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Skips the expand icon, an ImageView; every other child is a tag layout holding an
            // iv_delete image.
            if (!(mZFlowLayout.getChildAt(i) instanceof ImageView)) {
                ImageView deleteImg = mZFlowLayout.getChildAt(i).findViewById(R.id.iv_delete);
                deleteImg.setVisibility(isShow ? VISIBLE : GONE);
            }
        }
    }

    public void initZFlowLayout() {
        // Clearing the icon reference marks the list as not collapsed until the layout listener
        // runs.
        expandImageView = null;
        mViewList.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            View tagView = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_history_item, mZFlowLayout, false);
            TextView tvTag = tagView.findViewById(R.id.tv_title);
            tvTag.setText(mDatas.get(i));
            mViewList.add(tagView);
        }
        mZFlowLayout.setChildren(mViewList);

        // Line counts are only known after ZFlowLayout lays out the new children, so collapsing
        // waits for the next global layout.
        mZFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Removes itself on its first layout. While delete mode is on, it does nothing.
                mZFlowLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!mZFlowLayout.deleteMode) {
                    int lineViewCount = mZFlowLayout.getLineCount();
                    int twoLineViewCount = mZFlowLayout.getTwoLineViewCount();
                    int expandLineViewCount = mZFlowLayout.getExpandLineViewCount();
                    // E.g. tags filling three lines with 4, 5 and 2 tags collapse to the first 9
                    // tags plus the icon.
                    if (lineViewCount > 2) {
                        initIvClose(twoLineViewCount, expandLineViewCount);
                    }
                }
            }
        });

        mZFlowLayout.setOnTagClickListener(new b0_2(this, 18));
    }

    /**
     * Copies the keywords into a new list, so deletions here never change the caller's list; this
     * must run before initZFlowLayout or any button tap.
     */
    public void loadData(List<String> data) {
        mDatas = new ArrayList();
        mDatas.addAll(data);
    }

    public interface DeleteCallBack {
    }

    public void setDeleteCallBack(DeleteCallBack m) {
    }
}
