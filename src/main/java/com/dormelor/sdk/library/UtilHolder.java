/*
 * Declares a final class with no members whose private constructor blocks instantiation.
 */
package com.dormelor.sdk.library;

public final class UtilHolder {

    private UtilHolder() {

    }
}
