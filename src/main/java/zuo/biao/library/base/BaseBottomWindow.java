package zuo.biao.library.base;

public abstract class BaseBottomWindow extends BaseActivity {
}
