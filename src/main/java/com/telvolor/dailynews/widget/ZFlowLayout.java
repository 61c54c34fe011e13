/*
 * Flow layout that places children left to right and wraps them onto new lines. onMeasure groups
 * the visible children into lines, recording each line's views, height and unused width, and
 * onLayout positions the children from those lists and refreshes its line-count fields.
 * setChildren replaces all children and notes whether any of them is an ImageView, which makes
 * measurement narrow the second line for tags.
 */
package com.telvolor.dailynews.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import util.Analytics;

public class ZFlowLayout extends ViewGroup {
    /**
     * Unused width of each line, kept parallel to lineHeights and lines; onMeasure rebuilds all
     * three.
     */
    public final ArrayList lineRemainders;
    public final ArrayList lineHeights;
    public final ArrayList lines;
    public boolean hasExpandIcon;
    public List<View> children;
    public TagClickListener tagClickListener;
    public boolean deleteMode;
    public boolean averageInRow;
    public boolean averageInColumn;
    public int lineCount;
    public int twoLineViewCount;
    public int expandLineViewCount;

    public ZFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        hasExpandIcon = false;
        lineRemainders = new ArrayList();
        lineHeights = new ArrayList();
        lines = new ArrayList();
        new ArrayList();
        averageInRow = false;
        averageInColumn = true;
        lineCount = 0;
        twoLineViewCount = 0;
        expandLineViewCount = 0;
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children must carry MarginLayoutParams because measuring and layout cast to that type;
        // children inflated from XML get them here.
        return new MarginLayoutParams(this.getContext(), attrs);
    }

    public int getExpandLineViewCount() {
        return expandLineViewCount;
    }

    public int getLineCount() {
        return lineCount;
    }

    public int getTwoLineViewCount() {
        return twoLineViewCount;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int sumHeight = 0;
        // The line lists come from the preceding onMeasure.
        this.lineCount = this.lines.size();
        this.twoLineViewCount = 0;
        this.expandLineViewCount = 0;

        for (int i = 0; i < this.lineCount; ++i) {
            int lineRemain = (Integer) this.lineRemainders.get(i);
            int lineHeight = (Integer) this.lineHeights.get(i);
            List lineViews = (List) this.lines.get(i);
            int lineViewCount = lineViews.size();
            // twoLineViewCount counts children on the first two lines, and expandLineViewCount
            // counts those on the first ten. SearchHistoryView uses them to trim its list. Both
            // are zeroed in setChildren and at the start of each layout.
            if (i == 0 || i == 1) {
                twoLineViewCount += lineViewCount;
            }
            if (i < 10) {
                expandLineViewCount += lineViewCount;
            }
            float spaceWidth = 0.0F;
            // With even row spacing, the unused width is split into count + 1 gaps: 90 px left
            // over across 2 views gives 30 px before each view and 30 px after the last.
            if (this.averageInRow && lineViewCount > 1) {
                spaceWidth = (float) (lineRemain * 1.0F / (float) (lineViewCount + 1));
            }

            int sumWidth = 0;

            for (int j = 0; j < lineViewCount; ++j) {
                View v = (View) lineViews.get(j);
                MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
                float spaceHeight = 0.0F;
                if (this.averageInColumn && lineViewCount > 1) {
                    // Centers the view vertically in its line; the division is done on integers,
                    // so a 60 px line holding a 45 px view gives 7, not 7.5.
                    spaceHeight = (lineHeight - v.getMeasuredHeight() - lp.topMargin - lp.bottomMargin) / 2;
                }
                int left2 = (int) ((float) (lp.leftMargin + sumWidth) + spaceWidth);
                int top2 = (int) ((float) (lp.topMargin + sumHeight) + spaceHeight);
                v.layout(left2, top2, left2 + v.getMeasuredWidth(), top2 + v.getMeasuredHeight());
                // Adds the view's full width with margins plus one gap, so the next view starts
                // after it.
                sumWidth = (int) ((float) (sumWidth + lp.leftMargin + v.getMeasuredWidth() + lp.rightMargin) + spaceWidth);
            }

            sumHeight += lineHeight;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cleared first so that repeated measure passes do not append duplicate lines.
        this.lineRemainders.clear();
        this.lineHeights.clear();
        this.lines.clear();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int childCount = this.getChildCount();
        int lineWidth = 0;
        int lineHeight = 0;
        List<View> lineViews = new ArrayList();
        int height = 0;
        int width = 0;

        int eachExtraWidth;
        for (int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != GONE) {
                this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                eachExtraWidth = widthSize;
                // While the second line is open and an expand icon is present, tags get 45 dp less
                // width; the icon itself still gets the full width.
                if (this.lines.size() == 1 && this.hasExpandIcon && !(child instanceof ImageView)) {
                    eachExtraWidth = widthSize - Analytics.dp2px(this.getContext(), 45.0F);
                }

                // width holds the open line's unused space, e.g. a width of 300 with two 120 px
                // tags leaves 60.
                if (lineWidth + childWidth <= eachExtraWidth) {
                    width = eachExtraWidth - lineWidth - childWidth;
                    lineWidth += childWidth;
                    lineHeight = Math.max(lineHeight, childHeight);
                    lineViews.add(child);
                } else {
                    // An overflowing child starts a new line only at full width; a tag that
                    // overflows the narrowed second line is placed in no line at all.
                    if (eachExtraWidth == widthSize) {
                        // A first child wider than the whole line finds the list empty and opens a
                        // line alone, leaving a negative remainder.
                        if (lineViews.size() != 0) {
                            height += lineHeight;
                            this.lineHeights.add(lineHeight);
                            this.lineRemainders.add(width);
                            this.lines.add(lineViews);
                        }

                        lineHeight = childHeight;
                        lineWidth = childWidth;
                        width = widthSize - childWidth;
                        lineViews = new ArrayList();
                        lineViews.add(child);
                    }
                }

            }
        }

        // The last visible child closes the open line.
        if (!lineViews.isEmpty()) {
            height += lineHeight;
            this.lines.add(lineViews);
            this.lineHeights.add(lineHeight);
            this.lineRemainders.add(width);
        }

        // The measured width is always the offered size; the height is the sum of the line heights
        // unless the height spec is exact.
        if (heightMode == MeasureSpec.EXACTLY) {
            this.setMeasuredDimension(widthSize, heightSize);
        } else {
            this.setMeasuredDimension(widthSize, height);
        }

    }

    public void setAverageInColumn(boolean averageInColumn) {
        // Requests a relayout only when the value changes.
        if (this.averageInColumn != averageInColumn) {
            this.averageInColumn = averageInColumn;
            this.requestLayout();
        }
    }

    public void setAverageInRow(boolean averageInRow) {
        if (this.averageInRow != averageInRow) {
            this.averageInRow = averageInRow;
            this.requestLayout();
        }
    }

    public void setChildren(List<View> childViews) {
        // The flag is set again only if one of the new children is an ImageView.
        this.hasExpandIcon = false;
        if (childViews != null) {
            this.children = childViews;
            this.lineCount = 0;
            this.twoLineViewCount = 0;
            this.expandLineViewCount = 0;
            // The counts stay zero until the next layout recomputes them.
            this.removeAllViews();

            for (int i = 0; i < childViews.size(); ++i) {
                this.addView(childViews.get(i));
                if (!(childViews.get(i) instanceof ImageView)) {
                    // In each non-ImageView child, the view with this id follows deleteMode, and a
                    // click on the child goes to a FlowTagClickListener built from the list and
                    // the child's index.
                    ImageView deleteImg = childViews.get(i).findViewById(2131362758);
                    deleteImg.setVisibility(this.deleteMode ? VISIBLE : GONE);
                    childViews.get(i).setOnClickListener(new FlowTagClickListener(this, childViews, i));
                } else {
                    this.hasExpandIcon = true;
                }
            }
        }

    }

    public void setOnTagClickListener(TagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    public interface TagClickListener {
    }
}
