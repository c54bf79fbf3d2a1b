/*
 * Splits a ROM version string into three dotted parts and compares them with a fixed target;
 * isLowRomVersion treats a lower or unparsable version as low.
 */
package zuo.biao.library.util;

public class VersionUtil {

	/** compare version of rom with target version
	 * @param source
	 * @param target
	 * @return -2 if an argument is null, -3 if a part is not a number
	 */
	public static int compareRomVersion(String[] source, String[] target) {
		if(source == null || target == null){
			return -2;
		}
		// Only indices 1 and 2 are compared, never index 0; an array shorter than three or a
		// non-numeric part lands in the catch and gives -3.
		try {
			Integer sourceInteger, targetInteger;
			sourceInteger = Integer.valueOf(source[1]);
			targetInteger = Integer.valueOf(target[1]);
			int result = sourceInteger.compareTo(targetInteger);
			if (result != 0) {
				return result;
			}
			targetInteger = Integer.valueOf(target[2]);
			sourceInteger = Integer.valueOf(source[2]);
			result = sourceInteger.compareTo(targetInteger);
			return result;
		} catch (Exception e) {
			return -3;
		}
	}

	public static boolean isLowRomVersion(String romVersion) {
		if (StringUtil.isEmpty(romVersion)) {
			return false;
		}

		// For example, parts {"x","2","25"} tie at index 1, and 25 < 26 gives -1, so the result is
		// true; -2 means splitRomVersion returned null.
		if (compareRomVersion(splitRomVersion(romVersion), new String[]{"2", "2", "26"}) == -1
				|| compareRomVersion(splitRomVersion(romVersion), new String[]{"2", "2", "26"}) == -2) {
			return true;
		} else {
			return false;
		}
	}

	public static String[] splitRomVersion(String version) {
		if(version == null){
			return null;
		}
		// Drops the first character; if the end character is not found, indexOf gives -1,
		// substring throws and null is returned.
		try {
			version = version.replace('\n', 'H');
			String ret = version.substring(1, version.indexOf(72));
			String[] split = ret.split("\\.");
			if (split.length != 3) {
				return null;
			}
			return split;
		} catch (Exception e) {
			return null;
		}
	}

}
