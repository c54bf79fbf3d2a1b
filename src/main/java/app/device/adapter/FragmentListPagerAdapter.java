/*
 * Shows a list of GalleryViewFragment pages in a pager and lets the whole list be swapped at
 * runtime. setFragments removes the old fragments from the manager before storing the new list,
 * and because getItemPosition always returns POSITION_NONE, notifyDataSetChanged makes the pager
 * rebuild every page.
 */
package app.device.adapter;

import androidx.fragment.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.gallery2.GalleryViewFragment;

public final class FragmentListPagerAdapter extends FragmentPagerAdapter {

    public FragmentManager fragmentManager;
    public List<GalleryViewFragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<GalleryViewFragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    public final void setFragments(List<GalleryViewFragment> fragments) {
        if (this.fragments != null) {
            // drop the old fragments from the manager before swapping the list
            FragmentManager ft = fragmentManager;
            // getClass() throws NullPointerException here if the manager is null, before any
            // transaction starts.
            ft.getClass();
            androidx.fragment.app.FragmentTransaction transaction = ft.beginTransaction();
            for (Fragment f : this.fragments) {
                transaction.remove(f);
            }
            // commitAllowingStateLoss lets the swap run even after the host has saved its state,
            // and executing pending transactions at once finishes the removals before the pager
            // asks for new items.
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // fragments must not be null when the pager counts its pages.
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getItemPosition(Object object){
        return POSITION_NONE;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
