package feedback.upload2;

import loader.NativeLibLoader;

import android.os.Build;
import android.provider.Settings;
import android.support.v4.media.h_2;

import com.amazonaws.regions.Regions;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import zuo.biao.library.util.StringUtil;

public final class FeedbackPaths {


	public static String basePath = PathUtils.a() + "/zp";

	public static String region;
	public static String bucket;
	public static String folder;


	static {
		NativeLibLoader.init(Regions.US_WEST_2.getName());
		region = "us-west-2";
		bucket = "tc-app-debug";
		folder = "feedback";
	}


	/**
	 * Builds a zip path under basePath from a timestamp, app and device details, the android_id
	 * and a random suffix.
	 */
	public static String newZipPath() {

		StringBuilder builder = new StringBuilder();
		Date date = new Date();

		// SimpleDateFormat is not thread-safe, so each pattern is created once per thread and
		// cached in this per-thread map.
		Map<String, SimpleDateFormat> formats = TimeUtils.a.get();
		SimpleDateFormat format = formats.get("yyMMddHHmmss");
		if (format == null) {
			format = new SimpleDateFormat("yyMMddHHmmss");
			formats.put("yyMMddHHmmss", format);
		}

		StringBuilder name = h_2.k(builder.append(format.format(date)).append("_").append(AppUtils.b()).append("_")
				.append(Build.MANUFACTURER).append(Build.MODEL).toString(), "_");

		String androidId = Settings.Secure.getString(Utils.a().getContentResolver(), "android_id");

		// the well-known duplicated android_id value is left out
		String path = name.append(!"9774d56d682e549c".equals(androidId) ? androidId == null ? "" : androidId : "").toString();

		try {
			// The first four characters of a random UUID are hex digits, so two archives made in
			// the same second get different names.
			path = path + "_" + UUID.randomUUID().toString().substring(0, 4);

		} catch (Exception ignore) {
		}

		return basePath + "/" + path + ".zip";
	}

	/**
	 * Returns "folder/yy-MM-dd/yyMMdd_HHmmss_V…-model", so uploads are grouped into one folder per
	 * day.
	 */
	public static String newFeedbackPath() {

		// One Date feeds both parts, so the day folder and the timestamp always agree, even at
		// midnight.
		Date date = new Date();
		StringBuilder builder = new StringBuilder().append(folder).append("/");

		ThreadLocal<Map<String, SimpleDateFormat>> formatCache = TimeUtils.a;

		Map<String, SimpleDateFormat> dayFormats = formatCache.get();
		SimpleDateFormat dayFormat = dayFormats.get("yy-MM-dd");
		if (dayFormat == null) {
			dayFormat = new SimpleDateFormat("yy-MM-dd");
			dayFormats.put("yy-MM-dd", dayFormat);
		}

		StringBuilder dayBuilder = builder.append(dayFormat.format(date)).append("/");

		Map<String, SimpleDateFormat> timeFormats = formatCache.get();
		SimpleDateFormat timeFormat = timeFormats.get("yyMMdd_HHmmss");
		if (timeFormat == null) {
			timeFormat = new SimpleDateFormat("yyMMdd_HHmmss");
			timeFormats.put("yyMMdd_HHmmss", timeFormat);
		}

		return dayBuilder.append(timeFormat.format(date)).append("_V").append(AppUtils.b()).append("-")
			.append(StringUtil.trimSpecChar(Build.MODEL)).toString();
	}
}
