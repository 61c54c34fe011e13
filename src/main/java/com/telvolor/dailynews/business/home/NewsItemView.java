/*
 * Renders one news row: initView inflates the layout returned by getInflateView and looks up its
 * child views, and setData later fills them from a NewsModel. Placement is fixed at construction:
 * a MainActivity context means the home list, which shows the comment bar and hides author, date
 * and dot, while any other context reverses that. Like, comment and share taps on the comment bar
 * go to private handlers that pass an action code from 1 to 3, the model and the stored position
 * to the listener.
 */
package com.telvolor.dailynews.business.home;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.framework_login.R;
import com.telvolor.dailynews.MainActivity;
import com.telvolor.dailynews.business.comment.CommentFunView;
import com.telvolor.dailynews.business.model.NewsBeeItemModel;
import com.telvolor.dailynews.business.model.NewsModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import image.ImageLoader;
import util2.Logger;
import util.Analytics;

public class NewsItemView extends ConstraintLayout {

    private AppCompatTextView tvTitle;
    private AppCompatTextView tvAuthor;
    private AppCompatTextView tvDate;
    private AppCompatImageView imageView;
    private View viewCircle;
    private OnBtUpdateListener onBtUpdateListener;
    private AppCompatCheckBox checkBox;
    CommentFunView commentFunView;
    /**
     * Row position passed to the listener; the int constructor sets it and each setData call
     * replaces it.
     */
    private int pos;

    /** 是否显示在首页 */
    private boolean isShowAtHome;

    public NewsItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public NewsItemView(@NonNull Context context, int p) {
        super(context);
        pos = p;
        initView(context);
    }

    public NewsItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewsItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * getInflateView is called here, inside the superclass constructor, so a subclass override
     * runs before the subclass's own fields are initialised and must not depend on them.
     */
    private void initView(Context context) {

        if (context instanceof MainActivity) {
            Logger.d("", "===context instanceof MainActivity");
            isShowAtHome = true;
        } else {
            Logger.d("", "!!!!!!===context instanceof MainActivity");
        }

        View inflate = getInflateView(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvTitle = inflate.findViewById(R.id.tv_title);
        tvAuthor = inflate.findViewById(R.id.tv_author);
        tvDate = inflate.findViewById(R.id.tv_date);
        imageView = inflate.findViewById(R.id.iv_cover);
        checkBox = inflate.findViewById(R.id.cb_item);
        viewCircle = inflate.findViewById(R.id.view_circle);
        inflate.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
        commentFunView = inflate.findViewById(R.id.comment_bar_secondary);
        // The chosen layout must contain every id looked up above, because a missing comment bar
        // fails on this line.
        commentFunView.setVisibility(isShowAtHome ? View.VISIBLE : View.GONE);
    }

    /**
     * Inflates with this view as root, so the layout's children attach directly to this
     * ConstraintLayout; subclasses override this method to swap the layout.
     */
    public View getInflateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_news_view, this);
    }

    /**
     * The keyword is compiled as a regular expression and every match gets a foreground colour
     * span; for text "a-b-a" and keyword "a", ranges 0 to 1 and 4 to 5 are coloured.
     */
    public SpannableString matcherSearchText(String text, String keyword) {
        SpannableString s = new SpannableString(text);
        Pattern pattern = Pattern.compile(keyword);
        Matcher matcher = pattern.matcher(s);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            s.setSpan(new ForegroundColorSpan(getResources().getColor(2131099928)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /**
     * The model must be a NewsModel, since it is cast without a check; a null model leaves the
     * previous contents in place.
     */
    public void setData(NewsBeeItemModel model, int index) {
        if (model == null) {
            return;
        }
        pos = index;
        NewsModel newsModel = (NewsModel) model;
        if (newsModel.getTitle() != null) {
            // A null title keeps whatever text the view showed before.
            tvTitle.setText(Html.fromHtml(newsModel.getTitle()));
        }
        if (isShowAtHome) {
            tvAuthor.setVisibility(View.GONE);
            tvDate.setVisibility(View.GONE);
            viewCircle.setVisibility(View.GONE);
        } else {
            tvAuthor.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
            tvAuthor.setText(TextUtils.isEmpty(newsModel.getSource()) ? "" : newsModel.getSource());
            tvDate.setText(DateFormat.format("yyyy-MM-dd HH:mm", newsModel.getReleaseTime()).toString());
            // The separator dot is shown only when the formatted release time is non-empty.
            viewCircle.setVisibility(TextUtils.isEmpty(DateFormat.format("yyyy-MM-dd HH:mm", newsModel.getReleaseTime()).toString()) ? View.GONE : View.VISIBLE);
        }
        // With an empty cover URL no load runs, so the image view keeps its earlier image.
        if (!TextUtils.isEmpty(newsModel.getCover())) {
            ImageLoader.load(getContext(), newsModel.getCover(), imageView, R.drawable.bg_white_4d);
        }

        // The checkbox is display only: it follows the model's flags, not user taps.
        checkBox.setClickable(false);
        checkBox.setEnabled(false);
        checkBox.setVisibility(newsModel.isCheckBoxVisible() ? View.VISIBLE : View.GONE);
        checkBox.setChecked(newsModel.isChecked());

        // Widths are read in a posted runnable because they are known only after layout; the
        // author's max width is title width minus date width minus dpToPx(16) and the dot width,
        // e.g. 600 - 200 - 32 - 10 = 358 when dpToPx gives 32.
        post(new Runnable() {
            @Override
            public void run() {
                int titleWidth = tvTitle.getWidth();
                int dateWidth = tvDate.getWidth();
                int circleWidth = viewCircle.getWidth();
                int padding = Analytics.dpToPx(getContext(), 16.0f) + circleWidth;
                tvAuthor.setMaxWidth(titleWidth - dateWidth - padding);
            }
        });
        commentFunView.setNewsId(String.valueOf(newsModel.getId()));
        commentFunView.updateLikeState(newsModel.getAgreeNum(), newsModel.getIsAgree() == 1);
        commentFunView.setCommentCount(newsModel.getCommentsNum());
        int shareNum = newsModel.getShareNum();
        // A zero or negative share count hides the counter with INVISIBLE, which keeps its space
        // in the layout.
        commentFunView.tvShareCount.setVisibility(shareNum <= 0 ? View.INVISIBLE : View.VISIBLE);
        commentFunView.tvShareCount.setText(CommentFunView.formatCount(shareNum));
        // A new listener is set on each bind and captures this newsModel, so taps act on the item
        // bound last.
        commentFunView.setOnBtClickListener(new CommentFunView.OnFunButtonClickListener() {
            @Override
            public void onButtonClick(int buttonType) {
                // 1: like, 2: comment, 3: share
                switch (buttonType) {
                    case 3:
                        onClickShare(newsModel);
                        break;
                    case 2:
                        onClickComment(newsModel);
                        break;
                    case 1:
                        onClickLike(newsModel);
                        break;
                }
            }
        });
    }

    /**
     * The comment, like and share handlers each need onBtUpdateListener to be a
     * NewsItemAdapterListener, because they cast to it before calling onBtUpdate.
     */
    private void onClickComment(NewsModel newsModel) {
        if (onBtUpdateListener != null) {
            ((NewsItemAdapterListener) onBtUpdateListener).onBtUpdate(2, newsModel, pos);
        }
    }

    /**
     * Toggles the model before notifying: isAgree 1 becomes 0 with agreeNum minus one, and any
     * other value becomes 1 with agreeNum plus one; for example, unliking at 5 gives 4.
     */
    private void onClickLike(NewsModel newsModel) {
        if (newsModel.getIsAgree() == 1) {
            newsModel.setIsAgree(0);
            newsModel.setAgreeNum(newsModel.getAgreeNum() - 1);
        } else {
            newsModel.setIsAgree(1);
            newsModel.setAgreeNum(newsModel.getAgreeNum() + 1);
        }
        if (onBtUpdateListener != null) {
            ((NewsItemAdapterListener) onBtUpdateListener).onBtUpdate(1, newsModel, pos);
        }
    }

    private void onClickShare(NewsModel newsModel) {
        if (onBtUpdateListener != null) {
            ((NewsItemAdapterListener) onBtUpdateListener).onBtUpdate(3, newsModel, pos);
        }
    }

    public void setOnBtUpdateListener(OnBtUpdateListener onBtUpdateListener) {
        this.onBtUpdateListener = onBtUpdateListener;
    }

    public interface OnBtUpdateListener {
    }

}
