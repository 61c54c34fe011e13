package com.telvolor.dailynews.business.home;

/**
 * The back-to-top button's listener: it names the list the button scrolls.
 */
public final class OneKeyClickHandler implements OneKeyUpView.OnOneKeyClickListener {
    public final NewsTabFragment fragment;

    public OneKeyClickHandler(NewsTabFragment fragment) {
        this.fragment = fragment;
    }
}
