/*
 * Saves one day's step count as an upsert. Under owner.lock it looks up the row for the calendar's
 * day, then inserts a new row if none exists or overwrites the steps of the existing one.
 */
package work.module.database;

import java.util.Calendar;

import work.module.feetstep.StepUtils;

class StepSaveTask implements Runnable {
    final RecordManager owner;
    final Calendar cal;
    final int steps;

    StepSaveTask(RecordManager owner, Calendar cal,int steps) {
      this.owner = owner;
        this.cal = cal;
        this.steps = steps;
    }


    @Override
    public void run() {
        // Holding the lock across the lookup and the write stops two saves for the same day from
        // both finding no row and both inserting.
        synchronized (owner.lock) {
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int date = cal.get(Calendar.DATE);
            StepRecord record = owner.getStepRecord(cal);
            if(record==null){
                // The distance is derived from the step count, and the congratulation flag starts
                // at 0.
                StepRecord s = new StepRecord(year,month,date,steps, StepUtils.INSTANCE.stepsToCentimeters(steps),0);
                owner.stepDao.insertStep(s);
            }else{
                // Only steps changes; the stored distance and congratulation flag are written back
                // unchanged.
                record.steps = steps;
                owner.stepDao.updateStep(cal,record," create_year = ? AND create_month = ? AND create_date = ? ",new String[]{""+cal.get(Calendar.YEAR),
                        ""+cal.get(Calendar.MONTH),
                        ""+cal.get(Calendar.DATE),});

            }

        }
    }
}
