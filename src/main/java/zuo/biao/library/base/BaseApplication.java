package zuo.biao.library.base;

import android.app.Application;

/**
 * Base of the app's Application: keeps the running instance for code without a context.
 */
public class BaseApplication extends Application {

	/** The running application; set in onCreate. */
	public static BaseApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static BaseApplication getInstance() {
		return instance;
	}
}
