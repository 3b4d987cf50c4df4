/*
 * Turns text into its MD5 hex digest using the JDK MessageDigest.
 */
package brarerex.net.sports.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    /**
     * The MD5 digest of the UTF-8 text as 32 lower-case hex digits.
     */
    public static String get32MD5Value(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes each byte 0 to 255 before formatting, and %02x pads it,
                // so the 16 digest bytes give exactly 32 digits.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
