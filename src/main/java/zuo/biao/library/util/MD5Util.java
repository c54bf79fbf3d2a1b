package zuo.biao.library.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 digests used to check device codes.
 */
public final class MD5Util {

	private MD5Util() {
	}

	/**
	 * @return the MD5 of the UTF-8 text as 32 upper-case hex digits, or null when it fails
	 */
	public static String MD5(String text) {
		byte[] digest = digest(text.getBytes(StandardCharsets.UTF_8));
		if (digest == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (byte b : digest) {
			sb.append(String.format("%02X", b & 0xff));
		}
		return sb.toString();
	}

	/**
	 * Digest of a version 3 device code: MD5 of imei, imsi, random, time, vendor, type and model
	 * joined as text in that order.
	 *
	 * @return the 16 digest bytes, or null when it fails
	 */
	public static byte[] MD5V3(long imei, long imsi, int random, long time, String vender, String type, String model) {
		String text = String.valueOf(imei) + imsi + random + time + vender + type + model;
		return digest(text.getBytes(StandardCharsets.UTF_8));
	}

	private static byte[] digest(byte[] data) {
		try {
			return MessageDigest.getInstance("MD5").digest(data);
		} catch (Exception e) {
			return null;
		}
	}
}
