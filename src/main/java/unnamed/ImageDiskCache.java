package unnamed;

import android.content.Context;

/**
 * Disk cache kept in a named directory and limited to a given size in bytes.
 */
public final class ImageDiskCache extends BaseDiskCache {

  public ImageDiskCache(Context context) {
    // The default limit of 262144000 bytes is 250 × 1024 × 1024, that is 250 MiB.
    this(context, "image_manager_disk_cache", 262144000);
  }

  public ImageDiskCache(Context context, String name, int sizeLimit) {
    super(new CacheDirFileProvider(context, name), sizeLimit);
  }

}
