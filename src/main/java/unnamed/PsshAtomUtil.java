package unnamed;

import android.util.Log;
import android.util.Pair;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.ByteBuffer;
import java.util.UUID;

public final class PsshAtomUtil {
    public static byte[] buildPsshAtom(UUID systemId, byte[] data) {
        int dataLength = data.length;
        // Header: size, type, version and flags, system id, data size.
        int psshBoxLength = 32 + dataLength;
        ByteBuffer psshBox = ByteBuffer.allocate(psshBoxLength);
        psshBox.putInt(psshBoxLength);
        psshBox.putInt(AtomHeader.TYPE_PSSH);

        psshBox.putInt(0);
        psshBox.putLong(systemId.getMostSignificantBits());
        psshBox.putLong(systemId.getLeastSignificantBits());

        psshBox.putInt(dataLength);
        psshBox.put(data);
        return psshBox.array();
    }

    /**
     * Parses the UUID from a PSSH atom.
     *
     * @param atom The atom to parse.
     * @return The UUID, or null if the atom is malformed.
     */
    public static UUID parseUuid(byte[] atom) {
        Pair<UUID, byte[]> schemeAndData = parseSchemeData(atom);
        if (schemeAndData == null) {
            return null;
        }
        return schemeAndData.first;
    }
    private static Pair<UUID, byte[]> parseSchemeData(byte[] atom) {
        ParsableByteArray atomData = new ParsableByteArray(atom);
        if (atomData.limit() < 32) {
            // Minimum size is 32 bytes.
            return null;
        }
        atomData.setPosition(0);
        int atomSize = atomData.readInt();
        if (atomSize != atomData.bytesLeft() + 4) {
            return null;
        }
        int atomType = atomData.readInt();
        if (atomType != AtomHeader.TYPE_PSSH) {
            return null;
        }
        int atomVersion = AtomHeader.parseVersion(atomData.readInt());
        if (atomVersion > 1) {
            Log.w("PsshAtomUtil", "Unsupported pssh version: " + atomVersion);
            return null;
        }
        UUID uuid = new UUID(atomData.readLong(), atomData.readLong());
        if (atomVersion == 1) {
            // Skip the key IDs.
            atomData.skipBytes(16 * atomData.readUnsignedIntToInt());
        }
        // Read the size of the init data.
        int dataSize = atomData.readUnsignedIntToInt();
        if (dataSize != atomData.bytesLeft()) {
            return null;
        }
        byte[] data = new byte[dataSize];
        atomData.readBytes(data, 0, dataSize);
        return Pair.create(uuid, data);
    }

}
