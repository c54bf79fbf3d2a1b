package zuo.biao.library.base;

public abstract class BaseActivity extends androidx.fragment.app.FragmentActivity {
}
