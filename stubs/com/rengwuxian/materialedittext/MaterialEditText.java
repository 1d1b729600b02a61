// Stand-in for MaterialEditText (com.rengwuxian.materialedittext): an EditText whose validate() checks the layout's met_regexp and met_minCharacters.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaterialEditText extends EditText {
    private String regexp;
    private int minCharacters;

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i), value = attrs.getAttributeValue(i);
            if ("met_regexp".equals(name)) regexp = value;
            if ("met_minCharacters".equals(name)) minCharacters = Integer.decode(value);
        }
    }

    public boolean validate() {
        String text = getText().toString();
        boolean valid = text.length() >= minCharacters && (regexp == null || text.matches(regexp));
        setError(valid ? null : getHint());
        return valid;
    }
}
