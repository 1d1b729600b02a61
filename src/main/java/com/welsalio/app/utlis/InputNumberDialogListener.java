package com.welsalio.app.utlis;

/**
 * Stateless submit listener for an InputNumberDialogBox; the one instance ignores the input.
 */
public final class InputNumberDialogListener implements InputNumberDialogBox.InputNumberSubmitClickListener {
    public static final InputNumberDialogListener INSTANCE = new InputNumberDialogListener();

    private InputNumberDialogListener() {
    }

    @Override
    public void submit(String value) {
    }
}
