package zuo.biao.library.base;

public abstract class BaseApplication extends android.app.Application {
}
