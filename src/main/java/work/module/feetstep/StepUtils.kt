/*
 * Reads and writes step-related settings in PreferenceStore and converts step counts into percent,
 * distance and calories. Each accessor creates a new PreferenceStore for the context it is given.
 * getResidentNotice caches an AB test value in ResidentNoticeState, and isForegroundNotificationOn
 * combines that value with a stored switch.
 */
package work.module.feetstep

import android.content.Context
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import unnamed.ABTestManager
import work.module.utls.PreferenceStore

object StepUtils {

    fun isStepOn(context: Context): Boolean {
        // Defaults to true when the key was never written.
        return PreferenceStore(context).getBoolean("key_is_step_on", true)
    }

    fun setStepOn(context: Context, isOn: Boolean) {
        PreferenceStore(context).putBoolean("key_is_step_on", isOn)
    }

    fun getStepObjective(context: Context): Int {
        // Defaults to 2000 steps when no goal has been saved.
        return PreferenceStore(context).getInt("key_step_objective", 2000)
    }

    fun setStepObjective(context: Context, target: Int) {
        PreferenceStore(context).putInt("key_step_objective", target)
    }

    fun getPercent(steps: Int, objective: Double): Int {

        // The ratio is formatted to two decimals with a '.' separator and then parsed back: 1234
        // steps out of 2000 gives 0.617, formatted as "0.62", which becomes 62.
        val percentStr = run {
            val df = DecimalFormat("#0.00").apply {
                decimalFormatSymbols = DecimalFormatSymbols(Locale.US).apply { decimalSeparator = '.' }
            }
            df.format(steps.toDouble() / objective)
        }

        // Commas and the infinity sign are replaced with '.' before parsing, and multiplying by
        // 100 and then taking toInt truncates the result.
        return percentStr.replace(",", ".").replace("\u221e", ".").toDouble().times(100).toInt()
    }

    /**
     * 48 cm per step, for example 1000 steps gives 48000.
     */
    fun stepsToCentimeters(steps: Int): Int {
        return (48.times(steps))
    }

    /**
     * 0.03 kcal per step, truncated toward zero, for example 1000 * 0.03 = 30.
     */
    fun stepsToCalories(steps: Int): Int {
        return (0.03.times(steps)).toInt()
    }

    fun stepsToKilometers(steps: Int): Double {
        // Centimeters divided by 100000, so 1000 steps gives 48000 cm, which is 0.48 km.
        return StepUtils.stepsToCentimeters(steps) / 100_000.0
    }

    fun getResidentNotice(): Int {
        // Lazily loaded from the AB test config 409; falls back to 1 when unavailable
        if (ResidentNoticeState.instance.residentNotice == -1) {
            val notice = ABTestManager.getInstance().getBean(409, ResidentNoticeConfig::class.java)
            if (notice != null) {
                ResidentNoticeState.instance.residentNotice = notice.residentNotice
            }
        }
        return if (ResidentNoticeState.instance.residentNotice == -1) 1 else ResidentNoticeState.instance.residentNotice
    }

    fun isForegroundNotificationOn(context: Context): Boolean {
        // True only when getResidentNotice is 1 and the preference, which defaults to true, is on.
        return StepUtils.getResidentNotice() == 1 && PreferenceStore(context).getBoolean("key_is_foreground_notification", true)
    }

    fun setForegroundNotificationOn(context: Context, isOn: Boolean) {
        PreferenceStore(context).putBoolean("key_is_foreground_notification", isOn)
    }
}
