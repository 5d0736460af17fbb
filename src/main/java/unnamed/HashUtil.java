/*
 * Turns any text into a 64-character hex key: SHA-256 yields 32 bytes, and each byte is written as
 * two hex digits.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a text into a fixed-length key that is safe as a cache key or file name: the hex SHA-256
 * of its UTF-8 bytes.
 */
class HashUtil {

    static String hash(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return Util.sha256BytesToHex(digest.digest(value.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to be
            // reached.
            throw new IllegalStateException(e);
        }
    }
}
