package com.dormelor.sdk.library;

import com.rengwuxian.materialedittext.validation.METValidator;

import java.util.regex.Pattern;

/**
 * Input check for a MaterialEditText: the text is valid only when the whole of it matches the
 * pattern. An empty pattern therefore accepts only empty text.
 */
public class RegexValidator extends METValidator {
    private final Pattern pattern;

    public RegexValidator(String errorMessage, String regex) {
        super(errorMessage);
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public boolean isValid(CharSequence text, boolean isEmpty) {
        return pattern.matcher(text).matches();
    }
}
