/*
 * Its package-visible fields are set directly, and build() hands the whole builder to a new
 * ConfigSnapshot. attributeIndexes starts empty and is never null.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * The values a ConfigSnapshot is taken from.
 */
public class ConfigBuilder {
    int columnCount;
    int rowCount;
    int cellWidth;
    int cellHeight;
    int padding;
    int spacing;
    int maxItems;
    @NonNull final Map<String, Integer> attributeIndexes = new HashMap<>();

    public ConfigSnapshot build() {
        return new ConfigSnapshot(this);
    }
}
