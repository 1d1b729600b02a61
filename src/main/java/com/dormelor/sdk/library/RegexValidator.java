package com.dormelor.sdk.library;

import java.util.regex.Pattern;

/**
 * Input check for a MaterialEditText: the text is valid only when the whole of it matches the
 * pattern. An empty pattern therefore accepts only empty text.
 */
public class RegexValidator {
    private final String errorMessage;
    private final Pattern pattern;

    public RegexValidator(String errorMessage, String regex) {
        this.errorMessage = errorMessage;
        this.pattern = Pattern.compile(regex);
    }

    // 校验失败时显示的提示
    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isValid(CharSequence text, boolean isEmpty) {
        return pattern.matcher(text).matches();
    }
}
