package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

final class DiskCacheEntry {
	/** Lengths of this entry's files. */
	final long[] lengths;
	final String key;
	final DiskLruCache cache;
	boolean readable;
	DiskCacheEditor currentEditor;
	long sequenceNumber;
	File[] cleanFiles;
	File[] dirtyFiles;

	DiskCacheEntry(DiskLruCache cache, String key) {
		this.cache = cache;
		this.key = key;
		this.lengths = new long[cache.valueCount];
		this.cleanFiles = new File[cache.valueCount];
		this.dirtyFiles = new File[cache.valueCount];

		// File names are "<key>.<index>" and "<key>.<index>.tmp".
		StringBuilder fileBuilder = new StringBuilder(key).append('.');
		int truncateTo = fileBuilder.length();
		for (int i = 0; i < cache.valueCount; i++) {
			fileBuilder.append(i);
			cleanFiles[i] = new File(cache.directory, fileBuilder.toString());
			fileBuilder.append(".tmp");
			dirtyFiles[i] = new File(cache.directory, fileBuilder.toString());
			fileBuilder.setLength(truncateTo);
		}
	}

	/** Returns the lengths, each preceded by a space. */
	public String getLengths() throws IOException {
		StringBuilder result = new StringBuilder();
		for (long size : lengths) {
			result.append(' ').append(size);
		}
		return result.toString();
	}

	/** Set lengths using decimal numbers like "10123". */
	private void setLengths(String[] strings) throws IOException {
		if (strings.length != cache.valueCount) {
			throw invalidLine(strings);
		}

		try {
			for (int i = 0; i < strings.length; i++) {
				lengths[i] = Long.parseLong(strings[i]);
			}
		} catch (NumberFormatException e) {
			throw invalidLine(strings);
		}
	}

	private IOException invalidLine(String[] strings) throws IOException {
		throw new IOException("unexpected journal line: " + Arrays.toString(strings));
	}

	/** Returns the clean file for the given index. */
	public File getCleanFile(int i) {
		return cleanFiles[i];
	}

	/** Returns the temporary file for the given index. */
	public File getDirtyFile(int i) {
		return dirtyFiles[i];
	}

}
