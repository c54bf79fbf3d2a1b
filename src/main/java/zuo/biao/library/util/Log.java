/*
 * Routes calls at five levels into one print method, which writes to logcat only while the public
 * DEBUG flag is on.
 */
package zuo.biao.library.util;

/**
 * Logcat under a tag, like android.util.Log, but silent when DEBUG is off and safe off-device.
 */
public final class Log {

	/**
	 * Read on every call; setting it false silences all levels at once.
	 */
	public static boolean DEBUG = true;

	private Log() {
	}

	public static void v(String tag, String msg) {
		print(android.util.Log.VERBOSE, tag, msg);
	}

	public static void d(String tag, String msg) {
		print(android.util.Log.DEBUG, tag, msg);
	}

	public static void i(String tag, String msg) {
		print(android.util.Log.INFO, tag, msg);
	}

	public static void w(String tag, String msg) {
		print(android.util.Log.WARN, tag, msg);
	}

	public static void e(String tag, String msg) {
		print(android.util.Log.ERROR, tag, msg);
	}

	private static void print(int level, String tag, String msg) {
		if (!DEBUG) {
			return;
		}
		try {
			// String.valueOf turns a null tag or message into "null".
			android.util.Log.println(level, String.valueOf(tag), String.valueOf(msg));
		} catch (RuntimeException e) {
			// android.util.Log throws on a plain JVM, so the line goes to standard output instead.
			System.out.println(tag + ": " + msg);
		}
	}
}
