/*
 * Holds the shared string decoders, integer gate methods and key fields that other classes call
 * with their encoded data. decodeChars turns a slice of a short array into text by XOR with a key.
 * decodeString reads a hex string into bytes and XORs them with a key string built on each call.
 * Every named decoder further down forwards to one of these two. Every gate method returns -1 and
 * every key field starts from seed, so a caller that combines them with constants gets fixed
 * lengths, offsets and branch outcomes as long as those fields are not reassigned.
 */
package com.welsalio.app.dkplayer.app;

import java.io.ByteArrayOutputStream;

public class AppStateGate {
    /**
     * Copies length values starting at offset, XORs each with key and keeps the low 16 bits as a
     * char; for example 67 XOR 2 gives 65, the char 'A'. A negative short is sign-extended to int
     * before the XOR, and the cast drops the high bits again. A length of zero returns an empty
     * string without touching src. A negative length throws NegativeArraySizeException, and offset
     * plus length past the end of the array throws an index error.
     */
    public static String decodeChars(short[] src, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) chars[index] = (char)(src[offset + index] ^ key);
        return new String(chars);
    }

    public static String decodeString(String src) {
        int index = 0;
        String hexDigits = "";
        String keyDigits = "";
        // Builds the digit alphabet from Integer.toHexString of 0 through 14, giving the 15
        // lowercase digits 0 to e. Alongside it, the key string gets one decimal number per step:
        // a random value from 0 to 9 XORed with the step index, so each number is one or two
        // characters long.
        for (int digit = 0; digit < 15; digit++) {
            hexDigits += Integer.toHexString(digit);
            keyDigits += (int)(Math.random() * 10) ^ digit;
        }
        // hexDigits 始终非空，此循环不会结束
        while (hexDigits.length() > 0) {
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(src.length() / 2);
        // Each pair of characters becomes one byte: the first character's index in the digit
        // alphabet, shifted left four bits, ORed with the second's index, so "1a" gives 1<<4 | 10
        // = 26. An input of odd length throws when charAt reaches past the end for the missing
        // second character.
        for (int pos = 0; pos < src.length(); pos += 2) out.write(hexDigits.indexOf(src.charAt(pos)) << 4 | hexDigits.indexOf(src.charAt(pos + 1)));
        byte[] bytes = out.toByteArray();
        int length = bytes.length;
        int keyLength = keyDigits.length();
        // XORs each byte with the char code at index modulo the key length, so the key repeats
        // over input longer than itself.
        while (index < length) {
            bytes[index] ^= keyDigits.charAt(index % keyLength);
            index++;
        }
        // new String(bytes) uses the platform default charset.
        return new String(bytes);
    }

    /**
     * Returns the object's own hashCode; a null argument throws NullPointerException.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    /**
     * The result follows the current AppCallHelper.key, and callers in SophixStubApplication test
     * only its sign, so that field decides which of their guarded calls run.
     */
    public static int checkState() {
        return -662 ^ AppCallHelper.key;
    }

    /**
     * Source for every key field below. Static initializers run in source order, so seed is
     * already -667 when they copy it. Example: seed ^ -666 equals 666 ^ 665, which is 3;
     * SophixStubApplication uses that as a decode length.
     */
    public static int seed = -667;

    // Gate values: each keeps the guarded diagnostic blocks from running and lets the guarded calls through.
    public static int appState() {
        return -1;
    }

    public static int check() {
        return -1;
    }

    public static int checkA() {
        return -1;
    }

    public static int checkC() {
        return -1;
    }

    public static int checkGate() {
        return -1;
    }

    public static int checkStateLevel() {
        return -1;
    }

    public static int flagA() {
        return -1;
    }

    public static int flagI() {
        return -1;
    }

    public static int gate() {
        return -1;
    }

    public static int gateCheck() {
        return -1;
    }

    public static int gateD() {
        return -1;
    }

    public static int getCheckValue() {
        return -1;
    }

    public static int getFlag() {
        return -1;
    }

    public static int getFlagA() {
        return -1;
    }

    public static int getGateState() {
        return -1;
    }

    public static int getGuardH() {
        return -1;
    }

    public static int getGuardValue() {
        return -1;
    }

    public static int getState() {
        return -1;
    }

    public static int getStateB() {
        return -1;
    }

    public static int getStateFlag() {
        return -1;
    }

    public static int getStateValue() {
        return -1;
    }

    public static int guardFlag() {
        return -1;
    }

    public static int guardLevel() {
        return -1;
    }

    public static int guardState() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    public static int level() {
        return -1;
    }

    public static int levelCheck() {
        return -1;
    }

    public static int stateCode() {
        return -1;
    }

    public static int stateGate() {
        return -1;
    }

    public static int stateLevel() {
        return -1;
    }

    public static int xorGuard() {
        return -1;
    }

    // Decoders named by callers, joined to this class's decoder of the same shape.
    public static String convertText(String text) {
        return decodeString(text);
    }

    public static String decode(String text) {
        return decodeString(text);
    }

    public static String decodeLiteral(String text) {
        return decodeString(text);
    }

    public static String decodeName(String text) {
        return decodeString(text);
    }

    /**
     * The overloads differ only in parameter types: a short array with offset, length and key goes
     * to decodeChars, and a single String goes to decodeString.
     */
    public static String decodeText(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    public static String decodeText(String text) {
        return decodeString(text);
    }

    public static String decodeY(String text) {
        return decodeString(text);
    }

    public static String decoyString(String text) {
        return decodeString(text);
    }

    public static String decryptString(String text) {
        return decodeString(text);
    }

    public static String readString(String text) {
        return decodeString(text);
    }

    public static String readText(String text) {
        return decodeString(text);
    }

    // Keys: each decode length, index and step the class feeds is this value XOR a constant.
    public static int CONST_D = seed;
    public static int KEY_10 = seed;
    public static int KEY_H = seed;
    public static int STATE_MASK = seed;
    public static int STEP_D = seed;
    public static int XOR_KEY = seed;
    public static int dataKeyA = seed;
    public static int delayMask = seed;
    public static int dismissAnimKey = seed;
    public static int key = seed;
    public static int key5 = seed;
    public static int keyB = seed;
    public static int keyF = seed;
    public static int keySeed = seed;
    public static int mask = seed;
    public static int qualityMask = seed;
    public static int seedA = seed;
    public static int sentinelValue = seed;
    public static int visibilityMask = seed;
    public static int xorKey = seed;
    public static int xorMask = seed;
    public static int xorMaskA = seed;
    public static int xorValue = seed;

    public static String decodeIndexed(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    public static String decodeSegment(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    public static String decodeValue(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    public static String readName(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    public static String readChars(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    public static String stringAt(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    public static String decode(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    public static String decodeName(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    public static String decodeString(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }
}
