/*
 * Sizes and decorates home-screen card views in a RecyclerView. On each bind the holder asks the
 * subclass for its parent container through getParentView and rewrites that container's width,
 * height and margins. Width and height are chosen from the card id and the bound data's style, and
 * wide screens are treated specially. Long cards share one width cached in
 * HomeCardConfig.cachedCardWidth, while other cards use HomeCardConfig.getBaseSize. checkTitle is
 * a separate helper that upper-cases English titles when the config enables it.
 */
package com.gallatra.main.home;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallatra.base.core.utils.device.DeviceHelper;
import com.gallatra.base.holder.BaseRecyclerViewHolder;

import java.util.Locale;

import melletor.common.AppContext;
import melletor.util.DimenUtils;
import melletor.home.HomeCardConfig;
import melletor.home.HomeCardData;

public abstract class BaseHomeCardHolder extends BaseRecyclerViewHolder<HomeCardData> {

    protected ViewGroup mParentView;
    /**
     * Card id is compared case-insensitively against fixed names to choose sizes; the two-argument
     * constructor sets "base", which matches none of them.
     */
    protected String mCardId;

    public BaseHomeCardHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
        mCardId = "base";
    }

    public BaseHomeCardHolder(View itemView, String cardId) {
        super(itemView);
        mCardId = cardId;
    }

    public BaseHomeCardHolder(ViewGroup parent, int layoutId, String cardId) {
        super(parent, layoutId);
        mCardId = cardId;
    }

    public abstract ViewGroup getParentView();

    public String getCardId() {
        return mCardId;
    }

    @Override
    public void onBindViewHolder(HomeCardData data) {
        super.onBindViewHolder(data);
        // Sizing runs after the superclass bind; getCardWidth and getCardHeight call
        // getData().getStyle(), so the bound data must be non-null by then.
        initParentViewHeightAndWidth();
    }

    /**
     * Converts using the system display metrics, not the view's own context; callers truncate the
     * float result to int.
     */
    private static float dipToPix(float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().getDisplayMetrics());
    }

    private void initParentViewHeightAndWidth() {
        mParentView = getParentView();
        if (mParentView != null) {
            // The cast assumes the container's layout params are MarginLayoutParams; any other
            // type throws ClassCastException here.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mParentView.getLayoutParams();
            params.width = getCardWidth();
            params.height = getCardHeight();
            // Margins of 1, 0, 1 and 2 dp (left, top, right, bottom), each truncated to whole
            // pixels.
            params.setMargins((int)dipToPix(1), (int)dipToPix(0), (int)dipToPix(1), (int)dipToPix(2));
            mParentView.setLayoutParams(params);
        }
    }

    public int getCardWidth() {
        final boolean isLongCard;
        // On wide screens every card is long. Otherwise some listed ids count as long only when
        // the style is "long", while ad, common_2_a, common_2_c, common_3_a, common_4_a and recent
        // count as long regardless of style.
        if (HomeCardData.isWideScreen()) {
            isLongCard = true;
        } else {
            String cardIdA = HomeCardConfig.cardIdA;
            String style = getData().getStyle();
            isLongCard = "music".equalsIgnoreCase(mCardId) && "long".equalsIgnoreCase(style)
            || "downloader".equalsIgnoreCase(mCardId) && "long".equalsIgnoreCase(style)
            || "mini_program".equalsIgnoreCase(mCardId) && "long".equalsIgnoreCase(style)
            || HomeCardConfig.cardIdC.equalsIgnoreCase(mCardId) && "long".equalsIgnoreCase(style)
            || "game".equalsIgnoreCase(mCardId) && "long".equalsIgnoreCase(style)
            || "ad".equalsIgnoreCase(mCardId)
            || "common_2_a".equalsIgnoreCase(mCardId)
            || "common_2_c".equalsIgnoreCase(mCardId)
            || "common_3_a".equalsIgnoreCase(mCardId)
            || "common_4_a".equalsIgnoreCase(mCardId)
            || "recent".equalsIgnoreCase(mCardId);
        }

        if (isLongCard) {
            // The first long-card width computed is stored in shared static config and reused
            // while it is positive, so all long cards share it. Example: if the three dp
            // conversions give 21, 21 and 6 pixels, a 1080-pixel screen yields 1032.
            if (HomeCardConfig.cachedCardWidth > 0) return HomeCardConfig.cachedCardWidth;
            int long_width = (int)(DeviceHelper.getScreenWidth(AppContext.context) - DimenUtils.dpToPx(7f) - DimenUtils.dpToPx(7f) - DimenUtils.dpToPx(2f));
            HomeCardConfig.cachedCardWidth = long_width;
            return long_width;
        } else {
            // Cards that are not long use the base size as their width.
            return HomeCardConfig.getBaseSize();
        }
    }

    public int getCardHeight() {
        String cardIdA = HomeCardConfig.cardIdA;
        String style = getData().getStyle();
        // Short cards are the listed ids with style "short", plus common_1_b regardless of style.
        final boolean isShortCard = "cleanit".equalsIgnoreCase(mCardId) && "short".equalsIgnoreCase(style)
            || HomeCardConfig.cardIdA.equalsIgnoreCase(mCardId) && "short".equalsIgnoreCase(style)
            || HomeCardConfig.cardIdB.equalsIgnoreCase(mCardId) && "short".equalsIgnoreCase(style)
            || "file_manager".equalsIgnoreCase(mCardId) && "short".equalsIgnoreCase(style)
            || "safebox".equalsIgnoreCase(mCardId) && "short".equalsIgnoreCase(style)
            || "video_to_mp3".equalsIgnoreCase(mCardId) && "short".equalsIgnoreCase(style)
            || "file_manager".equalsIgnoreCase(mCardId) && "short".equalsIgnoreCase(style)
            || "common_1_b".equalsIgnoreCase(mCardId);

        // The tall height applies only to cards that are not short on narrow screens; wide screens
        // always get the short ratio. With a base size of 100, tall gives (int)85.96 = 85 and
        // short gives (int)53.80 = 53.
        if (!isShortCard && !HomeCardData.isWideScreen()) {
            return (int) (HomeCardConfig.getBaseSize() * 0.8596491f);
        } else {
            return (int) (HomeCardConfig.getBaseSize() * 0.53801167f);
        }
    }

    public void checkTitle(TextView title, HomeCardData data) {
        try {
            String text = title.getText().toString();
            // Empty titles are left untouched. Non-empty text is upper-cased only when the config
            // flag is on and the default locale's language is English, then written back.
            if (!TextUtils.isEmpty(text)) {
                if (HomeCardConfig.upperCaseEnglish && "en".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
                    text = text.toUpperCase();
                }
                title.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
