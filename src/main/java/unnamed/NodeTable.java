/*
 * Holds a byte array of 2*codeLength-1 nodes (9 for codeLength 5), the symbol count and a position
 * cursor that starts at 0.
 */
package unnamed;

final class NodeTable {
    public final byte[] nodes;
    public final int symbolCount;
    public final int codeLength;
    int position;

    public NodeTable(int symbolCount, int codeLength) {
        this.symbolCount = symbolCount;
        this.codeLength = codeLength;
        this.nodes = new byte[(2 * codeLength) - 1];
        this.position = 0;
    }
}
