/*
 * Keeps its own list of fragments and an optional title array. Each reset replaces one of them and
 * calls notifyDataSetChanged, and getItemPosition lets the pager drop fragments that are no longer
 * in the list.
 */
package com.calbenix.adapter.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter over a list of fragments, with optional page titles; reset replaces either.
 */
public class BaseFragmentStateAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;

    /** Only the current page is resumed. */
    public BaseFragmentStateAdapter(@NonNull FragmentManager fm) {
        this(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public BaseFragmentStateAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /** The pages, in order. */
    public void reset(List<? extends Fragment> fragments) {
        mFragments.clear();
        // A null list leaves the adapter with no pages.
        if (fragments != null) mFragments.addAll(fragments);
        notifyDataSetChanged();
    }

    /** The page titles, by page index. */
    public void reset(String[] titles) {
        mTitles = titles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A fragment that is still in the list keeps its index after a reset. Any other fragment
        // gets POSITION_NONE, so the pager removes it.
        int index = mFragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be shorter than the pages: with 3 pages and 2 titles, page 2 has no title. A
        // null array also gives no titles.
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }
}
