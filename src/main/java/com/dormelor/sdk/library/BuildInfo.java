/*
 * Holds build-time constants: the package name, the build type "release", and debugging turned
 * off.
 */
package com.dormelor.sdk.library;

public final class BuildInfo {

    public static final String PACKAGE_NAME = "com.example.encryptlibrary";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
