/*
 * Single SQLiteOpenHelper for the app's database, shared through getInstance, which creates it
 * once. onCreate builds the three tables the first time the file is opened. onUpgrade is empty, so
 * raising DB_VERSION leaves existing tables as they are.
 */
package work.module.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: report_table (finished exercises), step_table (steps per day) and
 * reminders (ReminderDatabase's alarms, columns as in ReminderContract.PROJECTION).
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "fitness.db";
    private static final int DB_VERSION = 1;
    /**
     * Lives for the whole process; the synchronized getInstance keeps two threads from both
     * creating it.
     */
    private static DataBaseHelper instance;

    private DataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized DataBaseHelper getInstance(Context context) {
        if (instance == null) {
            // Built from the application context, so the singleton never holds an Activity.
            instance = new DataBaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Dates are split into year, month, date and hour columns so that rows can be matched per
        // day; finish and is_show_congratulation hold 0 or 1 because SQLite has no boolean type.
        db.execSQL("CREATE TABLE report_table (_id INTEGER PRIMARY KEY AUTOINCREMENT, create_year INTEGER,"
                + " create_month INTEGER, create_date INTEGER, create_hour INTEGER, course_id INTEGER,"
                + " schedule_id INTEGER, training_id INTEGER, training_name TEXT, type INTEGER,"
                + " report_duration INTEGER, report_exercise INTEGER, report_calorie INTEGER,"
                + " finish INTEGER DEFAULT 0, other TEXT)");
        db.execSQL("CREATE TABLE step_table (_id INTEGER PRIMARY KEY AUTOINCREMENT, create_year INTEGER,"
                + " create_month INTEGER, create_date INTEGER, step INTEGER, distance INTEGER,"
                + " is_show_congratulation INTEGER DEFAULT 0)");
        // _id has no AUTOINCREMENT, so it takes the inserted value, or a rowid that SQLite picks
        // when none is given.
        db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY, year INTEGER, month INTEGER, day INTEGER,"
                + " hour INTEGER, minutes INTEGER, enabled INTEGER, vibrate INTEGER, label TEXT, ringtone TEXT,"
                + " repeate_bit INTEGER, alarm_describe TEXT, aheadReminderMode INTEGER, snooze_state INTEGER,"
                + " ringtone_length_mode INTEGER, remind_mode INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        // getReadableDatabase opens the file on demand, running onCreate the first time; the
        // caller must close the returned Cursor.
        return getReadableDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
}
