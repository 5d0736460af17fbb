/*
 * Checks image loading on PNG files written into MediaResManager's resource directory: memory
 * caching, size-keyed entries, trimming, the disk cache, and a file-to-descriptor loader built on
 * a ModelLoaderRegistry. Each test writes a new 40 by 30 red PNG under a name that carries
 * System.nanoTime, so a cache filled by an earlier test cannot answer for it. The paths given to
 * MediaResManager match the file's place under its resource directory, as test/ plus the file
 * name.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.StringSignature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoadingTest {

    private static File writePng(String name, int w, int h) throws IOException {
        File file = new File(MediaResManager.getResDir(), name);
        // Creates the test subfolder the first time it is needed.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void imageFileLoadsAsBitmapAndIsCachedInMemoryAndOnDisk() throws Exception {
        final File file = writePng("test/load_" + System.nanoTime() + ".png", 40, 30);
        String uri = "test/" + file.getName();

        Bitmap first = MediaResManager.getInstance().loadBitmap(uri, 0, 0);
        assertEquals(40, first.getWidth());
        assertEquals(30, first.getHeight());
        assertEquals(Color.RED, first.getPixel(20, 15));
        // The second load returns the same instance, served from memory instead of decoded again.
        assertSame(first, MediaResManager.getInstance().loadBitmap(uri, 0, 0));

        // Stored on disk under the key of the loader's data, found again after a reopen.
        Context context = RuntimeEnvironment.getApplication();
        // The key is the file's URI string, the same id the file loader reports in the last test.
        Key key = new StringSignature(Uri.fromFile(file).toString());
        new ImageDiskCache(context).put(key, new CacheWriter() {
            @Override
            public boolean write(File target) {
                // renameTo moves the PNG into the cache, so the source file is gone afterwards.
                return file.renameTo(target);
            }
        });
        // A new ImageDiskCache each time, so the hit comes from the files on disk and not from one
        // instance's state.
        File cached = new ImageDiskCache(context).get(key);
        assertNotNull(cached);
        Bitmap fromDisk = CacheConfig.decodeBitmap(cached.getPath());
        assertEquals(40, fromDisk.getWidth());
        assertEquals(30, fromDisk.getHeight());
        new ImageDiskCache(context).delete(key);
        assertNull(new ImageDiskCache(context).get(key));
    }

    @Test
    public void memoryCacheKeysBySizeAndIsEmptiedOnTrim() throws Exception {
        String uri = "test/" + writePng("test/trim_" + System.nanoTime() + ".png", 40, 30).getName();
        MediaResManager res = MediaResManager.getInstance();
        Bitmap full = res.loadBitmap(uri, 0, 0);
        // 20 by 15 asks for a scaled copy, which is cached apart from the full-size one.
        Bitmap half = res.loadBitmap(uri, 20, 15);
        assertEquals(20, half.getWidth());
        assertEquals(15, half.getHeight());
        assertNotSame(full, half);

        BitmapCache.getInstance().trimMemory(60);
        // Trimming empties the memory cache, so this load decodes a new bitmap.
        assertNotSame(full, res.loadBitmap(uri, 0, 0));

        // A missing file gives null, not an exception.
        assertNull(res.loadBitmap("test/missing.png", 0, 0));
    }

    @Test
    public void fileLoaderOpensTheFileThroughTheRegisteredUriLoader() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ModelLoaderRegistry registry = new ModelLoaderRegistry(context);
        registry.register(Uri.class, ParcelFileDescriptor.class, new ParcelFileDescriptorLoaderFactory());
        // Wraps the registry's Uri loader so that a File is loaded through its file URI.
        Loader<File, ParcelFileDescriptor> loader =
                new FileDescriptorLoader(registry.getLoader(Uri.class, ParcelFileDescriptor.class));

        File file = writePng("test/fd_" + System.nanoTime() + ".png", 40, 30);
        LoadData<ParcelFileDescriptor> data = loader.load(file, 40, 30);
        assertEquals(Uri.fromFile(file).toString(), data.getId());
        // The file is opened in loadData, not in load, which is why the missing-file check below
        // calls both.
        ParcelFileDescriptor pfd = data.loadData(Priority.NORMAL);
        Bitmap bitmap = BitmapFactory.decodeStream(
                new BufferedInputStream(new FileInputStream(pfd.getFileDescriptor())));
        assertEquals(40, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());

        try {
            loader.load(new File(file.getParentFile(), "missing.png"), 40, 30).loadData(Priority.NORMAL);
            // The catch expects FileNotFoundException, so reaching fail means a missing file
            // loaded.
            fail("a missing file must not load");
        } catch (FileNotFoundException expected) {
        }
        // Assets go to the asset fetcher; http without a url loader has no loader.
        Loader<Uri, ParcelFileDescriptor> uriLoader = registry.getLoader(Uri.class, ParcelFileDescriptor.class);
        assertEquals("img/a.png",
                uriLoader.load(Uri.parse("file:///android_asset/img/a.png"), 0, 0).getId());
        assertNull(uriLoader.load(Uri.parse("http://localhost/a.png"), 0, 0));
    }
}
