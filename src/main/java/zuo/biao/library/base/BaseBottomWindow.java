package zuo.biao.library.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import zuo.biao.library.R;

/**
 * A screen shown as a window at the bottom: subclasses set their layout, then call initWindow.
 * confirm hands RESULT_OK back with {@link #intent} and closes; onReturnClick closes without a
 * result.
 */
public abstract class BaseBottomWindow extends BaseActivity {

	/** Animation of the window's content as it appears; 0 for none. */
	public int contentEnterAnim = R.anim.fade_in;
	/** Animation of the window's content as it closes; 0 for none. */
	public int contentExitAnim = R.anim.bottom_push_out;

	/** The root view of the window's layout. */
	public View vBaseBottomWindowRoot;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intent = getIntent();
	}

	/**
	 * Call after setContentView: places the window at the bottom over the whole width, turns off
	 * the screen transitions and plays the content's enter animation.
	 */
	public void initWindow() {
		enterAnim = exitAnim = R.anim.null_anim;
		Window window = getWindow();
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		}
		ViewGroup content = findViewById(android.R.id.content);
		vBaseBottomWindowRoot = content == null || content.getChildCount() <= 0 ? null : content.getChildAt(0);
		if (vBaseBottomWindowRoot != null && contentEnterAnim != 0 && contentEnterAnim != R.anim.null_anim) {
			vBaseBottomWindowRoot.startAnimation(AnimationUtils.loadAnimation(this, contentEnterAnim));
		}
	}

	/**
	 * Hands RESULT_OK back with {@link #intent} and closes.
	 */
	public void confirm() {
		setResult(RESULT_OK, intent == null ? new Intent() : intent);
		finish();
	}

	@Override
	public void finish() {
		if (vBaseBottomWindowRoot != null && contentExitAnim != 0 && contentExitAnim != R.anim.null_anim) {
			vBaseBottomWindowRoot.startAnimation(AnimationUtils.loadAnimation(this, contentExitAnim));
		}
		super.finish();
	}
}
