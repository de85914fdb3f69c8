/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns 32 lowercase hex characters; null is
 * hashed as the empty string.
 */
package zhx.application.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要（32位小写十六进制）
 */
public class MD5Encoder {

    private MD5Encoder() {
    }

    public static String encode(String string) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5")
                    .digest((string == null ? "" : string).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // The high nibble comes first, then the low one; the 0xF mask removes sign
                // extension, so byte -1 gives "ff" rather than a negative digit.
                hex.append(Character.forDigit((b >> 4) & 0xF, 16));
                hex.append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected to run.
            throw new IllegalStateException("MD5 not available", e);
        }
    }
}
