package zuo.biao.library.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * A screen of tabs at the bottom, each showing one fragment in a container. Subclasses give the
 * fragment of each position (getFragment), the container (getFragmentContainerResId), the tab
 * views (getTabClickIds) and the views marked as selected with their tab (getTabSelectIds);
 * bindTabViews binds the tabs after setContentView, selectFragment switches to a tab and
 * onFragmentSelected lets the subclass follow the switch.
 */
public abstract class BaseBottomTabActivity extends BaseActivity {

	/** Position of the tab shown. */
	public int currentPosition = 0;
	/** The fragment of each position, created on first use. */
	public Fragment[] fragments;
	/** Ids of the tab views, from getTabClickIds. */
	public int[] tabClickIds;
	/** The tab views. */
	public View[] tabClickViews;
	/** Views marked as selected along with their tab, by row of getTabSelectIds. */
	public View[][] selectViews;

	/** @return the fragment of this position */
	public abstract Fragment getFragment(int position);

	/** @return id of the view that holds the fragments */
	public abstract int getFragmentContainerResId();

	/** @return ids of the tab views, by position */
	public abstract int[] getTabClickIds();

	/** @return rows of view ids selected along with their tab, by position; may be null */
	public abstract int[][] getTabSelectIds();

	/**
	 * Binds the tab views; call after setContentView.
	 */
	public void bindTabViews() {
		tabClickIds = getTabClickIds();
		tabClickViews = new View[tabClickIds == null ? 0 : tabClickIds.length];
		for (int index = 0; index < tabClickViews.length; index++) {
			tabClickViews[index] = findViewById(tabClickIds[index]);
		}
		int[][] ids = getTabSelectIds();
		if (ids != null) {
			selectViews = new View[ids.length][];
			for (int row = 0; row < ids.length; row++) {
				selectViews[row] = new View[ids[row].length];
				for (int index = 0; index < ids[row].length; index++) {
					selectViews[row][index] = findViewById(ids[row][index]);
				}
			}
		}
		if (fragments == null) {
			fragments = new Fragment[tabClickViews.length];
		}
	}

	/**
	 * Shows the fragment of this position, hiding the one shown, and marks its tab selected.
	 */
	public void selectFragment(int position) {
		if (fragments == null || position < 0 || position >= fragments.length) {
			return;
		}
		if (fragments[position] == null) {
			fragments[position] = getFragment(position);
		}
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (currentPosition != position && currentPosition >= 0 && currentPosition < fragments.length && fragments[currentPosition] != null && fragments[currentPosition].isAdded()) {
			ft.hide(fragments[currentPosition]);
		}
		if (!fragments[position].isAdded()) {
			ft.add(getFragmentContainerResId(), fragments[position]);
		}
		ft.show(fragments[position]).commitAllowingStateLoss();

		for (int index = 0; tabClickViews != null && index < tabClickViews.length; index++) {
			if (tabClickViews[index] != null) {
				tabClickViews[index].setSelected(index == position);
			}
		}
		if (selectViews != null) {
			for (View[] row : selectViews) {
				for (int index = 0; index < row.length; index++) {
					if (row[index] != null) {
						row[index].setSelected(index == position);
					}
				}
			}
		}
		currentPosition = position;
		onFragmentSelected(position);
	}

	/**
	 * Called after each switch with the position now shown.
	 */
	public void onFragmentSelected(int currentPosition) {
	}
}
