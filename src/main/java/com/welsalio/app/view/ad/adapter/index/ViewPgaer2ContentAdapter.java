/*
 * Serves a fixed list of ready-made fragments to a ViewPager2 and can remove them all from the
 * fragment manager in one immediate transaction. Each fragment's item id is its position in the
 * list. The id checks in containsItem and the tag lookup in clear both depend on that, so
 * reordering the list changes which fragment an id names.
 */
package com.welsalio.app.view.ad.adapter.index;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ViewPgaer2ContentAdapter extends FragmentStateAdapter {
    private List<Fragment> uiList;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    public ViewPgaer2ContentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,List<Fragment> uiList) {
        super(fragmentManager, lifecycle);
        this.fragmentManager=fragmentManager;
        this.uiList=uiList;
    }
    /**
     * Builds the tag form "f<id>" that this state adapter gives its fragments; item 2 gives
     * "f2".
     */
    private static String makeFragmentName(int viewId, long id) {
        return "f" + id;
    }
    /**
     * Removes each page fragment found under the tag built from its item id. For example, three
     * pages look up "f0", "f1" and "f2". Pages never created are not found and are skipped, and
     * the commit runs at once even after state has been saved.
     */
    public void clear(ViewGroup container){
        if(transaction==null){
            transaction=fragmentManager.beginTransaction();
        }

        for(int i=0;i<uiList.size();i++){
            long id=getItemId(i);
            String name = makeFragmentName(container.getId(), id);
            Fragment fragment = fragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                transaction.remove(fragment);
            }

        }
        transaction.commitNowAllowingStateLoss();
        // Dropping the committed transaction lets the next call begin a fresh one, since a
        // transaction cannot be committed twice.
        transaction=null;

    }

    @Override
    public boolean containsItem(long itemId) {
        // Ids are positions, so an id counts as present only while it falls in 0..count-1. With 4
        // items, id 4 is reported as gone.
        return itemId >= 0 && itemId < getItemCount();    //可以增删view视图
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return uiList.get(position);
    }

    @Override
    public int getItemCount() {
        return uiList==null?0:uiList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
