/*
 * Streams each zip entry from the asset into a file under targetDir and creates directories as
 * needed. It stops with false at the first entry that would land outside targetDir, and also on
 * any I/O error. Files written before it stops stay on disk.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip archive shipped in the assets into a directory.
 */
public final class ArchiveExtractor {

    private ArchiveExtractor() {
    }

    /** Returns true when every entry of the asset archive was written under targetDir. */
    public static boolean extract(Context context, String assetName, String targetDir) {
        File root = new File(targetDir);
        try (ZipInputStream zip = new ZipInputStream(context.getAssets().open(assetName))) {
            // The separator is appended so that a sibling such as /data/out2 fails the prefix test
            // for /data/out.
            String rootPath = root.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(root, entry.getName());
                // An entry may not point outside the target directory.
                if (!file.getCanonicalPath().startsWith(rootPath)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // A file entry may come before its directory entry, or with no directory entry at
                // all.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int count;
                    // read returns -1 at the end of the current entry, not at the end of the
                    // archive.
                    while ((count = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
