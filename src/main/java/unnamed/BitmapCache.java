/*
 * Keeps scaled bitmaps in a single process-wide LruCache, keyed by a hash of the path and the
 * requested width and height. loadBitmap checks the cache first. On a miss it decodes the file
 * through CacheConfig, scales it with BitmapScaler and stores the result. trimMemory clears the
 * cache or halves it, depending on the system trim level.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.calleto.android.DebugLog;

import java.io.IOException;
import java.util.Locale;

public class BitmapCache {

    /**
     * Volatile, so the unlocked first check in getInstance sees only a fully constructed cache.
     */
    private static volatile BitmapCache instance;

    private LruCache<String, Bitmap> memoryCache;

    private BitmapCache(){
        // Heap limit divided by 1024; an eighth of it becomes the cache size, e.g. 262144 gives
        // 32768.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = maxMemory / 8;
        memoryCache = new BitmapLruCache(this, cacheSize);
    }

    public static BitmapCache getInstance() {
        if(instance == null){
            synchronized (BitmapCache.class) {
                if(instance == null){
                    instance = new BitmapCache();
                }
            }
        }
        return instance;
    }

    public Bitmap loadBitmap(String path, int reqWidth, int reqHeight) {
        String key = buildKey(path, reqWidth, reqHeight);
        Bitmap bitmap = getBitmap(key);
        if(bitmap != null) {
            return bitmap;
        }

        try {
            Bitmap originBitmap = CacheConfig.decodeBitmap(path);
            if(originBitmap == null) {
                // A failed decode returns null and caches nothing.
                return null;
            }
            bitmap = BitmapScaler.scale(originBitmap, reqWidth, reqHeight);
            putBitmap(key, bitmap);
        } catch(IOException e) {
            // The exception is only printed; if it came before scaling finished, null is returned
            // uncached.
            e.printStackTrace();
        }
        return bitmap;
    }

    private void putBitmap(String key, Bitmap bitmap) {
        // An entry already under this key is kept and the new bitmap is not stored.
        if(getBitmap(key) == null) {
            memoryCache.put(key, bitmap);
        }
    }

    private Bitmap getBitmap(String key) {
        return memoryCache.get(key);
    }

    private String buildKey(String path, int reqWidth, int reqHeight){
        return HashUtil.hash(String.format(Locale.getDefault(), "%sw%dh%d", path, reqWidth, reqHeight));
    }

    public void trimMemory(int level){
        if(DebugLog.isEnabled()) {
            DebugLog.log("BitmapCacheMgr", "trimMemory: " + level);
            DebugLog.log("BitmapCacheMgr", "mMemoryCache: "+memoryCache.toString());
        }

        // MODERATE and higher levels empty the cache; BACKGROUND up to MODERATE halves it; lower
        // levels leave it untouched.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            memoryCache.evictAll();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            memoryCache.trimToSize(memoryCache.size() / 2);
        }
    }
}
