/*
 * Computes per-item spacing for a RecyclerView so that items get an outer margin at the list edges
 * and an inner gap between neighbours, with rules for linear, grid, staggered and the custom
 * staggered layout managers. getItemOffsets picks a branch by layout manager type and orientation,
 * then fills outRect from the inner/external spacing fields plus optional delta pairs. In
 * multi-column layouts it shares mLastRight or mLastBottom across calls, so a middle column's
 * offset depends on the column decorated just before it in the same row. Items before
 * mFromPosition are left undecorated, and the registered OffsetHandler list is walked only for
 * linear and staggered layouts.
 */
package com.lenovo.anyshare.widget.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lenovo.anyshare.widget.layoutmanager.CustomStaggeredLayoutManager;
import com.talnero.widget.R;

import java.util.List;

/**
 * RecyclerView.LayoutManager的种类有很多，这里列举的LayoutManager及进行支持
 */
public class CommonDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap placed between two horizontally adjacent items; in grids it is split between the right
     * side of one item and the left side of the next.
     */
    private int mHorizontalInnerSpace;

    /**
     * Left and right margin at the outer edges of the list, added to the matching horizontal delta
     * when that delta is set.
     */
    private int mHorizontalExternalSpace;

    /**
     * Gap placed between two vertically adjacent items, and between rows in vertical grids.
     */
    private int mVerticalInnerSpace;

    /**
     * Top and bottom margin at the outer edges of the list; the trailing one is applied only when
     * mExternalSpaceEndEnable is true.
     */
    private int mVerticalExternalSpace;

    /**
     * When false, the last item or row gets only the delta value on its trailing side (bottom for
     * vertical, right for horizontal) instead of the external space.
     */
    private boolean mExternalSpaceEndEnable;

    /**
     * When true, full-span items in vertical grids keep the left/right offsets RecyclerView starts
     * them with, and in horizontal grids the first row gets no leading left margin here.
     */
    private boolean mSpanCountLRCare = false;

    /**
     * Mirror of mSpanCountLRCare for top/bottom: full-span items in horizontal grids and the first
     * row of vertical grids are left without top offsets.
     */
    private boolean mSpanCountTBCare = false;

    /**
     * Right offset of the last first-column or middle-column item decorated in a vertical grid;
     * the next middle column subtracts it from the inner gap so the two sides add up to
     * mHorizontalInnerSpace.
     */
    private int mLastRight = 0;

    /**
     * Bottom offset carried from one column to the next in horizontal grids, used the same way as
     * mLastRight.
     */
    private int mLastBottom = 0;

    /**
     * Adapter positions below this value get no offsets, and this position is treated as the first
     * decorated item for leading-edge spacing.
     */
    private int mFromPosition = 0;

    /**
     * Optional extra pixels for the left (first) and right (second) outer edges; null means both
     * are 0.
     */
    private Pair<Integer, Integer> mHorizontalDelta = null;

    /**
     * Optional extra pixels for the top (first) and bottom (second) outer edges; null means both
     * are 0.
     */
    private Pair<Integer, Integer> mVerticalDelta = null;

    /***
     * 装饰依赖接口
     */
    private List<OffsetHandler> mItemDecorationHandlers;

    /**
     * Private and taking a ConstructorToken, so instances can be created only by code inside this
     * class.
     */
    private CommonDividerItemDecoration(ConstructorToken token) {
    }

    /**
     * Marker type whose only role is to appear in the private constructor's signature.
     */
    public static final class ConstructorToken {
    }

    /**
     * Writes offsets into outRect for one child. Only the sides a branch assigns are changed, so
     * any side not set keeps the value RecyclerView passed in.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter there is no item count or view type to base spacing on, so the child
        // keeps its incoming offsets.
        if (adapter == null) {
            return;
        }
        int allItemCount = adapter.getItemCount();

        int handlerLeftDeltaValue = 0;
        int handlerTopDeltaValue = 0;
        int handlerRightDeltaValue = 0;
        int handlerBottomDeltaValue = 0;

        // Unpack the delta pairs once so every branch below can add them to outer-edge offsets
        // without null checks.
        if (mHorizontalDelta != null) {
            handlerLeftDeltaValue = mHorizontalDelta.first;
            handlerRightDeltaValue = mHorizontalDelta.second;
        }
        if (mVerticalDelta != null) {
            handlerTopDeltaValue = mVerticalDelta.first;
            handlerBottomDeltaValue = mVerticalDelta.second;
        }

        int position;
        int viewType;

        // GridLayoutManager extends LinearLayoutManager, so the grid case must be tested inside
        // this branch before the plain linear case.
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                position = parent.getChildAdapterPosition(view);
                // Header-like items before mFromPosition are skipped entirely, including the
                // handler loop at the end.
                if (position < mFromPosition) {
                    return;
                }
                viewType = adapter.getItemViewType(position);
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                // Span size of this item; when it equals spanCount the item fills the whole row
                // and is treated as full width.
                int oneItemSpanSize = layoutParams.getSpanSize();

                int spanCount = gridLayoutManager.getSpanCount();
                GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();

                int spanIndex = layoutParams.getSpanIndex();
                int orientation = gridLayoutManager.getOrientation();

                boolean isFullSpanWidth = (oneItemSpanSize == spanCount);

                if (orientation == RecyclerView.VERTICAL) {

                    // A full-width item takes the plain outer margins on both sides, unless
                    // mSpanCountLRCare leaves its sides as they are.
                    if (isFullSpanWidth) {
                        if (!mSpanCountLRCare) {
                            outRect.left = mHorizontalExternalSpace + handlerLeftDeltaValue;
                            outRect.right = mHorizontalExternalSpace + handlerRightDeltaValue;
                        }
                    } else {
                        //按平均宽度分配左右间距，保证每列item填充后宽度一致
                        float perWitdh = (spanCount - 1) * mHorizontalInnerSpace + handlerLeftDeltaValue + handlerRightDeltaValue
                                + 2 * mHorizontalExternalSpace;
                        // Every column must lose the same total width. Example with spanCount 3,
                        // inner 10, external 16 and no deltas: (2*10 + 32) / 3 = 17.33.
                        perWitdh = perWitdh / (spanCount * 1.0f);

                        // Continuing the example, the first column gets left 16 and right
                        // (int)17.33 - 16 = 1, and stores 1 in mLastRight for the next column.
                        if (spanIndex == 0) {
                            outRect.left = mHorizontalExternalSpace + handlerLeftDeltaValue;
                            outRect.right = (int) perWitdh - outRect.left;

                            mLastRight = outRect.right;
                        } else if (spanIndex == spanCount - 1) {
                            outRect.right = mHorizontalExternalSpace + handlerRightDeltaValue;
                            outRect.left = (int) perWitdh - outRect.right;
                        } else {
                            // A middle column completes the inner gap begun by its left neighbour:
                            // left 10 - 1 = 9, right 17 - 9 = 8. This depends on mLastRight having
                            // been set for the same row first.
                            outRect.left = mHorizontalInnerSpace - mLastRight;
                            outRect.right = (int) perWitdh - outRect.left;

                            mLastRight = outRect.right;
                        }
                    }

                    // Items whose span group (row) is the same as that of mFromPosition form the
                    // first row and get the top outer margin.
                    if (spanSizeLookup.getSpanGroupIndex(position, spanCount)
                            == spanSizeLookup.getSpanGroupIndex(mFromPosition, spanCount)) {
                        if (!mSpanCountTBCare) {
                            outRect.top = mVerticalExternalSpace + handlerTopDeltaValue;
                        }
                    }

                    // Every row except the one holding the last adapter item gets the inner gap
                    // below; the last row gets the trailing margin.
                    if (spanSizeLookup.getSpanGroupIndex(position, spanCount)
                            != spanSizeLookup.getSpanGroupIndex(allItemCount - 1, spanCount)) {
                        outRect.bottom = mVerticalInnerSpace;
                    } else {
                        outRect.bottom = (mExternalSpaceEndEnable ? mVerticalExternalSpace : 0) + handlerBottomDeltaValue;
                    }
                } else {

                    // Horizontal grid: the same rules as the vertical case with axes swapped, so
                    // columns become rows and top/bottom are shared out instead of left/right.
                    if (isFullSpanWidth) {
                        if (!mSpanCountTBCare) {
                            outRect.top = mVerticalExternalSpace + handlerTopDeltaValue;
                            outRect.bottom = mVerticalExternalSpace + handlerBottomDeltaValue;
                        }
                    } else {

                        // Example with spanCount 2, inner 8, external 12 and no deltas: (8 + 24) /
                        // 2 = 16, so row 0 gets top 12 and bottom 4, and row 1 gets bottom 12 and
                        // top 4.
                        float perHeight = (spanCount - 1) * mVerticalInnerSpace + handlerTopDeltaValue + handlerBottomDeltaValue
                                + 2 * mVerticalExternalSpace;
                        perHeight = perHeight / (spanCount * 1.0f);

                        if (spanIndex == 0) {
                            outRect.top = mVerticalExternalSpace + handlerTopDeltaValue;
                            outRect.bottom = (int) perHeight - outRect.top;

                            mLastBottom = outRect.bottom;
                        } else if (spanIndex == spanCount - 1) {
                            outRect.bottom = mVerticalExternalSpace + handlerBottomDeltaValue;
                            outRect.top = (int) perHeight - outRect.bottom;
                        } else {
                            outRect.top = mVerticalInnerSpace - mLastBottom;
                            outRect.bottom = (int) perHeight - outRect.top;

                            mLastBottom = outRect.bottom;
                        }
                    }

                    // The first column of items, measured by span group from mFromPosition, gets
                    // the left outer margin.
                    if (spanSizeLookup.getSpanGroupIndex(position, spanCount)
                            == spanSizeLookup.getSpanGroupIndex(mFromPosition, spanCount)) {
                        if (!mSpanCountLRCare) {
                            outRect.left = mHorizontalExternalSpace + handlerLeftDeltaValue;
                        }
                    }

                    // Every column except the one holding the last adapter item gets the inner gap
                    // on its right.
                    if (spanSizeLookup.getSpanGroupIndex(position, spanCount)
                            != spanSizeLookup.getSpanGroupIndex(allItemCount - 1, spanCount)) {
                        outRect.right = mHorizontalInnerSpace;
                    } else {
                        outRect.right = (mExternalSpaceEndEnable ? mHorizontalExternalSpace : 0) + handlerRightDeltaValue;
                    }
                }
                // The grid case is complete here; returning means the handler loop below is never
                // reached for grids.
                return;
            } else {

                // Plain linear list: every item gets both cross-axis outer margins, and only the
                // main-axis sides depend on position.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                position = parent.getChildAdapterPosition(view);
                if (position < mFromPosition) {
                    return;
                }
                viewType = adapter.getItemViewType(position);
                int orientation = linearLayoutManager.getOrientation();

                if (orientation == RecyclerView.VERTICAL) {
                    outRect.left = mHorizontalExternalSpace + handlerLeftDeltaValue;
                    outRect.right = mHorizontalExternalSpace + handlerRightDeltaValue;

                    // Only the first decorated item gets the leading external space. This is
                    // compared against mFromPosition.
                    if (position == mFromPosition) {
                        outRect.top = mVerticalExternalSpace + handlerTopDeltaValue;
                        outRect.bottom = mVerticalInnerSpace;
                    } else if (position < allItemCount - 1) {
                        outRect.bottom = mVerticalInnerSpace;
                    } else {
                        outRect.bottom = (mExternalSpaceEndEnable ? mVerticalExternalSpace : 0) + handlerBottomDeltaValue;
                    }
                } else {
                    outRect.top = mVerticalExternalSpace + handlerTopDeltaValue;
                    outRect.bottom = mVerticalExternalSpace + handlerBottomDeltaValue;

                    if (position == mFromPosition) {
                        outRect.left = mHorizontalExternalSpace + handlerLeftDeltaValue;
                        outRect.right = mHorizontalInnerSpace;
                    } else if (position < allItemCount - 1) {
                        outRect.right = mHorizontalInnerSpace;
                    } else {
                        // Without the external end space, right keeps its incoming value and only
                        // the delta is added to it.
                        if (mExternalSpaceEndEnable) {
                            outRect.right = mHorizontalExternalSpace;
                        }
                        outRect.right += handlerRightDeltaValue;
                    }
                }
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            //StaggerGridLayout的分隔，内测间隙必须相等
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            position = parent.getChildAdapterPosition(view);
            if (position < mFromPosition) {
                return;
            }
            viewType = adapter.getItemViewType(position);
            // Staggered items carry their column in StaggeredGridLayoutManager.LayoutParams, so
            // the cast assumes the children belong to that layout manager.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

            int spanCount = staggeredGridLayoutManager.getSpanCount();

            int spanIndex = layoutParams.getSpanIndex();
            int orientation = staggeredGridLayoutManager.getOrientation();

            if (orientation == RecyclerView.VERTICAL) {

                // Column sharing below uses the same scheme and mLastRight state as the vertical
                // grid case.
                if (layoutParams.isFullSpan()) {
                    if (!mSpanCountLRCare) {
                        outRect.left = mHorizontalExternalSpace + handlerLeftDeltaValue;
                        outRect.right = mHorizontalExternalSpace + handlerRightDeltaValue;
                    }
                } else {
                    //按平均宽度分配左右间距，保证每列item填充后宽度一致
                    float perWitdh = (spanCount - 1) * mHorizontalInnerSpace + handlerLeftDeltaValue + handlerRightDeltaValue
                            + 2 * mHorizontalExternalSpace;
                    perWitdh = perWitdh / (spanCount * 1.0f);

                    if (spanIndex == 0) {
                        outRect.left = mHorizontalExternalSpace + handlerLeftDeltaValue;
                        outRect.right = (int) perWitdh - outRect.left;

                        mLastRight = outRect.right;
                    } else if (spanIndex == spanCount - 1) {
                        outRect.right = mHorizontalExternalSpace + handlerRightDeltaValue;
                        outRect.left = (int) perWitdh - outRect.right;
                    } else {
                        outRect.left = mHorizontalInnerSpace - mLastRight;
                        outRect.right = (int) perWitdh - outRect.left;

                        mLastRight = outRect.right;
                    }
                }

                // The item at mFromPosition gets the top margin; if it is full span,
                // mSpanCountTBCare can suppress that.
                if (position == mFromPosition) {
                    if (layoutParams.isFullSpan()) {
                        if (!mSpanCountTBCare) {
                            outRect.top = mVerticalExternalSpace + handlerTopDeltaValue;
                        }
                    } else {
                        outRect.top = mVerticalExternalSpace + handlerTopDeltaValue;
                    }
                } else if (position == spanIndex && !layoutParams.isFullSpan()) {
                    boolean isFrontFullSpan = false;
                    int frontPosition = position - 1;
                    // When the item just before is the full-span item at mFromPosition, the first
                    // row starts after it and has one fewer slot to count.
                    if (frontPosition == mFromPosition) {
                        View frontView = staggeredGridLayoutManager.findViewByPosition(frontPosition);
                        if (frontView != null && frontView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                            isFrontFullSpan = ((StaggeredGridLayoutManager.LayoutParams) frontView.getLayoutParams()).isFullSpan();
                        }
                    }
                    if (isFrontFullSpan) {
                        spanCount -= 1;
                    }
                    // Example: mFromPosition 0, spanCount 3 and no full-span header; position 2 in
                    // span 2 gives 2 - 0 < 3, so it gets the top margin.
                    if (position - mFromPosition < spanCount) {
                        outRect.top = mVerticalExternalSpace + handlerTopDeltaValue;
                    }
                }

                // Non-last items get the inner gap below, except views tagged with Boolean true
                // under stagger_item_is_empty, which keep their incoming bottom.
                if (position < allItemCount - 1) {
                    boolean isEmptyItem = false;
                    Object tag = view.getTag(R.id.stagger_item_is_empty);
                    if (tag instanceof Boolean) {
                        isEmptyItem = (Boolean) tag;
                    }
                    if (!isEmptyItem) {
                        outRect.bottom = mVerticalInnerSpace;
                    }
                }
                // Only the item with the last adapter position gets the trailing margin, not the
                // last item of every column.
                if (position == allItemCount - 1) {
                    outRect.bottom = (mExternalSpaceEndEnable ? mVerticalExternalSpace : 0) + handlerBottomDeltaValue;
                }
            } else {
                // Horizontal staggered layout: the vertical rules with axes swapped, sharing
                // mLastBottom across rows.
                if (layoutParams.isFullSpan()) {
                    if (!mSpanCountTBCare) {
                        outRect.top = mVerticalExternalSpace + handlerTopDeltaValue;
                        outRect.bottom = mVerticalExternalSpace + handlerBottomDeltaValue;
                    }
                } else {
                    float perHeight = (spanCount - 1) * mVerticalInnerSpace + handlerTopDeltaValue + handlerBottomDeltaValue
                            + 2 * mVerticalExternalSpace;
                    perHeight = perHeight / (spanCount * 1.0f);

                    if (spanIndex == 0) {
                        outRect.top = mVerticalExternalSpace + handlerTopDeltaValue;
                        outRect.bottom = (int) perHeight - outRect.top;

                        mLastBottom = outRect.bottom;
                    } else if (spanIndex == spanCount - 1) {
                        outRect.bottom = mVerticalExternalSpace + handlerBottomDeltaValue;
                        outRect.top = (int) perHeight - outRect.bottom;
                    } else {
                        outRect.top = mVerticalInnerSpace - mLastBottom;
                        outRect.bottom = (int) perHeight - outRect.top;

                        mLastBottom = outRect.bottom;
                    }
                }

                // The first item, and first-column items found by the same span index test as the
                // vertical case, get the left outer margin.
                if (position == mFromPosition) {
                    if (layoutParams.isFullSpan()) {
                        if (!mSpanCountLRCare) {
                            outRect.left = mHorizontalExternalSpace + handlerLeftDeltaValue;
                        }
                    } else {
                        outRect.left = mHorizontalExternalSpace + handlerLeftDeltaValue;
                    }
                } else if (position == spanIndex && !layoutParams.isFullSpan()) {
                    boolean isFrontFullSpan = false;
                    int frontPosition = position - 1;
                    if (frontPosition == mFromPosition) {
                        View frontView = staggeredGridLayoutManager.findViewByPosition(frontPosition);
                        if (frontView != null && frontView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                            isFrontFullSpan = ((StaggeredGridLayoutManager.LayoutParams) frontView.getLayoutParams()).isFullSpan();
                        }
                    }
                    if (isFrontFullSpan) {
                        spanCount -= 1;
                    }
                    if (position - mFromPosition < spanCount) {
                        outRect.left = mHorizontalExternalSpace + handlerLeftDeltaValue;
                    }
                }

                // No empty-item tag check here: every item except the last gets the inner gap on
                // its right.
                if (position < allItemCount - 1) {
                    outRect.right = mHorizontalInnerSpace;
                }
                if (position == allItemCount - 1) {
                    outRect.right = (mExternalSpaceEndEnable ? mHorizontalExternalSpace : 0) + handlerRightDeltaValue;
                }
            }
        } else if (layoutManager instanceof CustomStaggeredLayoutManager) {
            //StaggerGridLayout的分隔，内测间隙必须相等
            CustomStaggeredLayoutManager customStackGridLayoutManager = (CustomStaggeredLayoutManager) layoutManager;
            position = parent.getChildAdapterPosition(view);
            if (position < mFromPosition) {
                return;
            }
            viewType = adapter.getItemViewType(position);
            // Assumes the child's layout params are the custom manager's type, since the span
            // index and full-span flag come from them.
            CustomStaggeredLayoutManager.LayoutParams layoutParams = (CustomStaggeredLayoutManager.LayoutParams) view.getLayoutParams();

            int spanCount = customStackGridLayoutManager.getSpanCount();

            int spanIndex = layoutParams.getSpanIndex();
            int orientation = customStackGridLayoutManager.getOrientation();

            if (orientation == RecyclerView.VERTICAL) {

                if (layoutParams.isFullSpan()) {
                    if (!mSpanCountLRCare) {
                        outRect.left = mHorizontalExternalSpace + handlerLeftDeltaValue;
                        outRect.right = mHorizontalExternalSpace + handlerRightDeltaValue;
                    }
                } else {
                    //按平均宽度分配左右间距，保证每列item填充后宽度一致
                    float perWitdh = (spanCount - 1) * mHorizontalInnerSpace + handlerLeftDeltaValue + handlerRightDeltaValue
                            + 2 * mHorizontalExternalSpace;
                    perWitdh = perWitdh / (spanCount * 1.0f);

                    if (spanIndex == 0) {
                        outRect.left = mHorizontalExternalSpace + handlerLeftDeltaValue;
                        outRect.right = (int) perWitdh - outRect.left;

                        mLastRight = outRect.right;
                    } else if (spanIndex == spanCount - 1) {
                        outRect.right = mHorizontalExternalSpace + handlerRightDeltaValue;
                        outRect.left = (int) perWitdh - outRect.right;
                    } else {
                        outRect.left = mHorizontalInnerSpace - mLastRight;
                        outRect.right = (int) perWitdh - outRect.left;

                        mLastRight = outRect.right;
                    }
                }

                if (position == mFromPosition) {
                    if (layoutParams.isFullSpan()) {
                        if (!mSpanCountTBCare) {
                            outRect.top = mVerticalExternalSpace + handlerTopDeltaValue;
                        }
                    } else {
                        outRect.top = mVerticalExternalSpace + handlerTopDeltaValue;
                    }
                } else if (position == spanIndex && !layoutParams.isFullSpan()) {
                    boolean isFrontFullSpan = false;
                    int frontPosition = position - 1;
                    // The full-span check on the preceding item only works when that item's view
                    // is currently attached; otherwise isFrontFullSpan stays false.
                    if (frontPosition == mFromPosition) {
                        View frontView = customStackGridLayoutManager.findViewByPosition(frontPosition);
                        if (frontView != null && frontView.getLayoutParams() instanceof CustomStaggeredLayoutManager.LayoutParams) {
                            isFrontFullSpan = ((CustomStaggeredLayoutManager.LayoutParams) frontView.getLayoutParams()).isFullSpan();
                        }
                    }
                    if (isFrontFullSpan) {
                        spanCount -= 1;
                    }
                    if (position - mFromPosition < spanCount) {
                        outRect.top = mVerticalExternalSpace + handlerTopDeltaValue;
                    }
                }

                if (position < allItemCount - 1) {
                    boolean isEmptyItem = false;
                    // Same empty-item tag as the StaggeredGridLayoutManager case, so placeholder
                    // cells add no inner gap below them.
                    Object tag = view.getTag(R.id.stagger_item_is_empty);
                    if (tag instanceof Boolean) {
                        isEmptyItem = (Boolean) tag;
                    }
                    if (!isEmptyItem) {
                        outRect.bottom = mVerticalInnerSpace;
                    }
                }
                if (position == allItemCount - 1) {
                    outRect.bottom = (mExternalSpaceEndEnable ? mVerticalExternalSpace : 0) + handlerBottomDeltaValue;
                }
            }
        } else {
            // Any other layout manager leaves outRect as it was, and the MIN_VALUE markers keep
            // the handler loop from running.
            position = Integer.MIN_VALUE;
            viewType = Integer.MIN_VALUE;
        }

        // Reached only from the linear and staggered paths for items at or after mFromPosition.
        if (viewType != Integer.MIN_VALUE && position != Integer.MIN_VALUE) {
            if (mItemDecorationHandlers != null && !mItemDecorationHandlers.isEmpty()) {
                // Each registered handler is asked for its Rect once per decorated item, in list
                // order.
                for (OffsetHandler offsetHandler : mItemDecorationHandlers) {
                    offsetHandler.getOffsetRect();
                }
            }
        }
    }

    /**
     * No drawing is added; offsets only reserve space and the decoration paints nothing.
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    /**
     * 支持自定义的额的ItemDecoration实现
     */
    public interface OffsetHandler {

        /**
         * 提供额外的偏移Rect
         */
        Rect getOffsetRect();
    }
}
