/*
 * Plain row object for report_table. The full constructor takes every column except _id, in table
 * order. The Calendar constructor derives a row from a finished ExerciseItem.
 */
package work.module.database;

import java.util.Calendar;

import unnamed.ExerciseItem;

/**
 * One finished exercise in report_table. The month is 0-based like Calendar.MONTH. courseId holds
 * the item's phase id and scheduleId its course id, the way RecordManager.containsRecord matches
 * them; duration is the seconds spent, exercise the number of exercises (1 per item).
 */
public class ReportRecord {
    public int year;
    public int month;
    public int date;
    public int hour;
    public int courseId;
    public int scheduleId;
    public int trainingId;
    public String trainingName;
    public int type;
    public int duration;
    public int exercise;
    public int calorie;
    public boolean finish;
    /**
     * Null when built from an ExerciseItem.
     */
    public String other;

    public ReportRecord(int year, int month, int date, int hour, int courseId, int scheduleId, int trainingId,
                        String trainingName, int type, int duration, int exercise, int calorie, boolean finish,
                        String other) {
        this.year = year;
        this.month = month;
        this.date = date;
        this.hour = hour;
        this.courseId = courseId;
        this.scheduleId = scheduleId;
        this.trainingId = trainingId;
        this.trainingName = trainingName;
        this.type = type;
        this.duration = duration;
        this.exercise = exercise;
        this.calorie = calorie;
        this.finish = finish;
        this.other = other;
    }

    /**
     * The record of a finished item at the given time.
     */
    public ReportRecord(Calendar cal, ExerciseItem item) {
        // The hour is the 24-hour HOUR_OF_DAY. This path always sets type 0, exercise 1, finish
        // true and other null, and narrows the elapsed seconds to int.
        this(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), cal.get(Calendar.HOUR_OF_DAY),
                item.getPhaseId(), item.getCourseId(), item.getTrainingId(), item.getName(), 0,
                (int) item.getElapsedSeconds(), 1, item.getCalories(), true, null);
    }
}
