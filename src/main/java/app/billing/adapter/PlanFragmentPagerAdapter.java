/*
 * Supplies a replaceable list of gallery fragments to a ViewPager. The setFragments method removes
 * every old fragment from the manager and runs that removal at once, then swaps the list and
 * notifies. Because getItemPosition answers POSITION_NONE, the pager drops and rebuilds every page
 * on that notify, so it asks getItem for the new fragments instead of reattaching the old ones.
 */
package app.billing.adapter;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.gallery.GalleryViewFragment;

import java.util.List;

public final class PlanFragmentPagerAdapter extends FragmentPagerAdapter {

	public List<GalleryViewFragment> fragments;
	public final FragmentManager fragmentManager;

	public PlanFragmentPagerAdapter(FragmentManager fm, List<GalleryViewFragment> fragments) {
		super(fm);
		this.fragmentManager = fm;
		this.fragments = fragments;
	}

	/**
	 * Removes the current fragments from the manager, runs the pending transactions, then swaps in the new list.
	 */
	public final void setFragments(List<GalleryViewFragment> fragments) {
		if(this.fragments != null){
			FragmentTransaction ft = fragmentManager.beginTransaction();
			for(Fragment f:this.fragments){
				ft.remove(f);
			}
			ft.commitAllowingStateLoss();
			// Running the removal now means the old fragments are gone before notifyDataSetChanged
			// makes the pager rebuild its pages.
			fragmentManager.executePendingTransactions();
		}
		this.fragments = fragments;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	/**
	 * POSITION_NONE marks every current page as gone, so each notify rebuilds all pages.
	 */
	@Override  
	public int getItemPosition(Object object) {  
	    return POSITION_NONE;  
	} 
}
