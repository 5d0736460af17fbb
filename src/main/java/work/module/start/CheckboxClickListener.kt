/*
 * Click handler that flips the clicked view's selected state and enables the given button only
 * while it is selected.
 */
package work.module.start

import android.view.View
import android.widget.Button

internal class CheckboxClickListener(
    private val enterButton: Button
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.isSelected = !view.isSelected
        enterButton.isEnabled = view.isSelected
    }
}
