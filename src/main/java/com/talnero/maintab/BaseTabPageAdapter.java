/*
 * Serves one pager page per NaviEntity in a channel list, titled by each entry's title.
 * getItemPosition keeps a page only while the NaviItemRef it carries still sits at the same index,
 * matched by id. resetNavis refills the list and calls notifyDataSetChanged to run that check, and
 * can force every page to be rebuilt.
 */
package com.talnero.maintab;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talnero.entity.NaviEntity;

import java.util.List;

public abstract class BaseTabPageAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept by reference from the constructor, so resetNavis changes the caller's list in place;
     * when null, getCount reports zero pages.
     */
    private List<NaviEntity> mChannels;
    /**
     * While true, getItemPosition reports every page as gone; only resetNavis sets it here.
     */
    protected boolean mForceUpdate = false;
    protected int mSelectedIndex;

    /**
     * Linear search by id, giving -1 for a null entity or when no entry matches.
     */
    private int getNaviPosition(NaviEntity navi) {
        int pos = 0;
        if (navi == null) {
            return -1;
        }
        for (NaviEntity item : this.mChannels) {
            if (item.getId().equals(navi.getId())) {
                return pos;
            }
            pos++;
        }
        return -1;
    }

    public List<NaviEntity> getChannels() {
        return this.mChannels;
    }

    public int getCount() {
        if (this.mChannels == null) {
            return 0;
        }
        return this.mChannels.size();
    }

    public NaviEntity getItemData(int position) {
        if (position < 0 || position >= this.mChannels.size()) {
            return null;
        }
        return this.mChannels.get(position);
    }

    /**
     * Returns PagerAdapter.POSITION_UNCHANGED (-1) or POSITION_NONE (-2). A ref made at position 2
     * whose id is still at index 2 is kept; if that id moved to index 3, vanished, or the object
     * is no NaviItemRef, the page is recreated.
     */
    public int getItemPosition(Object object) {
        NaviEntity navi = null;
        int position = -1;
        if (this.mForceUpdate) {
            return -2;
        }
        if (object instanceof NaviItemRef) {
            NaviItemRef refObj = (NaviItemRef) object;
            navi = refObj.getEntity();
            position = refObj.getPosition();
        }
        int newPos = getNaviPosition(navi);
        if (newPos != -1 && position != -1 && position == newPos) {
            return -1;
        }
        return -2;
    }

    public CharSequence getPageTitle(int position) {
        return this.mChannels.get(position).getTitle();
    }

    /**
     * Same id search as getNaviPosition, keyed by a raw id string.
     */
    public int getPosition(String key) {
        if (this.mChannels == null) {
            return -1;
        }
        int pos = 0;
        for (NaviEntity item : this.mChannels) {
            if (item.getId().equals(key)) {
                return pos;
            }
            pos++;
        }
        return -1;
    }

    public void resetNavis(List<NaviEntity> channelList, int selectedIndex, boolean isForceUpdate) {
        this.mForceUpdate = isForceUpdate;
        this.mSelectedIndex = selectedIndex;
        this.mChannels.clear();
        this.mChannels.addAll(channelList);
        notifyDataSetChanged();
    }

    public BaseTabPageAdapter(FragmentManager fm, List<NaviEntity> channels) {
        super(fm);
        this.mChannels = channels;
    }
}
