package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns cache Keys into hex SHA-256 strings, memoizing up to 1000 results in an LRU cache guarded
 * by its own lock.
 */
class SafeKeyGenerator {
    private final LruCache<Key, String> safeKeyCache = new LruCache<Key, String>(1000);

    public String getSafeKey(Key key) {
        String safeKey;
        // The lock covers only cache access, and hashing runs unlocked, so two threads may hash
        // the same key at once and both store the same string.
        synchronized (safeKeyCache) {
            safeKey = safeKeyCache.get(key);
        }
        if (safeKey == null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                // The key writes its own bytes into the digest; the 32-byte hash becomes 64 hex
                // characters.
                key.updateDiskCacheKey(messageDigest);
                safeKey = Util.sha256BytesToHex(messageDigest.digest());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            synchronized (safeKeyCache) {
                safeKeyCache.put(key, safeKey);
            }
        }
        return safeKey;
    }
}
