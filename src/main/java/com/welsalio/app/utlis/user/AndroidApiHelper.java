package com.welsalio.app.utlis.user;

/**
 * Static helpers over the Android API, behind gate values like the other helper classes.
 */
public class AndroidApiHelper {
    public static int CHANNEL_FLAG = 684;
    public static int KEY_6 = 684;
    public static int KEY_C = 684;
    public static int KEY_F = 684;
    public static int STEP_B = 684;
    public static int XOR_KEY_A = 684;
    public static int XOR_KEY_F = 684;
    public static int dataKeyC = 684;
    public static int handleClick = 684;
    public static int key7 = 684;
    public static int keyA = 684;
    public static int keyF = 684;
    public static int keySeed = 684;
    public static int mask = 684;
    public static int maskC = 684;
    public static int notifyError = 684;
    public static int seed = 684;
    public static int shift = 684;
    public static int targetOf = 684;
    public static int xorKey = 684;
    public static int xorMaskH = 684;

    public static int apiGate() {
        return 1;
    }

    public static int apiLevel() {
        return 1;
    }

    public static long apiState() {
        return 1L;
    }

    public static int apiStatus() {
        return 1;
    }

    public static int checkAndroidLevel() {
        return 1;
    }

    public static int checkE() {
        return 1;
    }

    public static int checkF() {
        return 1;
    }

    public static int checkGate() {
        return 1;
    }

    public static int checkIndex() {
        return 1;
    }

    public static int checkLevel() {
        return 1;
    }

    public static int checkMisc() {
        return 1;
    }

    public static int checkState() {
        return 1;
    }

    public static String convertText(String text) {
        return text;
    }

    public static int debugLevel() {
        return 1;
    }

    public static String decodeChars(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeField(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeIndexed(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeLabel(String text) {
        return text;
    }

    public static String decodeLong(String text) {
        return text;
    }

    public static String decodeRange(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeSegment(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeShortsAt(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeString(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeText(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decoyString(String text) {
        return text;
    }

    public static String decryptString(String text) {
        return text;
    }

    public static int flagA() {
        return 1;
    }

    public static int flagG() {
        return 1;
    }

    public static int gateG() {
        return 1;
    }

    public static int getAndroidState() {
        return 1;
    }

    public static int getApiLevelFlag() {
        return 1;
    }

    public static int getApiState() {
        return 1;
    }

    public static int getCheckFlagC() {
        return 1;
    }

    public static int getCheckValue() {
        return 1;
    }

    public static int getCheckValueAlt() {
        return 1;
    }

    public static int getFlagF() {
        return 1;
    }

    public static int getGuardE() {
        return 1;
    }

    public static int getGuardValue() {
        return 1;
    }

    public static int getSdkLevel() {
        return 1;
    }

    public static int guardFlag() {
        return 1;
    }

    public static int guardLevel() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static String lookup(String text) {
        return text;
    }

    public static String readString(String text) {
        return text;
    }

    public static String readText(String text) {
        return text;
    }

    public static String stringAt(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static int xorGuard() {
        return 1;
    }

    // The captured owner (f$0) of the listener classes that call back through this class.
    public static com.welsalio.app.view.BaseActivity getOwner(com.welsalio.app.view.BaseActivityClickLambda1 lambda) {
        return lambda.f$0;
    }

    public static com.welsalio.app.view.SplashActivity$2 getOwner(com.welsalio.app.view.SplashActivity2DialogLambda0 lambda) {
        return lambda.f$0;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String decodeText(String text) {
        return text;
    }
}
