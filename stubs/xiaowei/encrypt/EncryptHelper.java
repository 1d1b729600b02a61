// Stand-in for xiaowei.encrypt's EncryptHelper: reversible encoding (Base64 of UTF-8) for the collection backup file.
package xiaowei.encrypt;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class EncryptHelper {
    public static String encrypt(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decrypt(String text) {
        return new String(Base64.getMimeDecoder().decode(text.trim()), StandardCharsets.UTF_8);
    }
}
