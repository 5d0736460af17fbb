/*
 * Static helpers that record user actions as named analytics events: each one builds an event with
 * the inherited event() builder, attaches its params and calls send() at once. Workout and
 * training events take an ExerciseItem and copy three ids from it. Alarm and notice events read
 * the weekday list and time from a Reminder through one shared helper. Rate dialog events are
 * forwarded to RateAndStepEvents. Nothing is kept between calls, so the methods can be called in
 * any order.
 */
package unnamed;

import work.all.MainApp;

/**
 * event() comes from StatsReporter; the class is final and every member is static.
 */
public final class AnalyticsEvents extends StatsReporter {

    public static void logAppOpen(int openDays) {
        // openDays is sent as the days param with no range check, so zero or negative counts go
        // out as given.
        event("app_open")
                .param("days", openDays)
                .send();
    }

    // Home
    public static void logHomeSetting() {
        event("home_setting_c")
                .send();
    }

    public static void logHomeReport() {
        event("home_report_c")
                .send();
    }

    public static void logHomeSchedule(ScheduleDay scheduleDay) {
        // percent is the share of completed actions, truncated toward zero by the int cast: 2 of 3
        // done gives 0.666 × 100 = 66.6, sent as 66, and 4 of 4 gives 100.
        int percent = 0;
        // When getHasNoActions reports true the division is skipped and percent stays 0, so
        // getActionCount is not used as a divisor for that day.
        if (!scheduleDay.getHasNoActions()) {
            percent = (int) ((scheduleDay.getCompletedCount() * 1.0 / scheduleDay.getActionCount()) * 100);
        }

        // The course id is read through the day's phase, so getPhase() and its getCourse() must
        // not return null here.
        event("home_schedule_c")
                .param("course", scheduleDay.getPhase().getCourse().getId())
                .param("schedule", scheduleDay.getScheduleId())
                .param("percent", percent)
                .send();
    }

    public static void logTrainingList(ExerciseItem id) {
        // The param names don't follow the getters: getPhaseId goes out as course and getCourseId
        // as schedule. Every ExerciseItem event in this class uses this same mapping.
        event("training_list_c")
                .param("course", id.getPhaseId())
                .param("schedule", id.getCourseId())
                .param("training", id.getTrainingId())
                .send();
    }

    public static void logTrainingDetail(ExerciseItem id, int from) {
        // from is an int code passed through unchanged; this event and training_start_c are the
        // only training events that carry it.
        event("training_detail_f")
                .param("course", id.getPhaseId())
                .param("schedule", id.getCourseId())
                .param("training", id.getTrainingId())
                .param("from", from)
                .send();
    }

    public static void logTrainingStart(ExerciseItem id, int from) {
        event("training_start_c")
                .param("course", id.getPhaseId())
                .param("schedule", id.getCourseId())
                .param("training", id.getTrainingId())
                .param("from", from)
                .send();
    }


    // Setting
    public static void logAlarmOpen(Reminder reminder) {
        // Open and save send the same params and differ only in the event name.
        logAlarmEvent("setting_alarm_open", reminder);
    }

    public static void logAlarmSave(Reminder reminder) {
        logAlarmEvent("setting_alarm_save", reminder);
    }

    private static void logAlarmEvent(String event, Reminder reminder) {
        // Any exception while reading the reminder, formatting its time with the app context or
        // sending is printed and swallowed, so a null reminder never reaches the caller; an event
        // that fails before send() is dropped.
        try {
            event(event)
                    .param("week", reminder.getRepeatDays().joinDayNames(false, ","))
                    .param("time", reminder.formatTime(MainApp.getAppContext()))
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logAlarmDelete() {
        event("setting_alarm_delete")
                .send();
    }

    public static void logFeedback() {
        event("setting_feedback_c")
                .send();
    }

    public static void logPrivacy() {
        event("setting_private_c")
                .send();
    }

    public static void logRate() {
        event("setting_rate_c")
                .send();
    }

    // Weekly report
    public static void logReportWeek() {
        event("report_week_s")
                .send();
    }

    // Report date
    public static void logReportDate() {
        event("report_date_c")
                .send();
    }

    // Ready
    public static void logWorkoutReady() {
        event("workout_ready_f")
                .send();
    }

    public static void logWorkoutReadySkip() {
        event("workout_ready_skip")
                .send();
    }

    // During workout
    public static void logWorkoutVoice() {
        event("workout_training_voice_c")
                .send();
    }

    public static void logWorkoutTrainingDetail(ExerciseItem id) {
        event("workout_training_detail_c")
                .param("course", id.getPhaseId())
                .param("schedule", id.getCourseId())
                .param("training", id.getTrainingId())
                .send();
    }

    public static void logWorkoutOverAuto(ExerciseItem id) {
        event("workout_training_over_auto")
                .param("course", id.getPhaseId())
                .param("schedule", id.getCourseId())
                .param("training", id.getTrainingId())
                .send();
    }

    public static void logWorkoutNext(ExerciseItem id) {
        event("workout_training_next")
                .param("course", id.getPhaseId())
                .param("schedule", id.getCourseId())
                .param("training", id.getTrainingId())
                .send();
    }

    public static void logWorkoutPrevious(ExerciseItem id) {
        event("workout_training_previous")
                .param("course", id.getPhaseId())
                .param("schedule", id.getCourseId())
                .param("training", id.getTrainingId())
                .send();
    }

    public static void logWorkoutOverManual(ExerciseItem id) {
        event("workout_training_over_c")
                .param("course", id.getPhaseId())
                .param("schedule", id.getCourseId())
                .param("training", id.getTrainingId())
                .send();
    }

    public static void logRestAddTen() {
        event("workout_rest_addten")
                .send();
    }

    public static void logRestPreNext(ExerciseItem id) {
        event("workout_rest_prenext")
                .param("course", id.getPhaseId())
                .param("schedule", id.getCourseId())
                .param("training", id.getTrainingId())
                .send();
    }

    public static void logRestSkip() {
        event("workout_rest_skip")
                .send();
    }

    // Confirm quit
    public static void logQuitFrame() {
        event("workout_quit_f")
                .send();
    }

    public static void logQuitYes(ExerciseItem id) {
        event("workout_quit_yes")
                .param("course", id.getPhaseId())
                .param("schedule", id.getCourseId())
                .param("training", id.getTrainingId())
                .send();
    }

    public static void logQuitNo() {
        event("workout_quit_no")
                .send();
    }

    public static void logDoneFrame() {
        event("workout_done_f")
                .send();
    }

    public static void logDoneClose() {
        event("workout_done_close")
                .send();
    }

    public static void logNoticeFrame(Reminder reminder) {
        // Notification events reuse the alarm helper, so they carry the same week and time params
        // as the setting alarm events.
        logAlarmEvent("notice_f", reminder);
    }

    public static void logNoticeClick(Reminder reminder) {
        logAlarmEvent("notice_c", reminder);
    }

    public static void logNoticeClose() {
        event("notice_close")
                .send();
    }

    public static void logRestNoAdFrame() {
        event("rest_no_ad_f")
                .send();
    }

    // Rate dialog: the gp_rate events of RateAndStepEvents
    public static void logRateShow(String from) {
        // These wrappers add no params of their own; RateAndStepEvents builds the rate events.
        RateAndStepEvents.rateShow(from);
    }

    public static void logRateConfirm() {
        RateAndStepEvents.rateGp();
    }

    /**
     * Returned unsent: the dialog sends the last rating when it is dismissed.
     */
    public static AnalyticsEvent logRateStar(int star) {
        return RateAndStepEvents.rateStar(star);
    }

    public static void logFeedbackClick() {
        // Feedback from the rate dialog is logged as the rate contact event, separate from
        // logFeedback's setting_feedback_c.
        RateAndStepEvents.rateContact();
    }
}
