/*
 * Runnable that records whether the congratulation was shown for the day in cal. Under owner.lock,
 * it loads that day's StepRecord, sets congratulationShown to 1 or 0, and writes the record back
 * through stepDao, matching on year, month and date.
 */
package work.module.database;

import java.util.Calendar;

class CongratulationUpdateTask implements Runnable {
    final RecordManager owner;
    final Calendar cal;
    final boolean isShowCongrats;

    CongratulationUpdateTask(RecordManager owner, Calendar cal, boolean isShowCongrats) {
        this.owner = owner;
        this.cal = cal;
        this.isShowCongrats = isShowCongrats;
    }


    @Override
    public void run() {
        // Uses the same lock as StepSaveTask, so a step save and a flag update for one day do not
        // interleave.
        synchronized (owner.lock) {
            StepRecord record = owner.getStepRecord(cal);
            // If there is no row for that day yet, the flag is not saved.
            if(record!=null){
                record.congratulationShown = isShowCongrats?1:0;
                // The month argument is Calendar.MONTH, which is 0-based like the stored rows, so
                // 5 March is matched as month 2.
                owner.stepDao.updateStep(cal,record," create_year = ? AND create_month = ? AND create_date = ? ",new String[]{""+cal.get(Calendar.YEAR),
                        ""+cal.get(Calendar.MONTH),
                        ""+cal.get(Calendar.DATE),});

            }

        }
    }
}
