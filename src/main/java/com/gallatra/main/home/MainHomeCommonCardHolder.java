/*
 * Concrete home card holder that wraps an arbitrary content view in a shared card container layout
 * and exposes that layout's widget_parent_view for the base class's sizing.
 */
package com.gallatra.main.home;

import android.view.View;
import android.view.ViewGroup;

import com.gallatra.frame.R$id;
import com.gallatra.frame.R$layout;

import melletor.home.HomeCardData;

public class MainHomeCommonCardHolder extends BaseHomeCardHolder {

    /**
     * Inflates the rounded container and inserts the content view at index 0 of content_container,
     * ahead of any existing children.
     */
    public MainHomeCommonCardHolder(ViewGroup parent, View contentView, String id) {
        super(parent, R$layout.main_home_card_round_common_container, id);
        ViewGroup contentContainer = itemView.findViewById(R$id.content_container);
        contentContainer.addView(contentView, 0);
    }

    /**
     * Works like the constructor above, except that isRound picks the rounded or the plain
     * container layout.
     */
    public MainHomeCommonCardHolder(ViewGroup parent, View contentView, String id, boolean isRound) {
        super(parent,
                isRound ?
                        R$layout.main_home_card_round_common_container :
                        R$layout.main_home_card_common_container, id);
        ViewGroup contentContainer = itemView.findViewById(R$id.content_container);
        contentContainer.addView(contentView, 0);
    }

    /**
     * Wraps an already inflated item view, and no content view is inserted.
     */
    public MainHomeCommonCardHolder(View itemView, String id) {
        super(itemView, id);
    }

    public MainHomeCommonCardHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public ViewGroup getParentView() {
        // Returns null if the layout lacks widget_parent_view, in which case the base class skips
        // sizing.
        return itemView.findViewById(R$id.widget_parent_view);
    }

    @Override
    public String getCardId() {
        return mCardId;
    }

    @Override
    public void onBindViewHolder(HomeCardData data) {
        super.onBindViewHolder(data);
    }
}
