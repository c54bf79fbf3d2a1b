/*
 * Wraps fastjson parsing and serialising so that any exception is logged under the tag "JSON" and
 * becomes a null result; callers check for null instead of catching.
 */
package zuo.biao.library.util;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * fastjson calls that log and return null instead of throwing on bad text.
 */
public final class JSON {

	private static final String TAG = "JSON";

	private JSON() {
	}

	public static JSONObject parseObject(String json) {
		try {
			return com.alibaba.fastjson.JSON.parseObject(json);
		} catch (Exception e) {
			Log.e(TAG, "parseObject  catch \n" + e.getMessage());
			return null;
		}
	}

	public static <T> T parseObject(String json, Class<T> clazz) {
		try {
			return com.alibaba.fastjson.JSON.parseObject(json, clazz);
		} catch (Exception e) {
			Log.e(TAG, "parseObject  catch \n" + e.getMessage());
			return null;
		}
	}

	public static <T> T parseObject(JSONObject json, Class<T> clazz) {
		try {
			// A null object gives null without calling fastjson.
			return json == null ? null : json.toJavaObject(clazz);
		} catch (Exception e) {
			Log.e(TAG, "parseObject  catch \n" + e.getMessage());
			return null;
		}
	}

	/**
	 * Parses JSON array text into a list of the given element type, or null when fastjson throws.
	 */
	public static <T> List<T> parseArray(String json, Class<T> clazz) {
		try {
			return com.alibaba.fastjson.JSON.parseArray(json, clazz);
		} catch (Exception e) {
			Log.e(TAG, "parseArray  catch \n" + e.getMessage());
			return null;
		}
	}

	/**
	 * Serialises any object to JSON text, or null when fastjson throws.
	 */
	public static String toJSONString(Object object) {
		try {
			return com.alibaba.fastjson.JSON.toJSONString(object);
		} catch (Exception e) {
			Log.e(TAG, "toJSONString  catch \n" + e.getMessage());
			return null;
		}
	}
}
