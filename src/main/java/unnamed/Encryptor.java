/*
 * A single static call that reads both strings as UTF-8; the 16-byte MD5 digest makes the key
 * AES-128, and any crypto failure surfaces as the thrown Exception.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request payloads: AES with the MD5 of the key as the AES key, as Base64 text.
 */
public class Encryptor {

    public static String encrypt(String data, String key) throws Exception {
        Charset utf8 = Charset.forName("UTF-8");
        byte[] aesKey = MessageDigest.getInstance("MD5").digest(key.getBytes(utf8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
        // PKCS5 padding always adds 1 to 16 bytes: a 5-byte input gives 16 cipher bytes, which
        // become 24 Base64 characters on one line.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(utf8)), Base64.NO_WRAP);
    }
}
