/*
 * Reminder dialog whose set button is handled by AddAttentionClickListener and whose cancel button
 * is handled by DismissClickListener. Each time it attaches to a window, it saves the current
 * time, raises the stored show count by one and sends a show event. ReminderChecker uses those
 * saved values to limit how often the dialog appears.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.calleto.android.DebugLog
import daily.fitness.body.exercise.R

/**
 * 提醒弹窗
 */
class ReminderDialog(context: Context) : Dialog(context, R.style.jt) {

    private lateinit var setButton: TextView
    private lateinit var cancelButton: TextView

    private val dataManager = ServiceRegistry.getInstance().settingsStore

    /**
     * Scene sent with the show event; callers such as ReminderChecker set it before show().
     */
    var from: String = "quitapp"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.au)
        // Stretches the dialog across the screen width while its height follows the content.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(false)

        setButton = findViewById<TextView>(R.id.dialog_reminder_btn_set)!!
        setButton.setOnClickListener(AddAttentionClickListener(this))

        cancelButton = findViewById<TextView>(R.id.dialog_reminder_btn_cancel)!!
        cancelButton.setOnClickListener(DismissClickListener(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 记录弹窗展示信息
        dataManager.reminderLastShowTime = System.currentTimeMillis()
        incrementShowCount()
        RateAndStepEvents.remindDialogShow(from)
    }

    /** 每展示一次弹窗，展示次数 + 1 */
    private fun incrementShowCount() {
        val count = dataManager.reminderShowCount
        dataManager.reminderShowCount = count + 1
        DebugLog.log("ReminderDialog", "弹窗展示，已展示次数 ${(count + 1)}")
    }
}
