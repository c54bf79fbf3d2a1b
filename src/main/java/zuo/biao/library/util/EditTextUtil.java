/*
 * Opens or closes the soft keyboard for one input field through the system InputMethodManager;
 * both calls do nothing when the context or the field is null.
 */
package zuo.biao.library.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard for an input field.
 */
public final class EditTextUtil {

	private EditTextUtil() {
	}

	/**
	 * Focuses the field and opens the keyboard for it.
	 */
	public static void showKeyboard(Context context, EditText et) {
		if (context == null || et == null) {
			return;
		}
		// Focus comes first so that the keyboard attaches to this field.
		et.requestFocus();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	public static void hideKeyboard(Context context, EditText et) {
		if (context == null || et == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// Hiding goes through the field's window token, so it closes the keyboard of that
			// window.
			imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
		}
	}
}
