/*
 * Copies the value of each IntConfig in a CountedItemList into the static indices array in list
 * order, and when DebugLog is enabled logs each value with its position under tag CONST_1. All
 * eighteen constants are decoded by TikitText.decode when the class loads.
 */
package unnamed;

import java.util.ArrayList;

import com.evronia.tikit.TikitText;
import com.calleto.android.DebugLog;

public class IndexCollector {
	public static int[] indices;
	public static final String CONST_1 = TikitText.decode("");
	public static final String CONST_2 = TikitText.decode("");
	public static final String CONST_3 = TikitText.decode("");
	public static final String CONST_4 = TikitText.decode("");
	public static final String CONST_5 = TikitText.decode("");
	public static final String CONST_6 = TikitText.decode("");
	public static final String CONST_7 = TikitText.decode("");
	public static final String CONST_8 = TikitText.decode("");
	public static final String CONST_9 = TikitText.decode("");
	public static final String CONST_10 = TikitText.decode("");
	public static final String CONST_11 = TikitText.decode("");
	public static final String CONST_12 = TikitText.decode("");
	public static final String CONST_13 = TikitText.decode("");
	public static final String CONST_14 = TikitText.decode("");
	public static final String CONST_15 = TikitText.decode("");
	public static final String CONST_16 = TikitText.decode("");
	public static final String CONST_17 = TikitText.decode("");
	public static final String CONST_18 = TikitText.decode("");

	public static void collectIndices(CountedItemList countedItems) {
		ArrayList<IntConfig> list = countedItems.items;
		int size = list.size();
		// A new array replaces the old one on each call, so earlier results are dropped; an empty
		// list leaves a zero-length array shared by every caller.
		indices = new int[size];

		for (int i = 0; i < size; i++) {
			IntConfig config = list.get(i);
			indices[i] = config.value;
			// The log message is built only when debug logging is on, so the check keeps the loop
			// cheap otherwise.
			if (DebugLog.isEnabled()) {
				StringBuilder sb = new StringBuilder();
				sb.append(TikitText.decode(""));
				sb.append(indices[i]);
				sb.append(TikitText.decode(""));
				sb.append(i);
				DebugLog.debug(CONST_1, sb.toString());
			}
		}
	}
}
