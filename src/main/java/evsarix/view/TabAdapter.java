/*
 * Backs a ViewPager with a replaceable list of fragments, where only the current page is resumed.
 * setItems swaps the list, and getItemPosition then reports fragments no longer in it as gone, so
 * the pager drops their pages. instantiateItem records each fragment it returns by position for
 * getCurrentFragment. fragmentName rebuilds the tag FragmentPagerAdapter gives its fragments.
 */
package evsarix.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util2.Logger;

public class TabAdapter extends FragmentPagerAdapter {
    private static final String TAG = "UI.PagerAdapter";
    private final List<Fragment> mFragments = new ArrayList<>();
    private final FragmentManager mFragmentManager;

    /**
     * Last fragment instantiated at each position, read by getCurrentFragment, which returns null
     * for a position never instantiated.
     */
    private final Map<Integer,Fragment> map = new HashMap<>();

    public TabAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentManager = fm;
        mFragments.addAll(fragments);

    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Fragments still in the list fall back to the base answer, which keeps them on their
        // page.
        if (!mFragments.contains(object)) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    public void setItems(List<? extends Fragment> items) {
        mFragments.clear();
        mFragments.addAll(items);
        notifyDataSetChanged();
    }




    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Exceptions from the base call are logged and dropped rather than thrown to the pager.
        try {
            super.setPrimaryItem(container, position, object);
        } catch (Exception e) {
            Logger.log(TAG, 6, "catch NullPointerException about performPendingDeferredStart", e);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Continues only when position equals the current list size. For example, with 3 fragments
        // only a call for position 3 reaches the removal and the base destroy, and other calls
        // return untouched.
        if (object == null ||  position !=  mFragments.size()) {
            return;
        }
        try {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.remove((Fragment) object);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            Logger.log(TAG, 6, "catch Exception about destroyItem", e);
        }
        super.destroyItem(container, position, object);
    }

    public Fragment getCurrentFragment(int index) {
        return map.get(index);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        map.put(position, fragment);
        return fragment;
    }

    /**
     * Matches the tag the base adapter assigns. For example, viewId 7 and index 2 give
     * android:switcher:7:2.
     */
    public static String fragmentName(int viewId, long index) {
        return "android:switcher:" + viewId + ":" + index;

    }

}
