// Stand-in for MaterialEditText's validator base (com.rengwuxian.materialedittext.validation).
package com.rengwuxian.materialedittext.validation;

/**
 * Keeps one fixed message; subclasses judge the text.
 */
public abstract class METValidator {
    private final String errorMessage;

    public METValidator(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public abstract boolean isValid(CharSequence text, boolean isEmpty);
}
