package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Pages of the WiFi gallery viewer: one fragment per media item, from the list passed in here;
 * setFragments swaps in a new list (as app.billing.adapter.PlanFragmentPagerAdapter does for the
 * cellular viewer).
 */
public final class GalleryPagerAdapter extends FragmentPagerAdapter {

	public List<Fragment> fragments;
	public final FragmentManager fragmentManager;

	public GalleryPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragmentManager = fm;
		this.fragments = fragments;
	}

	/**
	 * Removes the fragments the manager holds for the old pages, then shows the new list.
	 */
	public final void setFragments(List<Fragment> fragments) {
		if (this.fragments != null) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			for (Fragment f : this.fragments) {
				if (f.isAdded()) {
					ft.remove(f);
				}
			}
			ft.commitAllowingStateLoss();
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
		return fragments == null ? 0 : fragments.size();
	}

	/**
	 * The id names the fragment, not the position: the caller may empty and refill the same list,
	 * and a new fragment at an old position must not be answered with the old one.
	 */
	@Override
	public long getItemId(int position) {
		return System.identityHashCode(fragments.get(position));
	}

	@Override
	public int getItemPosition(Object object) {
		// Every page is rebuilt after a swap.
		return POSITION_NONE;
	}
}
