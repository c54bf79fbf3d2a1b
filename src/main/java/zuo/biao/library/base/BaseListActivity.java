package zuo.biao.library.base;

public abstract class BaseListActivity extends BaseActivity {
}
