/*
 * Writes report rows to report_table and reads them back as ReportRecord objects, all through one
 * DataBaseHelper. insertReport maps each record field to a column inside a transaction.
 * queryReports maps each cursor row back into a record, and getAllReports is queryReports with no
 * filter. Errors are logged rather than thrown: inserts signal failure through a negative return,
 * and queries return whatever rows they had collected.
 */
package work.module.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calleto.android.DebugLog;

import java.util.ArrayList;
import java.util.List;

class ReportDao {
    /**
     * Lazy singleton; the context from the first getInstance call is the one passed to
     * DataBaseHelper.
     */
    private static ReportDao instance;
    private DataBaseHelper dbHelper;

    private ReportDao(Context context){
        dbHelper =  DataBaseHelper.getInstance(context);
    }

    public static ReportDao getInstance(Context context){
        if (instance == null) {
            synchronized (ReportDao.class) {
                if (instance == null) {
                    instance = new ReportDao(context);
                }
            }
        }
        return instance;
    }




    /**
     * Returns -1 for a null record, otherwise the id from db.insert, which is itself -1 when
     * SQLite rejects the row. Returns -2 when an exception is caught. Only this DAO's monitor is
     * held.
     */
    public synchronized long insertReport(ReportRecord r){
        if(r==null){
            return -1;
        }
        SQLiteDatabase db =null;
        try {

            db = dbHelper.getWritableDatabase();

           // The transaction commits in the finally block only if setTransactionSuccessful ran
           // first; an exception before that point rolls the insert back.
           db.beginTransaction();
           ContentValues values = new ContentValues();
           values.put("create_year",r.year);
           values.put("create_month",r.month);
           values.put("create_date",r.date);
           values.put("create_hour",r.hour);
           values.put("course_id",r.courseId);
           values.put("schedule_id",r.scheduleId);
           values.put("training_id",r.trainingId);
           values.put("training_name",r.trainingName);
           values.put("type",r.type);
           values.put("report_duration",r.duration);
           values.put("report_exercise",r.exercise);
           values.put("report_calorie",r.calorie);
           // Stored as 1 or 0; queryReports treats only 1 as finished.
           values.put("finish",r.finish? 1:0);

           // No value is put for the other column, so it is left to the table's default.
           long id = db.insert("report_table",null,values);
           db.setTransactionSuccessful();
           DebugLog.info("db", "insertData :suc");
           return id;
        }catch (Exception e){
            DebugLog.error( "db", "insertData Exception!" , e);

        }finally{
            // The inTransaction check skips endTransaction when getWritableDatabase threw before a
            // transaction began. Errors from endTransaction are swallowed so the computed return
            // value stands.
            if(db!=null && db.inTransaction()){
                try{
                db.endTransaction();
                }catch (Exception e){

                }

            }
        }
        // Reached only after an exception was caught above.
        return -2;
    }





    /**
     * Arguments go straight to the query. A null selection returns every row, and the null column
     * list selects all columns.
     */
    public List<ReportRecord> queryReports(String selection, String[] selectionArgs, String orderBy){

        List<ReportRecord> result = new ArrayList<ReportRecord>();
        Cursor c =null;
        try {
            c = dbHelper.query("report_table", null, selection, selectionArgs, null, null, orderBy);
            // moveToFirst is false for an empty result, so the list comes back empty.
            if(c!=null && c.moveToFirst()){
                do{


                    // getColumnIndex gives -1 for a missing column. The getInt call that follows
                    // then throws, which ends the loop through the catch below.
                    int create_year = c.getInt(c.getColumnIndex("create_year"));
                    int create_month = c.getInt(c.getColumnIndex("create_month"));
                    int create_date = c.getInt(c.getColumnIndex("create_date"));
                    int create_hour = c.getInt(c.getColumnIndex("create_hour"));

                    int course_id = c.getInt(c.getColumnIndex("course_id"));
                    int schedule_id = c.getInt(c.getColumnIndex("schedule_id"));
                    int training_id = c.getInt(c.getColumnIndex("training_id"));
                    String training_name= c.getString(c.getColumnIndex("training_name"));

                    int report_type = c.getInt(c.getColumnIndex("type"));
                    int report_duration = c.getInt(c.getColumnIndex("report_duration"));
                    int report_exercise = c.getInt(c.getColumnIndex("report_exercise"));
                    int report_calorie= c.getInt(c.getColumnIndex("report_calorie"));
                    // Any stored value other than 1 reads back as not finished.
                    int finish= c.getInt(c.getColumnIndex("finish"));
                    String other= c.getString(c.getColumnIndex("other"));
                    ReportRecord r = new ReportRecord(create_year,create_month,create_date,create_hour,course_id,schedule_id,training_id,training_name,report_type,report_duration,report_exercise,report_calorie,finish==1,other);
                    result.add(r);


                }while(c.moveToNext());
            }
        }catch (Exception e){
            // On error, the rows already read are returned. The finally block still closes the
            // cursor after that return.
            if(DebugLog.isEnabled()){
                DebugLog.error("getValidData Exception!" , e);
            }
            return result;
        }finally {
            // 关闭游标，释放资源
            if(c!=null)
                c.close();
        }

        return result;

    }

    public List<ReportRecord> getAllReports(){
      // Sorts by year only, so the order of rows within a year is whatever SQLite yields.
      return queryReports(null, null, "create_year DESC");
    }
}
