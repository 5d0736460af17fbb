/*
 * Chart value formatter that prints values rounded to whole numbers and shows nothing for zero.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class RoundedValueFormatter implements IValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Zero, including -0.0, yields an empty label; otherwise Math.round rounds half up, so 2.5
        // gives "3" and -2.5 gives "-2".
        return (value == 0) ? "" : String.valueOf(Math.round(value));
    }
}
