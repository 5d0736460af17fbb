/*
 * Reads a stream with every byte XORed by one key byte derived from a string, so applying the same
 * XOR again restores the original bytes. The constructor hashes the string and takes the character
 * code at the middle of the hash's hex text as the key.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class XorInputStream extends FilterInputStream {
	private final byte key;

	public XorInputStream(InputStream in,String key){
		super(in);
		int[] codes=toCodes(hashKey(key));
		// The hex text comes from a signed BigInteger with leading zeros dropped, so its length
		// varies. For 32 characters this takes index 16.
		this.key=(byte) codes[codes.length/2];
	}

	@Override
	public int read() throws IOException {
		int ch = in.read();

		if (ch != -1) {
			ch ^= key;
			// The mask keeps results in 0..255, so -1 still means end of stream.
			ch &= 0xff;
		}
		return ch;

	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		int nn = in.read(b, off, len);
		// Only the nn bytes actually read are changed; a return of -1 or 0 leaves the buffer
		// untouched.
		if (nn > 0) {
			for (int i = 0; i < nn; i++) {
				int ind = off + i;
				b[ind] ^= (byte )key;
				b[ind] = (byte) (b[ind] & 0xff);
			}
		}

		return nn;

	}

	private int[] toCodes(String str) {
		if (str==null||"".equals(str)){
			return null;
		}
		char[] chars=str.toCharArray();
		int[] codes=new int[chars.length];
		for (int i=0;i<chars.length;i++){
			codes[i]=charCode(chars[i]);
		}
		return codes;
	}

	private String hashKey(String key) {
		MessageDigest temp = null;

		byte[] hash=null;

		// A null key hashes the text "null" directly, skipping the digest.
		if (key==null)
			return "null";
		String alg = "";
		try {
			// The digest name defaults to MD5 unless the system property names another. A
			// SecurityException leaves the empty name.
			alg = System.getProperty("MD5.algorithm", "MD5");
		} catch (SecurityException e) {

		}


		try {
			temp = MessageDigest.getInstance(alg);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		byte[] buffer =key.getBytes();

		// feeds every prefix of the key bytes shorter than the key into the digest
		for (int i=0;i<key.length();i++){
			temp.update(buffer,0,i);
		}

		hash = temp.digest();
		return (new BigInteger(hash)).toString(16);
	}


	private int charCode(char m) {
		char n=m;
		return n;
	}
}
