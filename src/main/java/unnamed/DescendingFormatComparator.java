/*
 * Orders ExoPlayer formats by bitrate from highest to lowest: 800000 against 500000 gives -300000,
 * so the first sorts ahead.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.util.Comparator;

final class DescendingFormatComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        return compareFormats((Format) obj, (Format) obj2);
    }

    public int compareFormats(Format format1, Format format2) {
        return format2.bitrate - format1.bitrate;
    }
}
