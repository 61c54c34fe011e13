/*
 * Backs a pager with one fragment page per channel entry in a list, titled by each entry's title.
 * resetNavis refills that list in place and calls notifyDataSetChanged, after which the pager asks
 * getItemPosition about each page; with the force flag set every page is dropped, otherwise a page
 * survives only if its channel id still sits at its recorded index.
 */
package com.gallatra.maintab;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.gallatra.entity.NaviEntity;

import java.util.List;

import melletor.vb.a;

public abstract class BaseTabPageAdapter extends FragmentStatePagerAdapter {

    protected boolean mForceUpdate = false;
    protected int mSelectedIndex;
    private List<NaviEntity> mChannels;

    public BaseTabPageAdapter(FragmentManager fm, List<NaviEntity> naviEntities) {
        super(fm);
        mChannels = naviEntities;
    }

    /**
     * Matches by id, returning the first index found or -1 for null or absent; each entry's
     * getId() must be non-null.
     */
    private int getNaviPosition(NaviEntity navi) {
        if (navi == null) {
            return -1;
        }
        int position = 0;
        for (NaviEntity navi1 : mChannels) {
            if (navi1.getId().equals(navi.getId())) {
                return position;
            }
            position++;
        }
        return -1;
    }

    public List<NaviEntity> getChannels() {
        return mChannels;
    }

    @Override
    public int getCount() {
        return mChannels == null ? 0 : mChannels.size();
    }

    /**
     * Out-of-range positions give null instead of throwing, but a null list still fails here,
     * unlike getCount.
     */
    public NaviEntity getItemData(int position) {
        if (position < 0 || position >= getChannels().size()) {
            return null;
        }
        return getChannels().get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // The flag stays set until the next resetNavis, so later refreshes also discard every
        // page.
        if (mForceUpdate) {
            return POSITION_NONE;
        }
        // keep the page only if its channel still sits at the same index
        NaviEntity navi = null;
        int position = -1;
        if (object instanceof a) {
            a data = (a) object;
            navi = data.a();
            position = data.b();
        }
        int cachePosition = getNaviPosition(navi);
        // Example: a page recorded at index 2 whose channel now sits at 1 is rebuilt; a page
        // object that is not an a also keeps -1 and is rebuilt.
        if (cachePosition == -1 || position == -1 || position != cachePosition) {
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getChannels().get(position).getTitle();
    }

    public int getPosition(String mChannelId) {
        if (getChannels() == null) {
            return -1;
        }
        int index = 0;
        for (NaviEntity navi : getChannels()) {
            if (navi.getId().equals(mChannelId)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    public void resetNavis(List<NaviEntity> temp, int seletedIndex, boolean isForceReload) {
        mForceUpdate = isForceReload;
        mSelectedIndex = seletedIndex;

        // Mutates the list given to the constructor; passing that same list as temp would empty it
        // before addAll.
        getChannels().clear();
        getChannels().addAll(temp);
        notifyDataSetChanged();
    }
}
