/*
 * Loads chart data from the earliest recorded date up to the present, then posts an empty message
 * to the activity's handler so the UI can draw it.
 */
package work.module.feetstep;

import org.joda.time.DateTime;

import unnamed.ChartHelper;

import work.module.advisory.StatementActivity;

final class StepRecordTask implements Runnable {
    final CountFootStepActivity activity;

    @Override
    public final void run() {
        ChartHelper chartHelper = CountFootStepActivity.getChartHelper(activity);
        // Without a chart helper, nothing is loaded and no message is posted.
        if (chartHelper != null) {
            chartHelper.loadRange(StatementActivity.earliestDate, new DateTime(System.currentTimeMillis()));
            CountFootStepActivity.getHandler(activity).sendEmptyMessage(CountFootStepActivity.getMessageWhat(activity));
        }

    }

     StepRecordTask(CountFootStepActivity activity) {
        this.activity = activity;
    }
}
