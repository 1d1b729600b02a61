/*
 * Declares an empty public class with no fields or methods.
 */
package com.dormelor.sdk.library;

public class EmptyStub {
}
