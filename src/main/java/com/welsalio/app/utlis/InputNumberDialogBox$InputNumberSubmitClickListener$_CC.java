/*
 * Static default body for the listener's clear method; it does nothing.
 */
package com.welsalio.app.utlis;

public final class InputNumberDialogBox$InputNumberSubmitClickListener$_CC {
    public static void $default$clear(InputNumberDialogBox.InputNumberSubmitClickListener _this) {
    }
}
