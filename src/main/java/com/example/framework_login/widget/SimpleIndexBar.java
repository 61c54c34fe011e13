/*
 * Draws a vertical A–Z plus "#" index strip and turns touches on it into a chosen letter.
 * onMeasure sizes it from the widest and tallest glyph, onSizeChanged splits the height into equal
 * slots, onDraw centres one letter per slot, and onTouchEvent maps the touch y to a slot. The
 * default listener set in init shows the letter in an optional popup TextView. It also scrolls the
 * attached LinearLayoutManager to the first country item starting with that letter. The chained
 * setters supply those parts, and each part is skipped while null.
 */
package com.example.framework_login.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.framework_login.R;
import com.example.framework_login.country.CountryCodeItem;

import java.util.Arrays;
import java.util.List;

public class SimpleIndexBar extends View {
    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final String TAG = "CI.IndexBar";
    /**
     * Height of one index slot in pixels; it stays zero until onSizeChanged runs.
     */
    private int mGapHeight;
    private int mHeight;
    private List<String> mIndexDatas;
    private LinearLayoutManager mLayoutManager;
    private onIndexPressedListener mOnIndexPressedListener;
    private Paint mPaint;
    private int mPressedBackground;
    private TextView mPressedShowTextView;
    private List<CountryCodeItem> mSourceDatas;
    private int mWidth;

    public interface onIndexPressedListener {
        void onIndexPressed(int index, String text);

        void onMotionEventEnd();
    }

    public SimpleIndexBar(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * Integer division leaves spare pixels below the last slot: a 550 px view with no padding and
     * 27 entries gets 20 px slots and 10 spare pixels.
     */
    private void computeGapHeight() {
        this.mGapHeight = (this.mHeight - getPaddingTop() - getPaddingBottom()) / this.mIndexDatas.size();
    }

    /**
     * Scans for the first item whose display name starts with the tag, counting only names whose
     * first character is an uppercase A–Z. "#" can never match, so it yields -1 and no scroll. A
     * missing list, an empty tag or no match also give -1.
     */
    private int getPosByTag(String tag) {
        List<CountryCodeItem> list = this.mSourceDatas;
        if (list == null || list.isEmpty()) {
            return -1;
        }
        if (TextUtils.isEmpty(tag)) {
            return -1;
        }
        for (int i = 0; i < this.mSourceDatas.size(); i++) {
            String mDisplayCountry = this.mSourceDatas.get(i).mDisplayCountry;
            if (!TextUtils.isEmpty(mDisplayCountry)) {
                String substring = mDisplayCountry.substring(0, 1);
                if (substring.matches("[A-Z]") && tag.equals(substring)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Default text size is 16sp in pixels (unit 2 is TypedValue.COMPLEX_UNIT_SP); theme
        // attributes below may override it and the pressed background colour.
        int textSize = (int) TypedValue.applyDimension(2, 16.0f, getResources().getDisplayMetrics());
        this.mPressedBackground = -16777216;
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SimpleIndexBar, defStyleAttr, 0);
        int indexCount = obtainStyledAttributes.getIndexCount();
        int i = 0;
        while (i < indexCount) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == R.styleable.SimpleIndexBar_indexBarTextSize) {
                textSize = obtainStyledAttributes.getDimensionPixelSize(index, textSize);
            } else if (index == R.styleable.SimpleIndexBar_indexBarPressBackground) {
                this.mPressedBackground = obtainStyledAttributes.getColor(index, this.mPressedBackground);
            }
            i++;
        }
        obtainStyledAttributes.recycle();
        initIndexDatas();
        this.mPaint = new Paint();
        this.mPaint.setAntiAlias(true);
        this.mPaint.setTextSize((float) textSize);
        this.mPaint.setColor(getResources().getColor(R.color.common_textcolor_666666));
        // This default listener is what drives the popup and the scrolling; passing another
        // listener to setOnIndexPressedListener drops both.
        setOnIndexPressedListener(new onIndexPressedListener() {
            @Override
            public void onIndexPressed(int index, String text) {
                if (SimpleIndexBar.this.mPressedShowTextView != null) {
                    SimpleIndexBar.this.mPressedShowTextView.setVisibility(View.VISIBLE);
                    SimpleIndexBar.this.mPressedShowTextView.setText(text);
                }
                if (SimpleIndexBar.this.mLayoutManager != null) {
                    int pos = SimpleIndexBar.this.getPosByTag(text);
                    if (pos != -1) {
                        SimpleIndexBar.this.mLayoutManager.scrollToPositionWithOffset(pos, 0);
                    }
                }
            }

            @Override
            public void onMotionEventEnd() {
                if (SimpleIndexBar.this.mPressedShowTextView != null) {
                    SimpleIndexBar.this.mPressedShowTextView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initIndexDatas() {
        this.mIndexDatas = Arrays.asList(INDEX_STRING);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int paddingTop = getPaddingTop();
        for (int i = 0; i < this.mIndexDatas.size(); i++) {
            String str = this.mIndexDatas.get(i);
            Paint.FontMetrics fontMetrics = this.mPaint.getFontMetrics();
            Paint paint = this.mPaint;
            // x centres each glyph horizontally. y is the baseline that centres the text in slot
            // i: (gap - bottom - top) / 2 puts the middle of the font's ascent and descent at the
            // slot's middle. With gap 20, top -15 and bottom 4, (20 - 4 + 15) / 2 truncates to 15,
            // so the baseline is at 15 + 20 * i + paddingTop.
            canvas.drawText(str, ((float) (this.mWidth / 2)) - (paint.measureText(str) / 2.0f), (float) (((int) ((((float) this.mGapHeight) - fontMetrics.bottom - fontMetrics.top) / 2.0f)) + (this.mGapHeight * i) + paddingTop), this.mPaint);
        }
    }

    /**
     * The content size is the widest glyph by the tallest glyph times the entry count; 27 entries
     * of 18 px height want 486 px. Under AT_MOST (Integer.MIN_VALUE) the smaller of content and
     * offered size wins, and under EXACTLY (1073741824) the offered size is kept. Any other mode
     * uses the content size, and padding is not added.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int mode2 = MeasureSpec.getMode(heightMeasureSpec);
        int size2 = MeasureSpec.getSize(heightMeasureSpec);
        Rect rect = new Rect();
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < this.mIndexDatas.size(); i3++) {
            String str = this.mIndexDatas.get(i3);
            this.mPaint.getTextBounds(str, 0, str.length(), rect);
            i = Math.max(rect.width(), i);
            i2 = Math.max(rect.height(), i2);
        }
        int size3 = this.mIndexDatas.size() * i2;
        if (mode == Integer.MIN_VALUE) {
            size = Math.min(i, size);
        } else if (mode != 1073741824) {
            size = i;
        }
        if (mode2 == Integer.MIN_VALUE) {
            size2 = Math.min(size3, size2);
        } else if (mode2 != 1073741824) {
            size2 = size3;
        }
        setMeasuredDimension(size, size2);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mWidth = w;
        this.mHeight = h;
        List<String> list = this.mIndexDatas;
        if (list != null && !list.isEmpty()) {
            computeGapHeight();
        }
    }

    /**
     * DOWN (0) and MOVE (2) select a slot; every other action, including UP and CANCEL, ends the
     * gesture and hides the popup. Returning true keeps the view receiving the rest of the
     * gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == 0 || action == 2) {
            // Slot = (y - paddingTop) / gap, clamped to the first or last entry so a drag past
            // either end keeps the edge letter: with 20 px slots and no padding, y = 105 gives
            // slot 5, "F".
            int y = (int) ((event.getY() - ((float) getPaddingTop())) / this.mGapHeight);
            if (y < 0) {
                y = 0;
            } else if (y >= this.mIndexDatas.size()) {
                y = this.mIndexDatas.size() - 1;
            }
            onIndexPressedListener listener = this.mOnIndexPressedListener;
            if (!(listener == null || y <= -1 || y >= this.mIndexDatas.size())) {
                listener.onIndexPressed(y, this.mIndexDatas.get(y));
            }
        } else {
            onIndexPressedListener listener = this.mOnIndexPressedListener;
            if (listener != null) {
                listener.onMotionEventEnd();
            }
        }
        return true;
    }

    /**
     * Returns this so the setters can be chained while wiring the bar to a list.
     */
    public SimpleIndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        return this;
    }

    public void setOnIndexPressedListener(onIndexPressedListener listener) {
        this.mOnIndexPressedListener = listener;
    }

    public SimpleIndexBar setSourceDatas(List<CountryCodeItem> datas) {
        this.mSourceDatas = datas;
        return this;
    }

    public SimpleIndexBar setmPressedShowTextView(TextView PressedShowTextView) {
        this.mPressedShowTextView = PressedShowTextView;
        return this;
    }

    public SimpleIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }
}
