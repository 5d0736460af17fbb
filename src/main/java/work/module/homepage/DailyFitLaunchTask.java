/*
 * Runs on the UI thread after a load attempt finishes. It hides the main page's loading view in
 * every case. Only when the load succeeded does it open the daily plan screen for the clicked
 * schedule item, passing that item's course id and schedule id, and then log the home-schedule
 * analytics event. It reaches the activity and the item through the handler that posted it.
 */
package work.module.homepage;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import unnamed.AnalyticsEvents;
import unnamed.CourseDataManager;
import unnamed.ScheduleDay;

import work.module.dailyplan.DailyFitActivity;

class DailyFitLaunchTask implements Runnable
{
    final LoadResultHandler parent;
    final Boolean success;

    DailyFitLaunchTask(LoadResultHandler handler, Boolean b)
    {
        this.parent = handler;
        this.success = b;
    }

    @Override
    public void run()
    {
        parent.activity.loadingView.setVisibility(View.GONE);
        if (success)
        {
            ScheduleDay schedule = parent.target.schedule;
            Intent intent = new Intent(parent.activity, DailyFitActivity.class);
            intent.putExtra(CourseDataManager.getCourseIdKey(), schedule.getCourseId());
            intent.putExtra(CourseDataManager.getScheduleIdKey(), schedule.getScheduleId());
            // The screen is started for a result with request code 71, so its result returns to
            // the main page activity's onActivityResult under that code.
            ActivityCompat.startActivityForResult(parent.activity, intent, 71, null);
            AnalyticsEvents.logHomeSchedule(schedule);
        }
    }
}
