package zuo.biao.library.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with a fixed key and IV, Base64 text out; passwords are sent this way.
 * The cloud service stand-in decrypts with the same key and IV.
 */
public final class AESOperator {

	public static final String KEY = "TrailCamAESKey16";
	public static final String IV = "TrailCamAESIv016";

	private static AESOperator instance;

	private AESOperator() {
	}

	public static synchronized AESOperator getInstance() {
		if (instance == null) {
			instance = new AESOperator();
		}
		return instance;
	}

	/**
	 * @return the Base64 of the encrypted text, or null when it fails
	 */
	public String encrypt(String text) {
		if (text == null) {
			return null;
		}
		try {
			byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
			return Base64.encodeToString(out, Base64.NO_WRAP);
		} catch (Exception e) {
			Log.e("AESOperator", "encrypt " + e.getMessage());
			return null;
		}
	}

	public String decrypt(String text) {
		if (text == null) {
			return null;
		}
		try {
			byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
			return new String(out, StandardCharsets.UTF_8);
		} catch (Exception e) {
			Log.e("AESOperator", "decrypt " + e.getMessage());
			return null;
		}
	}

	private static Cipher cipher(int mode) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES"),
				new IvParameterSpec(IV.getBytes(StandardCharsets.US_ASCII)));
		return cipher;
	}
}
