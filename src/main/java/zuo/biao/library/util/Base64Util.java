package zuo.biao.library.util;

import android.util.Base64;

/**
 * Base64 text to bytes.
 */
public final class Base64Util {

	private Base64Util() {
	}

	/**
	 * @return the decoded bytes (URL-safe letters are accepted), or an empty array for bad text
	 */
	public static byte[] decodeBase64(String text) {
		if (text == null) {
			return new byte[0];
		}
		String standard = text.replace('-', '+').replace('_', '/');
		try {
			return Base64.decode(standard, Base64.DEFAULT);
		} catch (IllegalArgumentException e) {
			return new byte[0];
		}
	}
}
