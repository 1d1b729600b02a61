package com.welsalio.app.utlis.user;

/**
 * Static helpers shared by the screens, behind gate values like the other helper classes.
 */
public class MainUtils {
    public static int KEY_5 = 702;
    public static int KEY_D = 702;
    public static int STEP_C = 702;
    public static int XOR_KEY_B = 702;
    public static int XOR_KEY_E = 702;
    public static int base = 702;
    public static int dataKeyF = 702;
    public static int handleClick = 702;
    public static int idMask = 702;
    public static int isAllowed = 702;
    public static int key3 = 702;
    public static int keyA = 702;
    public static int keyB = 702;
    public static int keyC = 702;
    public static int keySeed = 702;
    public static int mask = 702;
    public static int maskA = 702;
    public static int targetOf = 702;
    public static int xorKey = 702;
    public static int xorMask = 702;

    public static int checkC() {
        return -1;
    }

    public static int checkGate() {
        return -1;
    }

    public static int checkI() {
        return -1;
    }

    public static int checkLevel() {
        return -1;
    }

    public static int checkMainLevel() {
        return -1;
    }

    public static int checkStart() {
        return -1;
    }

    public static int checkState() {
        return -1;
    }

    public static String convert(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeChars(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeKey(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeName(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeNumber(String text) {
        return text;
    }

    public static String decodeShortsRange(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeString(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeText(String text) {
        return text;
    }

    public static String decodeText(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeValue(String text) {
        return text;
    }

    public static String decodeW(String text) {
        return text;
    }

    public static String decoyString(String text) {
        return text;
    }

    public static String decryptString(String text) {
        return text;
    }

    public static int flagC() {
        return -1;
    }

    public static int flagD() {
        return -1;
    }

    public static int gate() {
        return -1;
    }

    public static int gateF() {
        return -1;
    }

    public static int getCheckState() {
        return -1;
    }

    public static int getCheckValue() {
        return -1;
    }

    public static int getFlag() {
        return -1;
    }

    public static int getFlagB() {
        return -1;
    }

    public static int getGuardValue() {
        return -1;
    }

    public static int getMainFlag() {
        return -1;
    }

    public static int getMainState() {
        return -1;
    }

    public static int getStatus() {
        return -1;
    }

    public static int getVersion() {
        return -1;
    }

    public static int guardLevel() {
        return -1;
    }

    public static int guardState() {
        return -1;
    }

    public static String keyStringAt(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String lookup(String text) {
        return text;
    }

    public static int mainGate() {
        return -1;
    }

    public static int mainLevel() {
        return -1;
    }

    public static long mainState() {
        return -1L;
    }

    public static String readString(String text) {
        return text;
    }

    public static int xorGuard() {
        return -1;
    }

    public static boolean equalsText(String a, String b) {
        return android.text.TextUtils.equals(a, b);
    }

    public static void setViewVisibility(android.view.View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static void setVisibility(android.view.View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static String[] toArray(java.util.List<String> list, String[] array) {
        return list.toArray(array);
    }

    public static String decodeString(String text) {
        return text;
    }
}
