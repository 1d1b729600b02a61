/*
 * Static no-op default for ButtonClickListener's middle callback; it ignores its argument.
 */
package com.welsalio.app.api.interfaces;

public final class ButtonClickListener$_CC {
    public static void $default$middle(ButtonClickListener buttonClickListener) {
    }
}
