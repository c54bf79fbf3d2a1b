package zuo.biao.library.base;

public abstract class BaseRecyclerActivity extends BaseActivity {
}
