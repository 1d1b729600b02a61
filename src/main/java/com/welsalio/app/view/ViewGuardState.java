package com.welsalio.app.view;

/**
 * Gate value and key for the view callbacks, like the other helper classes.
 */
public class ViewGuardState {
    public static int keySeed = ViewActionHelper.mark;

    public static int getViewState() {
        return 1;
    }
}
