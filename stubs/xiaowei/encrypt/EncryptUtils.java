// Stand-in for xiaowei.encrypt's EncryptUtils: the same reversible encoding for the history backup file.
package xiaowei.encrypt;

public class EncryptUtils {
    public static String encrypt(String text) {
        return EncryptHelper.encrypt(text);
    }

    public static String decrypt(String text) {
        return EncryptHelper.decrypt(text);
    }
}
