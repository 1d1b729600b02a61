// Stand-in for MaterialEditText (com.rengwuxian.materialedittext): an EditText whose validate() runs its validators and shows the first failing one's message as the error.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.rengwuxian.materialedittext.validation.METValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * The first failing validator's message goes to the plain TextView error popup, unlike
 * MaterialEditText, which draws it under the underline.
 */
public class MaterialEditText extends EditText {
    private final List<METValidator> validators = new ArrayList<>();

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditText addValidator(METValidator validator) {
        validators.add(validator);
        return this;
    }

    public boolean validate() {
        CharSequence text = getText();
        for (METValidator validator : validators) {
            if (!validator.isValid(text, text.length() == 0)) {
                setError(validator.getErrorMessage());
                return false;
            }
        }
        setError(null);
        return true;
    }
}
