/*
 * Toggles one channel tab on each click: flips its selected look and adds or removes the tab's
 * Integer tag in the owner's mSelectedChannels. It then enables the owner's submit view and
 * attaches the submit listener while at least one channel stays selected, or disables it when none
 * do.
 */
package com.telvolor.dailynews.business.home;

import android.view.View;

import com.telvolor.dailynews.base.widget.SelectableTabView;

public final class ChannelSelectClickListener implements View.OnClickListener {

    public final ChannelSelectViewHolderListener holder;

    public final SelectableTabView item;

    public ChannelSelectClickListener(ChannelSelectViewHolderListener holder, com.telvolor.dailynews.base.widget.SelectableTabView selectableTabView) {
        this.holder = holder;
        this.item = selectableTabView;
    }

    @Override
    public final void onClick(View view) {
        com.telvolor.dailynews.base.widget.SelectableTabView tabView;
        tabView = this.item;
        boolean selected;
        // A tab whose label is null counts as unselected, so a click on it always selects.
        if(tabView.label != null) {
            selected = tabView.label.isSelected();
        } else {
            selected = false;
        }

        if(selected) {
            this.item.setSelectedState(false);
            this.holder.owner.mSelectedChannels.remove(this.item.getTag());
        } else {
            this.item.setSelectedState(true);
            // The tag must be an Integer, because any other tag fails the cast here.
            holder.owner.mSelectedChannels.add(((Integer) this.item.getTag()).intValue());
        }

        if(this.holder.owner.mSelectedChannels.size() > 0){
            this.holder.owner.mTvSubmit.setEnabled(true);
            this.holder.owner.mTvSubmit.setOnClickListener(this.holder.owner.mSubmitOnclickListener);
        } else {
            this.holder.owner.mTvSubmit.setEnabled(false);

        }
    }
}
