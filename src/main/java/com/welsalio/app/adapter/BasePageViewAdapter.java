/*
 * ViewPager2 adapter that serves pages from a caller-supplied list of fragments that already
 * exist, using each page's position as its id.
 */
package com.welsalio.app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class BasePageViewAdapter extends FragmentStateAdapter {
    private List<Fragment> fragmentList;
    public BasePageViewAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,List<Fragment> fragmentList) {
        super(fragmentManager, lifecycle);
        this.fragmentList=fragmentList;
    }
    /**
     * Matches getItemId: because ids are positions, an id is present exactly when it lies between
     * 0 and count minus 1. With 3 fragments, ids 0, 1 and 2 are present and 3 is not.
     */
    @Override
    public boolean containsItem(long itemId) {
        return itemId >= 0 && itemId < getItemCount();
    }
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList==null?0: fragmentList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Appends a page and refreshes all of them, whereas setFragmentList swaps the list without any
     * notification.
     */
    public void addItem(Fragment fragment){
        this.fragmentList.add(fragment);
        notifyDataSetChanged();
    }
    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }
}
