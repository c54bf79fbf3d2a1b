package zuo.biao.library.base;

public abstract class BaseBottomTabActivity extends BaseActivity {
}
