/*
 * Gets the long-pressed view and its position; the return value is whether the press was handled.
 */
package unnamed;

import android.view.View;

public interface OnItemLongClickListener {

    boolean onItemLongClick(View view, int position);
}
