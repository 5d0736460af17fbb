/*
 * Applies one step-sensor reading to the service's daily tally under the service lock. lastSteps
 * keeps the highest reading seen, stepOffset is the reading at the start of the day, and
 * currentSteps = lastSteps − stepOffset + savedSteps. When the day changes, the offset is rebased
 * and savedSteps cleared. When the day, hour or minute changes, the previous total is stored
 * through RecordManager under the previous time. Each run then broadcasts the count and refreshes
 * the notification when needed.
 */
package work.module.feetstep;

import java.util.Calendar;

import unnamed.EventBus;
import unnamed.RateAndStepEvents;

import work.all.MainApp;
import work.module.database.RecordManager;

final class StepUpdateTask implements Runnable {
    final UserStepService service;
    final int delta;

    @Override
    public final void run() {
        synchronized(UserStepService.getLock(service)) {
            boolean needRefresh;
            boolean isNewDay;
            int stepsBefore = UserStepService.getCurrentSteps(service);
            // Taking the maximum ignores a lower reading: with lastSteps 5000 and delta 4990,
            // lastSteps stays 5000.
            UserStepService.setLastSteps(service, Math.max(delta, UserStepService.getLastSteps(service)));
            Calendar lastDate = UserStepService.getLastDate(service);
            if (lastDate != null) {
                int lastDay = lastDate.get(Calendar.DAY_OF_MONTH);
                Calendar now = Calendar.getInstance();
                if (lastDay != now.get(Calendar.DAY_OF_MONTH)) {
                    // 跨天：以当前传感器步数作为新一天的起点
                    UserStepService.setStepOffset(service, UserStepService.getLastSteps(service));
                    UserStepService.setLastDate(service, now);
                    UserStepService.setSavedSteps(service, 0);
                    // currentSteps has not been recomputed yet, so this reports the previous day's
                    // total.
                    RateAndStepEvents.stepStatus(UserStepService.getCurrentSteps(service));
                    isNewDay = true;
                } else {
                    isNewDay = false;
                }
                needRefresh = isNewDay;
                // 日、时或分变化时保存上次记录时间的步数
                if (lastDate.get(Calendar.DAY_OF_MONTH) != now.get(Calendar.DAY_OF_MONTH) || lastDate.get(Calendar.HOUR_OF_DAY) != now.get(Calendar.HOUR_OF_DAY) || lastDate.get(Calendar.MINUTE) != now.get(Calendar.MINUTE)) {
                    // lastDate still refers to the old Calendar, so the total as of the last
                    // update is stored under the old time. On a day change, that is the previous
                    // day's final count.
                    RecordManager.getInstance(MainApp.getContext()).setSteps(lastDate, UserStepService.getCurrentSteps(service));
                    UserStepService.setLastDate(service, now);
                }
            } else {
                UserStepService.setLastDate(service, Calendar.getInstance());
                UserStepService.setStepOffset(service, 0);
                // This overwrites the maximum taken above, so on this first call currentSteps
                // works out to savedSteps alone.
                UserStepService.setLastSteps(service, 0);
                needRefresh = true;
                isNewDay = false;
            }
            if (delta != 0) {
                // With lastSteps 12000, offset 9000 and saved 300, currentSteps becomes 3300.
                UserStepService.setCurrentSteps(service, UserStepService.getLastSteps(service) - UserStepService.getStepOffset(service) + UserStepService.getSavedSteps(service));
                needRefresh = true;
            } else if (isNewDay) {
                // On a new day with no new reading, the count is zeroed directly, because the
                // formula is not evaluated.
                UserStepService.setCurrentSteps(service, 0);
                needRefresh = true;
            }
            EventBus.INSTANCE.dispatch(2, UserStepService.getCurrentSteps(service), isNewDay);
            if (needRefresh) {
                UserStepService.refreshNotification(service);
            }
            // The completion notice fires on the update that reaches the goal, also when a batch of
            // steps passes it at once.
            if (stepsBefore < UserStepService.getStepGoal(service) && UserStepService.getCurrentSteps(service) >= UserStepService.getStepGoal(service) && delta != 0) {
                UserStepService.showCompleteNotificationStatic(service);
            }
        }
    }

     StepUpdateTask(UserStepService service, int delta) {
        this.service = service;
        this.delta = delta;
    }
}
