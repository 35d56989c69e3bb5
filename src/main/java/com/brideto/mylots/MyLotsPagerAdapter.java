/*
 * Feeds the three My Lots tabs to a ViewPager. Positions 0, 1 and 2 create a MyLotsFragment for
 * FAVORITES, WON and ARCHIVED, with titles from string resources. instantiateItem and destroyItem
 * keep a position-indexed SparseArray of live fragments, so callers can reach a tab through
 * getRegisteredFragment and refresh it.
 */
package com.brideto.mylots;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brideto.R;
import com.brideto.helpers.FragmentRefresh;
import com.brideto.mylots.model.MyLotsCategory;

public class MyLotsPagerAdapter extends FragmentPagerAdapter {
    private static final int CURRENT_LOTS_INDEX = 0;
    private static final int WON_LOTS_INDEX = 1;
    private static final int ARCHIVED_LOTS_INDEX = 2;
    private final Context context;
    private final SparseArray<FragmentRefresh> registeredFragments = new SparseArray<>();

    public MyLotsPagerAdapter(FragmentManager fm, Context context) {
        // 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible page
        // reaches resumed state.
        super(fm, 1);
        this.context = context;
    }

    /**
     * Returns null for a position whose fragment is not instantiated or has been destroyed.
     */
    public FragmentRefresh getRegisteredFragment(int position) {
        return this.registeredFragments.get(position);
    }

    /**
     * Any position other than 0 or 1 falls through to ARCHIVED.
     */
    public Fragment getItem(int position) {
        MyLotsCategory category;
        switch(position) {
            case 0:
                category = MyLotsCategory.FAVORITES;
                break;
            case 1:
                category = MyLotsCategory.WON;
                break;
            default:
                category = MyLotsCategory.ARCHIVED;
        }

        return MyLotsFragment.Companion.newInstance(category);
    }

    public CharSequence getPageTitle(int position) {
        // Only positions 0–2 set a title; getCount keeps the pager within that range.
        int titleId = 0;
        switch(position) {
            case 0:
                titleId = R.string.my_lots_current;
                break;
            case 1:
                titleId = R.string.my_lots_won;
                break;
            case 2:
                titleId = R.string.my_lots_archived;
        }

        return this.context.getString(titleId);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        // Registers the fragment the super call returns, whether restored or newly built through
        // getItem, so the map points at the page actually shown. The cast requires each page
        // fragment to implement FragmentRefresh.
        Fragment fragment = (Fragment)super.instantiateItem(container, position);
        this.registeredFragments.put(position, (FragmentRefresh)fragment);
        return fragment;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before super, so getRegisteredFragment never hands out a destroyed page.
        this.registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public int getCount() {
        return 3;
    }
}
