/*
 * Holds one cache entry's key, owning DiskCache, total length and parallel arrays of files and
 * lengths; getFile returns the file at an index, throwing when out of range.
 */
package unnamed;

import java.io.File;

public final class CacheSnapshot {
  private final String key;
  private final File[] files;
  final DiskCache metadata;
  private final long totalLength;
  private final long[] lengths;

  CacheSnapshot(
      DiskCache metadata, String key, long totalLength, File[] files, long[] lengths) {
    this.metadata = metadata;
    this.key = key;
    this.totalLength = totalLength;
    this.files = files;
    this.lengths = lengths;
  }

  public File getFile(int index) {
    return files[index];
  }

}
