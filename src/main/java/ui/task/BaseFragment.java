package ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import loading.LoadingDialog;
import zuo.biao.library.R;
import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.Log;

/**
 * Base of the tab fragments. It keeps the host screen (as context, activity and baseActivity)
 * and the content view (as view and rootView), and passes toasts, progress dialogs and screen
 * starts on to the host. Subclasses call super.onCreateView, then setContentView with their
 * layout, look up views with findView and return rootView.
 */
public abstract class BaseFragment extends Fragment {
	private static final String TAG = "BaseFragment";

	/** The host screen. */
	public BaseActivity context = null;
	/** The host screen. */
	public BaseActivity activity = null;
	/** The host screen. */
	public BaseActivity baseActivity = null;
	/** The intent last built by this fragment. */
	public Intent intent = null;
	public LayoutInflater inflater = null;
	public ViewGroup container = null;
	/** The content view, set by setContentView. */
	public View view = null;
	/** The content view, set by setContentView. */
	public View rootView = null;

	/** Dialog shown while something is saved; created by the first showSaving. */
	public LoadingDialog savingDialog = null;
	/** Text of the saving dialog. */
	public int savingMessageRes = R.string.saving;
	/** Text of the loading dialog shown by showLoading. */
	public int loadingMessage = R.string.loading;
	private LoadingDialog loadingDialog = null;

	public boolean isAlive = false;
	public boolean isRunning = false;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		Activity host = getActivity();
		if (host instanceof BaseActivity) {
			this.context = this.activity = this.baseActivity = (BaseActivity) host;
		}
		isAlive = true;
	}

	/**
	 * Keeps the inflater and container for setContentView; returns the content view set so far.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		this.container = container;
		return view;
	}

	/**
	 * Inflates the layout as this fragment's content view.
	 */
	public void setContentView(int layoutResID) {
		if (inflater == null) {
			inflater = LayoutInflater.from(context != null ? context : requireContext());
		}
		setContentView(inflater.inflate(layoutResID, container, false));
	}

	public void setContentView(View v) {
		view = rootView = v;
	}

	public void setContentLayout(int layoutResID) {
		setContentView(layoutResID);
	}

	public void setLayout(int layoutResID) {
		setContentView(layoutResID);
	}

	@SuppressWarnings("unchecked")
	public <V extends View> V findView(int id) {
		return view == null ? null : (V) view.findViewById(id);
	}

	public <V extends View> V findViewById(int id) {
		return findView(id);
	}

	public Intent getIntent() {
		return context == null ? null : context.getIntent();
	}

	/**
	 * @return true from attach until destroy
	 */
	public boolean isAlive() {
		return isAlive && context != null;
	}

	public boolean isActive() {
		return isAlive();
	}

	/**
	 * @return true between onResume and onPause
	 */
	public boolean isRunning() {
		return isRunning && isAlive();
	}

	/**
	 * Runs the task on the main thread, unless the fragment is gone.
	 */
	public void runUiThread(Runnable runnable) {
		if (!isAlive()) {
			Log.w(TAG, "runUiThread  isAlive() == false >> return;");
			return;
		}
		context.runUiThread(runnable);
	}

	public void runTask(Runnable runnable) {
		runUiThread(runnable);
	}

	public void postTask(Runnable runnable) {
		runUiThread(runnable);
	}

	public void showProgressDialog() {
		if (!isAlive()) {
			Log.w(TAG, "showProgressDialog  isAlive() == false >> return;");
			return;
		}
		context.showProgressDialog();
	}

	public void showProgressDialog(String message) {
		if (!isAlive()) {
			Log.w(TAG, "showProgressDialog  isAlive() == false >> return;");
			return;
		}
		context.showProgressDialog(message);
	}

	public void dismissProgressDialog() {
		if (!isAlive()) {
			Log.w(TAG, "dismissProgressDialog  isAlive() == false >> return;");
			return;
		}
		context.dismissProgressDialog();
	}

	public void dismissProgress() {
		dismissProgressDialog();
	}

	/**
	 * Shows the loading dialog with the text of {@link #loadingMessage}, unless hidden or shown.
	 */
	public void showLoading() {
		runUiThread(new Runnable() {
			@Override
			public void run() {
				if (isHidden()) {
					return;
				}
				if (loadingDialog == null) {
					loadingDialog = new LoadingDialog(context, getString(loadingMessage));
				}
				if (!loadingDialog.isShowing()) {
					loadingDialog.show();
				}
			}
		});
	}

	public void hideLoading() {
		runUiThread(new Runnable() {
			@Override
			public void run() {
				if (loadingDialog == null || !loadingDialog.isShowing()) {
					Log.w(TAG, "hideLoading  loadingDialog == null || loadingDialog.isShowing() == false >> return;");
					return;
				}
				loadingDialog.dismiss();
			}
		});
	}

	public void dismissLoading() {
		hideLoading();
	}

	/**
	 * Shows the saving dialog, unless hidden or shown.
	 */
	public void showSaving() {
		runUiThread(new Runnable() {
			@Override
			public void run() {
				if (isHidden()) {
					return;
				}
				if (savingDialog == null) {
					savingDialog = new LoadingDialog(context, getString(savingMessageRes));
				}
				if (!savingDialog.isShowing()) {
					savingDialog.show();
				}
			}
		});
	}

	public void hideSaving() {
		runUiThread(new HideSavingDialogTask(this));
	}

	public void showShortToast(int stringResId) {
		if (!isAlive()) {
			Log.w(TAG, "showShortToast  isAlive() == false >> return;");
			return;
		}
		context.showShortToast(stringResId);
	}

	public void showShortToast(String string) {
		if (!isAlive()) {
			Log.w(TAG, "showShortToast  isAlive() == false >> return;");
			return;
		}
		context.showShortToast(string);
	}

	public void showToast(String string) {
		showShortToast(string);
	}

	public void showToast(int stringResId) {
		showShortToast(stringResId);
	}

	public void showToastResource(int stringResId) {
		showShortToast(stringResId);
	}

	public void showTip(int stringResId) {
		showShortToast(stringResId);
	}

	/**
	 * Closes the loading dialogs and shows the message.
	 */
	public void showError(String message) {
		hideLoading();
		dismissProgressDialog();
		showShortToast(message);
	}

	public void toActivity(Intent intent) {
		toActivity(intent, -1, true);
	}

	public void toActivity(Intent intent, boolean showAnimation) {
		toActivity(intent, -1, showAnimation);
	}

	/**
	 * Starts the screen of the intent through the host; a requestCode of 0 or more delivers the
	 * result to this fragment's onActivityResult.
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
					context.overridePendingTransition(R.anim.fade_in, R.anim.hold);
				} else {
					context.overridePendingTransition(R.anim.null_anim, R.anim.null_anim);
				}
			}
		});
	}

	public void launchIntent(Intent intent, int requestCode, boolean showAnimation) {
		toActivity(intent, requestCode, showAnimation);
	}

	public void startIntent(Intent intent) {
		toActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		isRunning = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		isRunning = false;
	}

	@Override
	public void onDestroy() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		if (savingDialog != null && savingDialog.isShowing()) {
			savingDialog.dismiss();
		}
		isAlive = false;
		isRunning = false;
		super.onDestroy();
		view = rootView = null;
		inflater = null;
		container = null;
		context = activity = baseActivity = null;
	}
}
