/*
 * Shows a news row exactly as NewsItemView does, including binding and click forwarding, but
 * inflates the big-image layout instead of the standard one.
 */
package com.telvolor.dailynews.business.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.telvolor.dailynews.R;

public class NewsItemViewBigImg extends NewsItemView {
    public NewsItemViewBigImg(@NonNull Context context) {
        super(context);
    }

    public NewsItemViewBigImg(@NonNull Context context, int p) {
        super(context,p);
    }

    public NewsItemViewBigImg(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsItemViewBigImg(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This layout must define every id the parent looks up, because initView uses the comment bar
     * right after inflating.
     */
    @Override
    public View getInflateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_news_view_big_img, this);
    }
}
