/*
 * Pager adapter backed by a replaceable fragment list. setItems swaps the list and notifies the
 * pager, and getItemPosition then reports fragments no longer in the list as removed so the pager
 * drops them. instantiateItem records each fragment it returns by position, and getCurrentFragment
 * reads that record back. destroyItem and setPrimaryItem log exceptions instead of letting them
 * propagate.
 */
package com.ralbefen.defaultImpl;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private static final String TAG = "UI.PagerAdapter";
    private final FragmentManager mFragmentManager;
    private final List<Fragment> mFragments = new ArrayList();
    /**
     * Position-to-fragment record filled by instantiateItem. Entries are overwritten per position
     * and never removed.
     */
    private final Map<Integer,Fragment> map = new HashMap<>();
    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
    }

    public BaseFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        mFragmentManager = fm;
        mFragments.addAll(fragments);
    }

    public void setItems(List<? extends Fragment> fragments) {
        mFragments.clear();
        mFragments.addAll(fragments);
        this.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Acts only when position equals the current list size; with three fragments, only
        // position 3 is handled. The fragment is then removed from the manager in a commit that
        // tolerates state loss before the base class detaches it. Every other position is ignored
        // here.
        if (object != null && position == mFragments.size()){
            try {
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction.remove((Fragment) object);
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                Log.e(TAG,"catch Exception about destroyItem", e);
            }
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * Returns null for a position that has not been instantiated yet.
     */
    public Fragment getCurrentFragment(int position) {
        return map.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Fragments no longer in the list are reported as removed
        if (!mFragments.contains(object)){
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        map.put(position,fragment);
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        try {
            super.setPrimaryItem(container, position, object);
        } catch (Exception e) {
            Log.e(TAG, "catch NullPointerException about performPendingDeferredStart", e);
        }
    }

    /**
     * Return the name of the fragment.
     */
    public static String fragmentName(int viewPagerId, long id) {
        // Builds a tag of the form "android:switcher:<pagerId>:<itemId>". For example, pager 7 and
        // id 2 give "android:switcher:7:2".
        return "android:switcher:" + viewPagerId + ":" + id;
    }
}
