/*
 * Mutable row object for step_table, built with every value except _id; CongratulationUpdateTask
 * changes congratulationShown in place and writes the record back.
 */
package work.module.database;

/**
 * One day's row of step_table. The month is 0-based like Calendar.MONTH; congratulationShown is 1
 * once the day's congratulation has been shown, otherwise 0.
 */
public class StepRecord {
    public int year;
    public int month;
    public int date;
    public int steps;
    public int distance;
    public int congratulationShown;

    public StepRecord(int year, int month, int date, int steps, int distance, int congratulationShown) {
        this.year = year;
        this.month = month;
        this.date = date;
        this.steps = steps;
        this.distance = distance;
        this.congratulationShown = congratulationShown;
    }
}
