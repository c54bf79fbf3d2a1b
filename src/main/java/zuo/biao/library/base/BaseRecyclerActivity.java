package zuo.biao.library.base;

/**
 * A screen whose content is a RecyclerView list that can be reloaded.
 */
public abstract class BaseRecyclerActivity extends BaseActivity {

	/**
	 * Reloads the list from its first page.
	 */
	public abstract void onRefresh();
}
