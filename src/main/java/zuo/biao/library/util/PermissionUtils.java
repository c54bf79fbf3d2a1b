package zuo.biao.library.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks and requests.
 */
public final class PermissionUtils {

	private PermissionUtils() {
	}

	/**
	 * Outcome of a permission check.
	 */
	public interface PermissionCheckCallBack {
		/** Every permission is granted. */
		void onHasPermission();

		/** Some were refused before; asking again may still show the system dialog. */
		void onUserHasAlreadyTurnedDown(String... permission);

		/** Some were never asked for, or refused with "don't ask again". */
		void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
	}

	public static boolean checkPermission(Context context, String permission) {
		return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * @return the permissions of the list that are not granted
	 */
	public static List<String> checkMorePermissions(Context context, String[] permissions) {
		List<String> denied = new ArrayList<>();
		for (String permission : permissions) {
			if (!checkPermission(context, permission)) {
				denied.add(permission);
			}
		}
		return denied;
	}

	/**
	 * Reports whether all are granted; otherwise whether one was refused before (the app should
	 * explain) or none was (the app may just ask).
	 */
	public static void checkMorePermissions(Context context, String[] permissions, PermissionCheckCallBack callBack) {
		List<String> denied = checkMorePermissions(context, permissions);
		if (denied.isEmpty()) {
			callBack.onHasPermission();
			return;
		}
		boolean refusedBefore = false;
		for (String permission : denied) {
			if (judgePermission(context, permission)) {
				refusedBefore = true;
				break;
			}
		}
		String[] unauthorized = denied.toArray(new String[0]);
		if (refusedBefore) {
			callBack.onUserHasAlreadyTurnedDown(unauthorized);
		} else {
			callBack.onUserHasAlreadyTurnedDownAndDontAsk(unauthorized);
		}
	}

	/**
	 * Called from onRequestPermissionsResult: all granted, refused (may ask again), or refused
	 * with "don't ask again".
	 */
	public static void onRequestMorePermissionsResult(Context context, String[] permissions, PermissionCheckCallBack callBack) {
		List<String> denied = checkMorePermissions(context, permissions);
		if (denied.isEmpty()) {
			callBack.onHasPermission();
			return;
		}
		boolean banned = false;
		for (String permission : denied) {
			if (!judgePermission(context, permission)) {
				banned = true;
				break;
			}
		}
		String[] unauthorized = denied.toArray(new String[0]);
		if (banned) {
			callBack.onUserHasAlreadyTurnedDownAndDontAsk(unauthorized);
		} else {
			callBack.onUserHasAlreadyTurnedDown(unauthorized);
		}
	}

	/**
	 * @return true when the system would show a rationale, i.e. the permission was refused before
	 */
	public static boolean judgePermission(Context context, String permission) {
		return context instanceof Activity
				&& ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
	}

	public static void requestMorePermissions(Context context, String[] permissions, int requestCode) {
		ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
	}

	public static boolean isPermissionRequestSuccess(int[] grantResults) {
		if (grantResults == null || grantResults.length <= 0) {
			return false;
		}
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Opens this app's page of the system settings.
	 */
	public static void toAppSetting(Context context) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.setData(Uri.fromParts("package", context.getPackageName(), null));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * @return what scanning for and connecting to a camera over Bluetooth needs on this Android version
	 */
	public static String[] getBlePermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
					Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
		}
		return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
	}
}
