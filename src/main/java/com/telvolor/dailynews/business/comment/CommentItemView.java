/*
 * Row view for one comment, showing the avatar, author name, text and a relative time. Only the
 * listener constructor inflates the layout and looks up the child views, and setData needs those
 * views. setData first resets the fields, then fills whatever the model provides, and turns the
 * creation timestamp into an age phrase through formatTimeAgo.
 */
package com.telvolor.dailynews.business.comment;

import app.StringChecker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brivatix.R;
import com.telvolor.dailynews.business.model.CommentItemModel;

import image.ImageLoader;
import image.ImageTarget;

public class CommentItemView extends ConstraintLayout {

    private ImageView ivHead;
    private TextView tvAutor;
    private TextView tvContent;
    private TextView tvTime;
    OnItemFunClickListener onItemFunClickListener;
    private CommentItemModel itemData;
    /**
     * Adapter position of the bound row, stored by setData.
     */
    private int position;
    Context mContext;

    /**
     * True only when both a listener and a bound model are present.
     */
    private boolean checkFunClickListener() {
        return onItemFunClickListener != null && itemData != null;
    }

    public CommentItemView(@NonNull Context context, OnItemFunClickListener listener) {
        super(context);
        this.onItemFunClickListener = listener;
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        View contentView = View.inflate(context, R.layout.layout_comment_item, this);
        ivHead = contentView.findViewById(R.id.iv_head);

        tvAutor = contentView.findViewById(R.id.tv_autor);
        tvContent = contentView.findViewById(R.id.tv_content);
        tvTime = contentView.findViewById(R.id.tv_time);
    }

    public CommentItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommentItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * model must not be null. The author and content are cleared and the avatar reset to the
     * layout's default first, so empty fields show nothing of an earlier comment.
     */
    public void setData(CommentItemModel model, int position) {
        this.itemData = model;
        this.position = position;
        tvAutor.setText("");
        tvContent.setText("");
        ivHead.setImageResource(R.drawable.comment_avatar);
        if (model.getUserInfo()!=null){
            if (StringChecker.isNotEmpty(model.getUserInfo().getNickName())) {
                tvAutor.setText(model.getUserInfo().getNickName());
            }

            if (StringChecker.isNotEmpty(model.getUserInfo().getAvatar())) {
                // The avatar URL is loaded through Glide with circle cropping and handed to
                // ImageLoader with ivHead as the target. The default avatar set above stays until
                // the load replaces it.
                RequestOptions options = RequestOptions.circleCropTransform();
                RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
                        .load(model.getUserInfo().getAvatar()).apply(options);
                ImageLoader.load(new ImageTarget(requestBuilder, ivHead));
            }
        }

        if (StringChecker.isNotEmpty(model.getContent())) {
            tvContent.setText(model.getContent());
        }

        // String.valueOf on a long is never empty, so this branch runs on every bind. Unset
        // timestamps rely on formatTimeAgo returning an empty string.
        if (StringChecker.isNotEmpty(String.valueOf(model.getCreateTime()))) {
            tvTime.setText(formatTimeAgo(model.getCreateTime()));
        }
    }

    /**
     * Buckets the age by integer division: minutes under 60, then hours under 24, days under 30,
     * 30-day months until 365 days, and 365-day years after that. For example, 90 minutes gives
     * hours = 1; 200 days gives months = 6; 400 days gives years = 1. A timestamp less than a
     * minute in the future gives minutes = 0, because division truncates toward zero, so it shows
     * the minutes phrase. Further into the future, it gets the fixed phrase.
     */
    private static String formatTimeAgo(long timestampMillis) {
        // Zero or negative timestamps produce empty text.
        if (timestampMillis <= 0) return "";

        long now = System.currentTimeMillis();
        long diff = now - timestampMillis;

        long minutes = diff / (1000 * 60);
        if (minutes < 0) return "Baru saja";
        if (minutes < 60) return minutes + " menit yang lalu";

        long hours = minutes / 60;
        if (hours < 24) return hours + " jam yang lalu";

        long days = hours / 24;
        if (days < 30) return days + " hari yang lalu";

        long months = days / 30;
        if (days < 365) return months + " bulan yang lalu";

        long years = days / 365;
        return years + " tahun yang lalu";
    }


    /**
     * Declares no callbacks.
     */
    public interface OnItemFunClickListener {
    }

}
