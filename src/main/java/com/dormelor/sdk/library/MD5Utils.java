/*
 * Produces MD5 digests as hex text.
 */
package com.dormelor.sdk.library;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Utils {

    /**
     * Lower-case hex MD5 of the UTF-8 text, always 32 characters.
     */
    public static String md5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 reads the digest as unsigned, and %032x pads with leading
            // zeros so a digest beginning with a zero byte still yields 32 characters.
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
