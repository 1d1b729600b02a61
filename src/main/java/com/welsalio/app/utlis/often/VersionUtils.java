package com.welsalio.app.utlis.often;

import com.welsalio.app.api.pojo.obj.Version;

/**
 * Version comparison.
 */
public class VersionUtils {
    // Same version number (Version.equals follows compareTo, so 1.0 matches 1.0.0).
    public static boolean isVersion(Version version, Version other) {
        return version.equals(other);
    }
}
