// Stand-in for the Vlion SDK's MD5Utils (cn.vlion.ad.inland.base.util.md5): lower-case hex MD5 of the UTF-8 text.
package cn.vlion.ad.inland.base.util.md5;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MD5Utils {
    public static String getMD5Code(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
