/*
 * Stores reminders in the "reminders" table through a shared DataBaseHelper, behind a lazily
 * created singleton. Every operation is synchronized on the instance, so reads and writes from
 * different threads run one at a time. Failures are printed and swallowed rather than thrown. As a
 * result, callers get an empty or partial list from getAll and no signal from a failed insert,
 * update or delete.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import work.all.MainApp;
import work.module.database.DataBaseHelper;

public class ReminderDatabase {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly constructed
     * instance to another thread.
     */
    private static volatile ReminderDatabase instance;
    private DataBaseHelper dbHelper;
    
    private ReminderDatabase() {
        // Uses the application-wide context from MainApp, so getInstance needs no context
        // argument.
        dbHelper = DataBaseHelper.getInstance(MainApp.getAppContext());
    }
    
    public static ReminderDatabase getInstance() {
        if (instance == null) {
            synchronized (ReminderDatabase.class) {
                if (instance == null) {
                    instance = new ReminderDatabase();
                }
            }
        }
        return instance;
    }
    
    public synchronized List<Reminder> getAll() {
        List<Reminder> reminders = new ArrayList<>();
        Cursor cursor = null;

        try {
            // All-null arguments select every column and every row in the helper's default order.
            cursor = dbHelper.query("reminders", null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Walks from the first row until past the last. Each row is read into a new
                // Reminder using the table name.
                while (!cursor.isAfterLast()) {
                    Reminder reminder = new Reminder();
                    reminder.readFrom(cursor, "reminders");
                    reminders.add(reminder);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // An error partway through leaves the rows read so far in the returned list.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return reminders;
    }
    
    public synchronized void insert(Reminder reminder) {
        SQLiteDatabase db = null;

        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();

            ContentValues values = new ContentValues();
            // The Reminder fills the values itself, so column mapping lives in Reminder.writeTo,
            // not here.
            reminder.writeTo(values, "reminders");

            db.insert("reminders", null, values);
            // Only after this call does endTransaction commit. If insert throws first, the finally
            // block rolls the transaction back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // inTransaction is false if getWritableDatabase or beginTransaction failed, so
            // endTransaction is only called on a transaction that was actually begun.
            if (db != null && db.inTransaction()) {
                try {
                    db.endTransaction();
                } catch (Exception e) {
                }
            }
        }
    }
    
    public synchronized void update(Reminder reminder) {
        SQLiteDatabase db = null;
        
        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            
            ContentValues values = new ContentValues();
            reminder.writeTo(values, "reminders");
            
            // Matches on the reminder's id. If no row has that id, nothing changes and no row is
            // inserted.
            db.update("reminders", values, 
                      "_id=?", 
                      new String[]{String.valueOf(reminder.getId())});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null && db.inTransaction()) {
                try {
                    db.endTransaction();
                } catch (Exception e) {
                }
            }
        }
    }
    
    public synchronized void deleteById(long id) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Runs without an explicit transaction. An id with no matching row simply deletes
            // nothing.
            db.delete("reminders", 
                      "_id=?", 
                      new String[]{String.valueOf(id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
