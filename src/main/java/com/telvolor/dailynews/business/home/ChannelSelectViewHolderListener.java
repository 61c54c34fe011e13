package com.telvolor.dailynews.business.home;

import androidx.lifecycle.Observer;

import com.telvolor.dailynews.business.model.LabelModel;

import java.util.ArrayList;

/**
 * Builds the channel tabs of a channel-select card whenever the label list changes.
 */
public abstract class ChannelSelectViewHolderListener implements Observer<ArrayList<LabelModel>> {
    public final ChannelSelectViewHolder owner;

    public ChannelSelectViewHolderListener(ChannelSelectViewHolder owner) {
        this.owner = owner;
    }
}
