/*
 * Resolves encoded string IDs to text through one shared decoder created when the class loads.
 */
package com.eric.wewo;

import unnamed.StringDecoder;

/**
 * Encoded string table.
 *
 */
public final class StringTable {

	private final static StringDecoder decoder = new StringDecoder();

	public static String lookup(String id) {
		return decoder.decode(id);
	}
}
