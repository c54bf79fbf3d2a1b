package zuo.biao.library.util;

import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * Null-safe string helpers.
 */
public final class StringUtil {

	private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

	private StringUtil() {
	}

	/**
	 * @return the text of the view, or "" for a null view
	 */
	public static String getString(TextView tv) {
		return tv == null || tv.getText() == null ? "" : tv.getText().toString();
	}

	/**
	 * @return the object as text, or "" for null
	 */
	public static String getString(Object object) {
		return object == null ? "" : String.valueOf(object);
	}

	/**
	 * @return the text of the view without leading and trailing spaces; "" for a null view
	 */
	public static String getTrimedString(TextView tv) {
		return getTrimedString(getString(tv));
	}

	/**
	 * @return the object as text without leading and trailing spaces; "" for null
	 */
	public static String getTrimedString(Object object) {
		return getString(object).trim();
	}

	public static String trim(Object object) {
		return getTrimedString(object);
	}

	/**
	 * @return the length of the view's text, trimmed first when trim is true
	 */
	public static int getLength(TextView tv, boolean trim) {
		return trim ? getTrimedString(tv).length() : getString(tv).length();
	}

	/**
	 * @return true for null, "" and text of spaces only
	 */
	public static boolean isEmpty(String s) {
		return s == null || s.trim().isEmpty();
	}

	/**
	 * @return true when the text has characters, or non-space characters if trim is true
	 */
	public static boolean isNotEmpty(String s, boolean trim) {
		if (s == null) {
			return false;
		}
		return !(trim ? s.trim() : s).isEmpty();
	}

	public static boolean isEmail(String s) {
		return s != null && EMAIL.matcher(s.trim()).matches();
	}

	/**
	 * @return the text with every character other than letters, digits, '.', '_' and '-' removed
	 */
	public static String trimSpecChar(String s) {
		return s == null ? "" : s.replaceAll("[^A-Za-z0-9._-]", "");
	}
}
