/*
 * Computes the MD5 digest of a byte array and returns it as lowercase hex. md5 passes through
 * hexDigest, which gets a MessageDigest, digests the bytes and turns each byte into two hex
 * characters.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    public static String md5(byte[] data) {
        return hexDigest("MD5", data);
    }

    private static MessageDigest getDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm becomes an unchecked exception, so callers need no try block.
            throw new IllegalStateException(
                    "Could not find MessageDigest with algorithm \"" + algorithm + "\"", e);
        }
    }

    private static byte[] digest(String algorithm, byte[] data) {
        return getDigest(algorithm).digest(data);
    }

    private static String hexDigest(String algorithm, byte[] data) {
        char[] chars = hexDigestChars(algorithm, data);
        return new String(chars);
    }

    private static char[] hexDigestChars(String algorithm, byte[] data) {
        byte[] hashBytes = digest(algorithm, data);
        char[] hexHashCharArray = bytesToHex(hashBytes);
        return hexHashCharArray;
    }

    private static char[] bytesToHex(byte[] hashBytes) {
        char[] hexArray = new char[hashBytes.length * 2];
        // j moves two output characters at a time and j >> 1 picks the source byte; the high
        // nibble comes first, so 0x3C gives "3c" and the sign-extended -1 gives "ff" after
        // masking.
        for (int j = 0; j < hexArray.length; j = j + 2) {
            int hashChar = hashBytes[j >> 1];
            hexArray[j] = HEX_DIGITS[(hashChar >>> 4) & 0xF];
            hexArray[j + 1] = HEX_DIGITS[hashChar & 0xF];
        }
        return hexArray;
    }
}
