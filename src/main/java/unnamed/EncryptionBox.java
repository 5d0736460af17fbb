/*
 * Immutable per-track record; keyId is stored by reference, so a caller that changes that array
 * changes this box too.
 */
package unnamed;

/**
 * The encryption of a track's samples: whether they are encrypted, the size of their
 * initialization vectors and the key id.
 */
final class EncryptionBox {
    final boolean isEncrypted;
    final int initializationVectorSize;
    final byte[] keyId;

    EncryptionBox(boolean isEncrypted, int initializationVectorSize, byte[] keyId) {
        this.isEncrypted = isEncrypted;
        this.initializationVectorSize = initializationVectorSize;
        this.keyId = keyId;
    }
}
