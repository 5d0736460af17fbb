/*
 * Holds a ConfigBuilder's column, row, cell, padding, spacing and item limit values in final
 * fields, copied once by the package-private constructor, so later changes to the builder's int
 * fields don't reach it.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.Map;

public class ConfigSnapshot {
    public final int columnCount;
    public final int rowCount;
    public final int cellWidth;
    public final int cellHeight;
    public final int padding;
    public final int spacing;
    public final int maxItems;
    @NonNull final Map<String, Integer> attributeIndexes;

    ConfigSnapshot(@NonNull final ConfigBuilder builder) {
        this.columnCount = builder.columnCount;
        this.rowCount = builder.rowCount;
        this.cellWidth = builder.cellWidth;
        this.cellHeight = builder.cellHeight;
        this.padding = builder.padding;
        this.spacing = builder.spacing;
        this.maxItems = builder.maxItems;
        // Only the map reference is assigned, so changes made later to the builder's map show
        // through this snapshot.
        this.attributeIndexes = builder.attributeIndexes;
    }
}
