/*
 * Asset fonts, each loaded on its first binding and cached in the enum constant for later views.
 */
package work.module.utls

import android.graphics.Typeface
import android.widget.TextView

enum class AppFont(private val path: String) {

    Anton("fs/fr.ttf");

    private var typeFace: Typeface? = null

    fun binding(view: TextView) {
        if (typeFace == null) {
            typeFace = try {
                Typeface.createFromAsset(view.context.assets, path)
            } catch (e: Exception) {
                // After a failed load typeFace stays null, so the next call tries again and the
                // view keeps its current font.
                null
            }
        }
        typeFace?.let { view.typeface = it }
    }

}
