/*
 * Keeps report records cached in memory after the first database read and answers per-day
 * questions from that cache. Step rows are not cached: they are read straight from StepDao and
 * written on a background thread. The cache is filled lazily by loadRecords from
 * ReportDao.getAllReports, is never reloaded once filled, and grows only through addRecord after a
 * successful insert. Synchronized methods share the instance monitor, while step saves lock on the
 * separate lock field inside StepSaveTask. A second set of in-memory running totals is fed by
 * accumulate and zeroed by reset, and has no link to the database.
 */
package work.module.database;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Triple;

import unnamed.ExerciseItem;
import unnamed.ThreadUtils;

import work.all.MainApp;

public class RecordManager {
    private ReportDao reportDao;
    /**
     * Package-private so StepSaveTask can call insertStep and updateStep on it directly.
     */
    StepDao stepDao;
    private static RecordManager instance= null;
    /**
     * Null means not yet loaded. Once loadRecords fills it, it stays the same list and is only
     * appended to by addRecord.
     */
    private List<ReportRecord> records =null;
    /**
     * Held by StepSaveTask around its lookup-then-write; it is a different monitor from the one
     * the synchronized methods use.
     */
    final Object lock = new Object();
    private RecordManager(Context context){
        reportDao = ReportDao.getInstance(context);
        stepDao = StepDao.getInstance(context);
    }
    /**
     * Double-checked lazy creation. Only the first call's context reaches the DAOs, and context
     * arguments on later calls are ignored.
     */
    public static RecordManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager(context);
                }
            }
        }
        return instance;
    }
    /**
     * Same lazy creation as above, but takes the context from MainApp when this call is the one
     * that creates the instance.
     */
    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager(MainApp.getContext());
                }
            }
        }
        return instance;
    }
    /**
     * Callers shown are all synchronized, so the fill happens at most once. An empty or partial
     * list from a failed query is cached the same way and never retried.
     */
    private List<ReportRecord> loadRecords(){
        if(records ==null){
            records = reportDao.getAllReports();
        }
        return records;
    }
    /**
    * 获取全部的数据
     */
    public synchronized List<ReportRecord> getRecords(){
        // Returns a copy so callers cannot change the cache list, though the ReportRecord objects
        // in it are the same instances.
        List<ReportRecord> result = new ArrayList<ReportRecord>();
        result.addAll(loadRecords());
        return result;
    }

    /**
     * 插入记录到数据库
     */
    public synchronized ReportRecord addRecord(ReportRecord r){
        // The cache is loaded before the insert; loading it afterwards would read the new row from
        // the table and then append it a second time.
        List<ReportRecord> records =loadRecords();
        // A negative result (-1 for a null record or failed SQLite insert, -2 after a caught
        // exception) leaves the cache untouched and returns null.
        long res = reportDao.insertReport(r);
        if(res>=0){
            records.add(r);
            return r;
        }
        return null;
    }

    /**
     * 判断该训练是否在历史数据中已完成
     */
    public synchronized boolean containsRecord(ExerciseItem t){
        List<ReportRecord> records =loadRecords();

        for(ReportRecord r:records){
            // Fields pair crosswise: the record's courseId is matched to the item's phase id and
            // scheduleId to its course id. Unfinished records never count.
            if(r.finish==true && r.courseId==t.getPhaseId() && r.scheduleId==t.getCourseId()
                    && r.trainingId == t.getTrainingId()){
                return true;
            }
        }
        return false;
    }

    /**
     * 报告功能被屏蔽时由 TrainingReportGate 判断，否则查询历史记录。
     *
     * @param item 目标课
     */
    public boolean containsRecordWithFallback(ExerciseItem item) {
        // Not synchronized. When the gate blocks reports, its answer replaces the history lookup
        // entirely.
        if (TrainingReportGate.INSTANCE.isReportBlocked()) {
            return TrainingReportGate.INSTANCE.canSaveTraining(item);
        }
        return containsRecord(item);
    }

    /**
     * 获取指定日期的运动时间
     */
     public synchronized int getDailyExercise(Calendar cal){

         List<ReportRecord> records = loadRecords();

         int year = cal.get(Calendar.YEAR);
         // Calendar.MONTH is 0 to 11 and is compared directly with the stored month, so stored
         // months must use the same base.
         int month = cal.get(Calendar.MONTH);
         int date = cal.get(Calendar.DATE);

         // Sums every record of that day. For example, records with exercise 3 and 5 give 8, and a
         // day with no records gives 0.
         int result = 0;
         for(ReportRecord record:records){
             if(record.year==year && record.month == month && record.date == date){
                 result+=record.exercise;
             }

         }

         return result;

     }

    /**
     * 获取指定日期热量
     */
    public synchronized int getDailyCalorie(Calendar cal){

        List<ReportRecord> records = loadRecords();

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int date = cal.get(Calendar.DATE);

        int result = 0;
        for(ReportRecord record:records){
            if(record.year==year && record.month == month && record.date == date){
                result+=record.calorie;
            }

        }

        return result;

    }

    // 获取指定日期的运动量、时长与热量
    public synchronized Triple<Integer, Integer, Integer> getDailySummary(Calendar cal) {
        List<ReportRecord> records = loadRecords();

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int date = cal.get(Calendar.DATE);

        int exercises = 0;
        int calories = 0;
        int seconds = 0;

        for (ReportRecord record : records) {
            if (record.year == year && record.month == month && record.date == date) {
                calories += record.calorie;
                seconds += record.duration;
                exercises += record.exercise;
            }
        }

        // Order is exercise sum, duration sum, calorie sum, built in a single pass over the cache.
        return new Triple<>(exercises, seconds, calories);
    }

    /**
     * Not cached and not synchronized; each call runs a fresh query on step_table.
     */
    public List<StepRecord> getStepRecords(){
        return stepDao.getAllSteps();
    }
    public StepRecord getStepRecord(Calendar cal){
         // Day fields are bound as strings to the three date columns. The first row returned is
         // used, or null is returned when none match.
         List<StepRecord> records =stepDao.querySteps(" create_year = ? AND create_month = ? AND create_date = ? ",
                 new String[]{
             "" +cal.get(Calendar.YEAR),
             ""+cal.get(Calendar.MONTH),
             ""+cal.get(Calendar.DATE),
                 },"create_date DESC");
         if(records!=null && records.size()>0){
             return records.get(0);
         }
        return null;
    }


    /**
     * 保存步数
     */
    public void setSteps(Calendar cal, int steps) {
        // A zero count never writes, so an existing row for that day keeps its previous steps.
        if(steps ==0){
            return;
        }
        // Returns before the write happens. cal is held by reference, so changing it afterwards
        // changes which day the task reads.
        ThreadUtils.execute(new StepSaveTask(this,cal,steps));
    }
    /**
     * 保存是否已显示祝贺
     */
    public void setCongratulationShown(Calendar cal,boolean value) {
        // Also asynchronous; the caller gets no result or confirmation.
        ThreadUtils.execute(new CongratulationUpdateTask(this,cal,value));
    }

    // 累计数据的变量
    private float totalCalories = 0f;
    /**
     * Kept in memory only and never written to the database; it lives as long as the singleton
     * until reset.
     */
    private int exerciseCount = 0;
    private int totalSeconds = 0;

    // 累计数据的方法
    public void accumulate(ExerciseItem item) {
        // For example, an item with 90 elapsed seconds and 12.5 calories adds 90 and 12.5 to the
        // totals and raises the count by one.
        totalSeconds += item.getElapsedSeconds();
        totalCalories += item.getCalories();
        exerciseCount++;
    }

    // 获取累计数据
    public float getTotalCalories() {
        return totalCalories;
    }
    public int getExerciseCount() {
        return exerciseCount;
    }
    public int getTotalSeconds() {
        return totalSeconds;
    }
    // 重置累计数据
    public void reset() {
        // All three totals are cleared together so the count and the sums stay consistent.
        totalCalories = 0f;
        exerciseCount = 0;
        totalSeconds = 0;
    }
}
