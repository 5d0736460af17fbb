/*
 * Declares a byte input with a read position and a peek position, each a long, plus a total
 * length. Reads, skips and peeks take int lengths and may throw IOException or
 * InterruptedException; the Optional variants take an allowEndOfInput flag and return a boolean.
 */
package unnamed;

import java.io.IOException;

public interface ExtractorInput {
	int skip(int length) throws IOException, InterruptedException;

	int read(byte[] target, int offset, int length)
			throws IOException, InterruptedException;

	void resetPeekPosition();

	boolean peekFullyOptional(byte[] target, int offset, int length,
			boolean allowEndOfInput) throws IOException, InterruptedException;

	long getPosition();

	void skipFully(int length) throws IOException, InterruptedException;

	void readFully(byte[] target, int offset, int length)
			throws IOException, InterruptedException;

	boolean readFullyOptional(byte[] target, int offset, int length,
			boolean allowEndOfInput) throws IOException, InterruptedException;

	long getPeekPosition();

	long getLength();

	void advancePeekPosition(int length) throws IOException, InterruptedException;

	void peekFully(byte[] target, int offset, int length)
			throws IOException, InterruptedException;
}
