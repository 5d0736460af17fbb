/*
 * Top-level shortcut that applies the given font to a text view.
 */
package work.module.utls

import android.widget.TextView

fun bindFont(appFont: AppFont, view: TextView) {
    appFont.binding(view)
}
