/*
 * Receives a chosen day; the flag is true only for taps.
 */
package work.module.advisory.histroybar.view;

import unnamed.WeekDay;

interface WeekSelectListener {
    void onWeekSelected(WeekDay weekDay, boolean input);
}
