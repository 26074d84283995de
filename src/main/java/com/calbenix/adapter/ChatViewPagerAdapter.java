package com.calbenix.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fragments, titles and item ids are parallel lists indexed by page position. Every add and remove
 * changes all three at the same index.
 */
public class ChatViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<Integer> mItemIdList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Records the id each title was first given, or was given anew by updatePage. A page added
     * again under that title reuses the id, so the fragment cached under it can be found again.
     */
    private HashMap<String, Integer> titlesPositionHash = new HashMap<>();
    private int id = 0;
    public boolean isAddLastLianmai = false;

    /**
     * titles needs at least as many entries as fragmentList. Ids follow list order; three
     * fragments get ids 0, 1 and 2.
     */
    public ChatViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm);
        for (Fragment fragment : fragmentList) {
            mFragmentList.add(fragment);
            this.titles.add(titles.get(id));
            titlesPositionHash.put(titles.get(id), id);
            mItemIdList.add(id++);
        }
    }

    public List<Fragment> getFragmentList() {
        return mFragmentList;
    }

    public boolean isReAdd(String name) {

        return titles.contains(name);
    }

    public boolean isContainsLianMai() {

        return titles.contains("连麦");
    }


    /**
     * Only a title already recorded is inserted. An unknown title is ignored without notice.
     */
    public void addPage(int position, String title, Fragment fragment) {
        if (titlesPositionHash.containsKey(title)) {
            int mid = titlesPositionHash.get(title);
            mFragmentList.add(position, fragment);
            titles.add(position, title);
            mItemIdList.add(position, mid);
            notifyDataSetChanged();


        }
    }

    /**
     * A known title reuses its recorded id; a new title takes the next id and is recorded.
     */
    public void addPageLast(String title, Fragment fragment) {
        if (titlesPositionHash.containsKey(title)) {
            int mid = titlesPositionHash.get(title);
            mItemIdList.add(mid);
        } else {
            titlesPositionHash.put(title, id);
            mItemIdList.add(id++);
        }

        mFragmentList.add(fragment);
        titles.add(title);
        notifyDataSetChanged();

        isAddLastLianmai = true;

    }

    public boolean isHasAddLianmai() {
        return titlesPositionHash.containsKey("连麦");
    }

    public Fragment getDefaultLianmai() {
        // The recorded id is looked up among the current pages. If the title was never recorded,
        // or its page is gone, the index is -1 and get throws, so check isHasAddLianmai first.
        int index = mItemIdList.indexOf(titlesPositionHash.get("连麦"));
        return mFragmentList.get(index);
    }

    public void delPage(int position) {
        mFragmentList.remove(position);
        mItemIdList.remove(position);
        titles.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces every page; titles needs at least as many entries as fragmentList, as in the
     * constructor.
     */
    public void updatePage(List<Fragment> fragmentList, List<String> titles) {
        mFragmentList.clear();
        mItemIdList.clear();
        this.titles.clear();
        for (int i = 0; i < fragmentList.size(); i++) {
            mFragmentList.add(fragmentList.get(i));
            this.titles.add(titles.get(i));
            titlesPositionHash.put(titles.get(i), id);
            mItemIdList.add(id++);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Removed fragments return POSITION_NONE so notifyDataSetChanged drops them. Fragments still
     * present return their current index and are moved rather than recreated.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof Fragment) {
            return mFragmentList.contains(object) ?
                    mFragmentList.indexOf(object) : POSITION_NONE;
        }

        return super.getItemPosition(object);
    }

    /**
     * FragmentPagerAdapter builds each fragment tag from this id, so two pages must not share an
     * id at the same time.
     */
    @Override
    public long getItemId(int position) {
        return mItemIdList.get(position);
    }
}
