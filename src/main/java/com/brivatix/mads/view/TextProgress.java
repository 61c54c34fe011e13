/*
 * Draws a string centred over a ProgressBar and sizes itself around that string when its size is
 * not fixed. Text from the style attributes and text from setText pass through the same steps:
 * truncate cuts it to the TextLimitConfig character limit, then ellipsize shortens it to the
 * optional pixel width in maxLength. initPaint must run after readAttributes, because it copies
 * the read progress and colour into the bar and builds the paint once from textSize and bold.
 * onDraw paints the text after the bar itself, and onClick connects a click to the
 * RegisterTextProgressListener callback.
 */
package com.brivatix.mads.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.brivatix.R;

import san.config.TextLimitConfig;

public class TextProgress extends ProgressBar{
    protected Paint textPaint;
    //textSize
    private int textSize = 20;
    protected  String text;
    protected int textColor = Color.WHITE;
    /**
     * The margins only enlarge the size measured in AT_MOST mode; the drawn text stays centred
     * whatever their values.
     */
    protected int marginLeft;
    protected int marginRight;
    protected int marginTop;
    protected int marginBottom;
    /**
     * initPaint applies this value to the bar; it stays 100 unless the normal_progress attribute
     * sets it.
     */
    protected int progress = 100;
    private boolean bold = false;
    protected int defaultColor;
    /**
     * Width limit in pixels used by ellipsize; 0 turns that step off.
     */
    private int maxLength = 0;

    public TextProgress(Context context) {
        super(context);
        initPaint();
    }

    public TextProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initPaint();
    }

    public TextProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initPaint();
    }

    private void readAttributes(AttributeSet attrs){
        TypedArray dr = getContext().obtainStyledAttributes(attrs, R.styleable.san_TextProgress);

        if(dr != null){
            //textSize
            textSize = getResources().getDimensionPixelSize(R.dimen.san_common_dimens_14dp);
            // The attribute overrides the san_common_dimens_14dp resource read just before, so the
            // field default of 20 applies only when readAttributes is not called.
            textSize = dr.getDimensionPixelSize(R.styleable.san_TextProgress_textSize, textSize);
            marginLeft = dr.getDimensionPixelSize(R.styleable.san_TextProgress_text_margin_left, 0);
            marginRight = dr.getDimensionPixelSize(R.styleable.san_TextProgress_text_margin_right, 0);
            marginTop = dr.getDimensionPixelSize(R.styleable.san_TextProgress_text_margin_top, 0);
            marginBottom  = dr.getDimensionPixelSize(R.styleable.san_TextProgress_text_margin_bottom, 0);
            bold = dr.getBoolean(R.styleable.san_TextProgress_text_bold, false);
            text = dr.getString(R.styleable.san_TextProgress_text);
            // Character truncation runs first, and pixel ellipsizing runs only when
            // text_max_length is positive, the same order setText uses.
            text = truncate(text);
            maxLength = dr.getDimensionPixelSize(R.styleable.san_TextProgress_text_max_length, 0);
            if(maxLength > 0) {
                text = ellipsize(text, textSize, maxLength);
            }
            defaultColor = dr.getColor(R.styleable.san_TextProgress_text_default_color, Color.WHITE);
            dr.getColor(R.styleable.san_TextProgress_button_default_color,
                    getResources().getColor(R.color.san_color_00ca89));
            progress = dr.getInteger(R.styleable.san_TextProgress_normal_progress, 100);
            dr.getInteger(R.styleable.san_TextProgress_normal_finish_progress, progress);
            dr.recycle();

        }
    }

    private void initPaint(){
        // Runs after readAttributes; with the one-argument constructor the fields keep their
        // declared defaults.
        setProgress(progress);
        textColor = defaultColor;
        // The paint is built once, so textSize and bold stay fixed afterwards.
        if(textPaint == null) {
            textPaint = new Paint();
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setAntiAlias(true);
            if(bold){
                textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
    }

    public String getText() {
        return text;
    }

    // 超过max的部分以...代替
    private static String truncate(String s) {
        // Example: with a limit of 10, a 15-character string becomes its first 10 characters plus
        // "...", 13 in all; null and shorter strings come back unchanged.
        if (s != null && s.length() > TextLimitConfig.getMaxTextLength()) {
            s = s.substring(0, TextLimitConfig.getMaxTextLength()) + "...";
        }
        return s;
    }

    // ellipsize based on device pixel
    private static String ellipsize(String text, float textSize, float width) {
        if (text == null || TextUtils.isEmpty(text) || width <= 0) {
            return text;
        }

        Paint p = new Paint();
        p.setTextSize(textSize);
        float textWidth = p.measureText(text); // text字符串宽度
        if (textWidth <= width) {
            return text;
        }

        try {
            // pixel / length = textWidth / text.length
            int len = (int) Math.floor((width / (textWidth / text.length()))) - 1;
            // A count of zero or less, or one not shorter than the text, falls through and returns
            // the text unchanged, as does any exception.
            if (len > 0 && len < text.length()) {
                return text.substring(0, len) + "...";
            }
        } catch (Exception e) {

        }

        return text;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(textPaint == null) return;

        if(getMeasuredWidth() != 0){
            // Once the view has a width, every draw resets the secondary progress to zero.
            setSecondaryProgress(0);
        }

        textPaint.setColor(textColor);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // fontMetrics.top is negative, so this centres the glyph box vertically and lifts it 2 px:
        // height 40, top -15 and bottom 4 give (40 - 4 + 15) / 2 - 2 = 23.5.
        float baseline = (getHeight() - fontMetrics.bottom - fontMetrics.top) / 2 - 2;
        String txt = getText();
        if (txt == null) return;
        getId();
        // With CENTER alignment the x coordinate marks the middle of the text.
        canvas.drawText(txt, getWidth() / 2f, baseline, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(textPaint == null) return;

        // These suggested minimums remain when the width mode is AT_MOST and the text is null.
        int width = getSuggestedMinimumWidth();
        int height = getSuggestedMinimumHeight();
        if(textPaint != null){
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            int size = MeasureSpec.getSize(widthMeasureSpec);
            switch (mode){
                case  MeasureSpec.EXACTLY:
                    width = size;
                    break;
                case MeasureSpec.AT_MOST:
                    if(this.text != null){
                        float textWidth = textPaint.measureText(this.text);
                        // Example: text 80.6 px wide, padding 8 on each side and margins 4 on each
                        // side give 80 + 8 + 8 + 4 + 4 = 104.
                        width = (int)textWidth + getPaddingLeft();
                        width = width + getPaddingRight() + marginLeft + marginRight;
                    }
                    break;
                case MeasureSpec.UNSPECIFIED:
                    width = Math.max(width, size);
                    break;
            }
        }

        if (textPaint != null) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int size = MeasureSpec.getSize(heightMeasureSpec);
            switch (mode) {
                case MeasureSpec.EXACTLY:
                    height = size;
                    break;
                case MeasureSpec.AT_MOST:
                    // Built from the font's ascent and descent rather than the string, so the
                    // height is the same for any text, including none.
                    float textHeight = (-textPaint.ascent()) + textPaint.descent();
                    height = (int) textHeight + getPaddingTop();
                    height = height + getPaddingBottom() + marginTop + marginBottom;
                    break;
                case MeasureSpec.UNSPECIFIED:
                    height = Math.max(height, size);
                    break;
            }
        }
        setMeasuredDimension(width, height);
    }

    public void setText(String text) {
        // Applies the same truncate-then-ellipsize steps as attribute text before repainting.
        this.text =   truncate(text);
        if(maxLength > 0) {
            this.text = ellipsize(this.text, textSize, maxLength);
        }
        invalidate();
    }

    public interface RegisterTextProgressListener{
        public  void onStateChanged(boolean install,boolean open);
    }

    /**
     * Replaces any click listener already set on the view; every click reports install and open as
     * false.
     */
    public final void onClick(RegisterTextProgressListener listener){
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStateChanged(false,false);
            }
        });
    }
}
