package zuo.biao.library.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import zuo.biao.library.R;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.StringUtil;

/**
 * Base of every screen: keeps the screen's context and intent, shows a progress dialog and toasts
 * from any thread, starts other screens with or without a transition, and gives the top bar
 * buttons their handlers (onReturnClick closes, onForwardClick is for subclasses).
 */
public abstract class BaseActivity extends FragmentActivity {
	private static final String TAG = "BaseActivity";

	/** This screen, for calls that need a context. */
	public BaseActivity context = null;
	/** The intent last built or received by this screen. */
	public Intent intent = null;
	public LayoutInflater inflater = null;
	public FragmentManager fragmentManager = null;
	/** The progress dialog; created by the first showProgressDialog. */
	public ProgressDialog progressDialog = null;

	/** Enter animation of the screen shown by finish; 0 for none. */
	public int enterAnim = R.anim.fade;
	/** Exit animation played by finish; 0 for none. */
	public int exitAnim = R.anim.right_push_out;

	private boolean isAlive = false;
	private boolean isRunning = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		isAlive = true;
		fragmentManager = getSupportFragmentManager();
		inflater = getLayoutInflater();
	}

	/**
	 * @return true from onCreate until onDestroy
	 */
	public boolean isAlive() {
		return isAlive && context != null;
	}

	/**
	 * @return true between onResume and onPause
	 */
	public boolean isRunning() {
		return isRunning && isAlive();
	}

	/**
	 * Runs the task on the main thread, unless the screen is already destroyed.
	 */
	public void runUiThread(Runnable runnable) {
		if (!isAlive()) {
			Log.w(TAG, "runUiThread  isAlive() == false >> return;");
			return;
		}
		runOnUiThread(runnable);
	}

	public void showProgressDialog() {
		showProgressDialog(null, getString(R.string.loading));
	}

	public void showProgressDialog(int stringResId) {
		showProgressDialog(null, getString(stringResId));
	}

	public void showProgressDialog(String message) {
		showProgressDialog(null, message);
	}

	/**
	 * Shows the progress dialog with this text; empty title or message keep the previous one.
	 */
	public void showProgressDialog(final String title, final String message) {
		runUiThread(new Runnable() {
			@Override
			public void run() {
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(context);
				}
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				if (StringUtil.isNotEmpty(title, false)) {
					progressDialog.setTitle(title);
				}
				if (StringUtil.isNotEmpty(message, false)) {
					progressDialog.setMessage(message);
				}
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();
			}
		});
	}

	public void dismissProgressDialog() {
		runUiThread(new Runnable() {
			@Override
			public void run() {
				if (progressDialog == null || !progressDialog.isShowing()) {
					Log.w(TAG, "dismissProgressDialog  progressDialog == null || progressDialog.isShowing() == false >> return;");
					return;
				}
				progressDialog.dismiss();
			}
		});
	}

	/**
	 * Closes the loading indicator shown with showProgressDialog.
	 */
	public void hideLoading() {
		dismissProgressDialog();
	}

	public void toActivity(Intent intent) {
		toActivity(intent, true);
	}

	public void toActivity(Intent intent, boolean showAnimation) {
		toActivity(intent, -1, showAnimation);
	}

	public void toActivity(Intent intent, int requestCode) {
		toActivity(intent, requestCode, true);
	}

	/**
	 * Starts the screen of the intent on the main thread; a requestCode below 0 wants no result.
	 * With showAnimation it fades in, otherwise it appears without a transition.
	 */
	public void toActivity(final Intent intent, final int requestCode, final boolean showAnimation) {
		runUiThread(new Runnable() {
			@Override
			public void run() {
				if (intent == null) {
					Log.w(TAG, "toActivity  intent == null >> return;");
					return;
				}
				if (requestCode < 0) {
					startActivity(intent);
				} else {
					startActivityForResult(intent, requestCode);
				}
				if (showAnimation) {
					overridePendingTransition(R.anim.fade_in, R.anim.hold);
				} else {
					overridePendingTransition(R.anim.null_anim, R.anim.null_anim);
				}
			}
		});
	}

	public void showShortToast(int stringResId) {
		showShortToast(getString(stringResId));
	}

	public void showShortToast(String string) {
		showShortToast(string, false);
	}

	/**
	 * Shows the text as a short toast, closing the progress dialog first if asked.
	 */
	public void showShortToast(final String string, final boolean isForceDismissProgressDialog) {
		runUiThread(new Runnable() {
			@Override
			public void run() {
				if (isForceDismissProgressDialog) {
					dismissProgressDialog();
				}
				Toast.makeText(context, "" + string, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Handler of the top bar's forward (save/next) button; subclasses act on it.
	 */
	public void onForwardClick(View v) {
		Log.d(TAG, "onForwardClick >>>");
	}

	/**
	 * Handler of the top bar's return button: closes the screen.
	 */
	public void onReturnClick(View v) {
		Log.d(TAG, "onReturnClick >>>");
		finish();
	}

	@Override
	public void finish() {
		super.finish();
		if (enterAnim != 0 || exitAnim != 0) {
			overridePendingTransition(enterAnim, exitAnim);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		isRunning = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isRunning = false;
	}

	@Override
	protected void onDestroy() {
		dismissProgressDialogNow();
		isAlive = false;
		isRunning = false;
		super.onDestroy();
		inflater = null;
		fragmentManager = null;
		progressDialog = null;
	}

	private void dismissProgressDialogNow() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
