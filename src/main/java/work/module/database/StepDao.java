/*
 * Writes and reads daily step rows in step_table through the shared DataBaseHelper, following the
 * same pattern as ReportDao. insertStep and updateStep each run inside a transaction and signal
 * failure with a negative return. querySteps maps cursor rows to StepRecord objects, and
 * getAllSteps is an unfiltered querySteps. Inserts leave is_show_congratulation to the table's
 * default, while updates write it along with every other column.
 */
package work.module.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calleto.android.DebugLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class StepDao {
    /**
     * Lazy singleton; the context from the first getInstance call is the one used.
     */
    private static StepDao instance;
    private DataBaseHelper dbHelper;

    private StepDao(Context context){
        dbHelper =  DataBaseHelper.getInstance(context);
    }

    public static StepDao getInstance(Context context){
        if (instance == null) {
            synchronized (StepDao.class) {
                if (instance == null) {
                    instance = new StepDao(context);
                }
            }
        }
        return instance;
    }




    /**
     * Returns -1 for a null record, the id from db.insert (itself -1 on SQLite failure), or -2
     * after a caught exception.
     */
    public synchronized long insertStep(StepRecord r){
        if(r==null){
            return -1;
        }
        SQLiteDatabase db =null;
        try {

            db = dbHelper.getWritableDatabase();

            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("create_year",r.year);
            values.put("create_month",r.month);
            values.put("create_date",r.date);
            values.put("step",r.steps);
            // is_show_congratulation is not put here, so a new row gets the column's default.
            values.put("distance",r.distance);

            long id = db.insert("step_table",null,values);
            db.setTransactionSuccessful();
            DebugLog.info("db", "insertData :suc");
            return id;
        }catch (Exception e){
            DebugLog.error( "db", "insertData Exception!" , e);

        }finally{
            // Skips endTransaction if no transaction was started; errors while ending it are
            // swallowed.
            if(db!=null && db.inTransaction()){
                try{
                db.endTransaction();
                }catch (Exception e){

                }

            }
        }
        return -2;
    }


    /**
     * Returns -1 for a null record, -2 after an exception, or else the count of changed rows,
     * which is 0 when no row matches. The caller supplies both the where clause and its arguments.
     */
    public synchronized long updateStep(Calendar cal,StepRecord r, String whereClause, String[] whereArgs){
        if(r==null){
            return -1;
        }
        SQLiteDatabase db =null;
        try {

            db = dbHelper.getWritableDatabase();

            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("create_year",r.year);
            values.put("create_month",r.month);
            values.put("create_date",r.date);
            values.put("step",r.steps);
            values.put("distance",r.distance);
            // Every update rewrites all six columns from r, so r must carry current values for
            // each one, such as a record read through querySteps.
            values.put("is_show_congratulation",r.congratulationShown);


            // db.update gives an int row count, which is widened to long for the return.
            long id = db.update("step_table",values,whereClause,whereArgs);
            db.setTransactionSuccessful();
            DebugLog.info("db", "insertData :suc");
            return id;
        }catch (Exception e){
            DebugLog.error( "db", "insertData Exception!" , e);

        }finally{
            if(db!=null && db.inTransaction()){
                try{
                    // Commits only if setTransactionSuccessful ran; otherwise the update is rolled
                    // back.
                    db.endTransaction();
                }catch (Exception e){

                }

            }
        }
        return -2;
    }




    public List<StepRecord> querySteps(String selection, String[] selectionArgs, String orderBy){

        List<StepRecord> result = new ArrayList<StepRecord>();
        Cursor c = null;
        try {
            // A null selection returns every row. Callers filtering by day pass the three date
            // columns as string arguments.
            c = dbHelper.query("step_table", null, selection, selectionArgs, null, null, orderBy);
            // An empty result skips the loop and returns an empty list.
            if(c!=null && c.moveToFirst()){
                do{


                    int create_year = c.getInt(c.getColumnIndex("create_year"));
                    int create_month = c.getInt(c.getColumnIndex("create_month"));
                    int create_date = c.getInt(c.getColumnIndex("create_date"));
                    int step = c.getInt(c.getColumnIndex("step"));
                    int distance = c.getInt(c.getColumnIndex("distance"));
                    // The raw integer is handed to StepRecord; any conversion is left to its
                    // constructor.
                    int congratulation= c.getInt(c.getColumnIndex("is_show_congratulation"));

                    StepRecord s = new StepRecord(create_year,create_month,create_date,step,distance,congratulation);
                    result.add(s);


                }while(c.moveToNext());
            }
        }catch (Exception e){
            // On error, the rows read so far are returned, and the cursor is still closed in the
            // finally block.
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

    public List<StepRecord> getAllSteps(){
        // Sorts by year only; the order within a year is left to SQLite.
        return querySteps(null, null, "create_year DESC");
    }
}
