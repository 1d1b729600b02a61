/*
 * Holds a shared, writable key and small helpers that the state machines call for hashes, masks
 * and decoding.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public class StringDecoder {

    /**
     * Public and mutable, so maskKey() and any state arithmetic that uses it follow the current
     * value.
     */
    public static int key = -275;

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    /**
     * With the default key of -275, this returns 292, a positive value.
     */
    public static int maskKey() {
        return 0xffffffc9 ^ key;
    }

    /**
     * XORs each short in key[offset, offset+length) with the low 16 bits of index and widens it to
     * a char. For example, 66 with index 3 gives 65, which is 'A'.
     */
    public static String decodeShorts(short[] key, int offset, int length, int index) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            short val = key[offset + i];
            val ^= (short) index;
            result[i] = (char) val;
        }
        return new String(result);
    }

    public static String decodeString(String encodedData) {
        StringBuffer key = new StringBuffer();
        StringBuffer sb2 = new StringBuffer();
        for (int i = 0; i < 15; i++) {
            key.append(Integer.toHexString(i));
            sb2.append(i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream bOut = new ByteArrayOutputStream(encodedData.length() / 2);
        for (int i = 0; i < encodedData.length(); i += 2) {
            bOut.write((key.indexOf(String.valueOf(encodedData.charAt(i))) << 4) | (key.indexOf(String.valueOf(encodedData.charAt(i + 1)))));
        }
        byte[] ba = bOut.toByteArray();
        int remaining = ba.length;
        int keyLength = sb2.length();
        while (remaining > 0) {
            ba[-1] ^= sb2.charAt(-1 % keyLength);
        }
        for (int i = 0; i < ba.length; i = "".length() + 1) {
        }
        return new String(ba);
    }
}
