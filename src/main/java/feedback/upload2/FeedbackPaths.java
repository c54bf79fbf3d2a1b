/*
 * Builds file paths for feedback uploads: a local zip path under the app's external files
 * directory and a day-grouped remote key under the configured folder. The static initializer sets
 * the region, bucket and folder once, and registers the region name with RegionSettings, at class
 * load before either method can run. Each method reads the current time once, so all parts of one
 * name share a single timestamp.
 */
package feedback.upload2;

import region.RegionSettings;

import android.os.Build;
import android.provider.Settings;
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


	/**
	 * Evaluated once at class load, so later changes to the external files directory are not
	 * picked up.
	 */
	public static String basePath = PathUtils.getExternalAppFilesPath() + "/zp";

	public static String region;
	public static String bucket;
	public static String folder;


	static {
		RegionSettings.setRegionName(Regions.US_WEST_2.getName());
		region = "us-west-2";
		bucket = "tc-app-debug";
		folder = "feedback";
	}


	public static String newZipPath() {

		StringBuilder builder = new StringBuilder();
		Date date = new Date();

		SimpleDateFormat format = TimeUtils.getSafeDateFormat("yyMMddHHmmss");

		// The result has the form timestamp_versionCode_manufacturerModel_ with no separator
		// between manufacturer and model, e.g. version code 42 gives
		// <yyMMddHHmmss>_42_<manufacturer><model>_.
		StringBuilder name = new StringBuilder().append(builder.append(format.format(date)).append("_").append(AppUtils.getAppVersionCode()).append("_")
				.append(Build.MANUFACTURER).append(Build.MODEL).toString()).append("_");

		String androidId = Settings.Secure.getString(Utils.getApp().getContentResolver(), "android_id");

		// the well-known duplicated android_id value is left out
		String path = name.append(!"9774d56d682e549c".equals(androidId) ? androidId == null ? "" : androidId : "").toString();

		try {
			// Four random characters keep two zips made in the same second on one device from
			// colliding; if this throws, the path keeps no suffix.
			path = path + "_" + UUID.randomUUID().toString().substring(0, 4);

		} catch (Exception ignore) {
		}

		return basePath + "/" + path + ".zip";
	}

	public static String newFeedbackPath() {

		Date date = new Date();
		// append returns the same builder, so dayBuilder and builder are one object and the result
		// is folder/yy-MM-dd/yyMMdd_HHmmss_V<version>-<model>, with no extension.
		StringBuilder builder = new StringBuilder().append(folder).append("/");

		SimpleDateFormat dayFormat = TimeUtils.getSafeDateFormat("yy-MM-dd");

		StringBuilder dayBuilder = builder.append(dayFormat.format(date)).append("/");

		SimpleDateFormat timeFormat = TimeUtils.getSafeDateFormat("yyMMdd_HHmmss");

		return dayBuilder.append(timeFormat.format(date)).append("_V").append(AppUtils.getAppVersionCode()).append("-")
			.append(StringUtil.trimSpecChar(Build.MODEL)).toString();
	}
}
