package zuo.biao.library.base;

/**
 * A screen whose content is a list that can be reloaded.
 */
public abstract class BaseListActivity extends BaseActivity {

	/**
	 * Reloads the list from its first page.
	 */
	public abstract void onRefresh();
}
