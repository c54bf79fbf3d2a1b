// Stands in for com.andreabaccega.widget.FormEditText (the android-edittext-validator library), which Maven Central does not serve.
package com.andreabaccega.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Patterns;
import android.widget.EditText;

/**
 * An EditText that can check its own text. testValidity() fails an empty field, and when the
 * input type is an email address also a text that is not one; a failed check shows an error on
 * the field.
 */
public class FormEditText extends EditText {

    public FormEditText(Context context) {
        super(context);
    }

    public FormEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** True when the text passes the checks; otherwise shows an error on the field and returns false. */
    public boolean testValidity() {
        String text = getText() == null ? "" : getText().toString();
        boolean valid = text.length() > 0;
        int variation = getInputType() & InputType.TYPE_MASK_VARIATION;
        if (valid && (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS)) {
            valid = Patterns.EMAIL_ADDRESS.matcher(text).matches();
        }
        setError(valid ? null : "invalid");
        return valid;
    }
}
