/*
 * A compound view that inflates an ad-choice layout and shows a privacy label when clicked. The
 * expansion state is a one-way flag that is read and set through static accessors. The
 * BaseCardView click listener uses those accessors: the first click reveals the privacy text, and
 * later clicks go elsewhere.
 */
package com.brivatix.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivatix.R;

public class AdChoiceView extends RelativeLayout {

    protected RelativeLayout adChoiceLayout;
    protected ImageView dividerView;
    private ViewGroup privacyLayout;
    private TextView privacyText;
    /**
     * Starts false, and only setExpanded changes it, always to true, so the view never collapses
     * again.
     */
    private boolean expanded = false;

    public AdChoiceView(Context context) {
        this(context, null);
    }

    public static TextView getPrivacyText(AdChoiceView view) {
        return view.privacyText;
    }

    public static boolean isExpanded(AdChoiceView view) {
        return view.expanded;
    }

    /**
     * Always returns true, so the result carries no information.
     */
    public static boolean setExpanded(AdChoiceView view) {
        view.expanded = true;
        return true;
    }

    public AdChoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs after the super constructor so that findViewById can reach the inflated children. The
     * privacy layout and divider are made visible here, while the privacy text keeps the
     * visibility the layout gives it.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.san_ad_choice_view, this);
        adChoiceLayout = (RelativeLayout) findViewById(R.id.rl_ad_choice);
        TextView advertiseLabelTextView = (TextView) findViewById(R.id.tv_ad);
        dividerView = (ImageView) findViewById(R.id.iv_divider);
        privacyLayout = (ViewGroup) findViewById(R.id.rl_privacy);
        privacyText = (TextView) findViewById(R.id.tv_privacy);
        privacyLayout.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
        adChoiceLayout.setOnClickListener(new BaseCardView(this));
    }

}
