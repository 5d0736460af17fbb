/*
 * Holds constants and bit helpers for reading MP4 atoms.
 */
package unnamed;

/**
 * MP4 atom types and the fields of a full atom header.
 */
final class AtomHeader {
    static final int TYPE_PSSH = 0x70737368; // "pssh"

    /** The version of a full atom, the top byte of the word after its type. */
    static int parseVersion(int fullAtomInt) {
        // For example 0x01000000 gives version 1.
        return (fullAtomInt >> 24) & 0xFF;
    }
}
