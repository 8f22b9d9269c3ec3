/*
 * Defines the schema of the app's local SQLite database and hands out one shared helper for it.
 * The table and column names are public constants that the data classes import statically, so
 * renaming a constant changes both the schema and every query built from it. onCreate builds all
 * eight tables when the database file is first created. onUpgrade drops them all and calls
 * onCreate again, so any rise in DATABASE_VERSION discards the stored data.
 */
package com.branolio.kaoyango.util.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySQLiteOpenHelper extends SQLiteOpenHelper {

	public static final String TABLE_TASK_LIST = "task_list";
	public static final String TABLE_DAILY_RECORD = "daily_record";
	public static final String TABLE_TASK_RECORD = "task_record";
	public static final String TABLE_PRIVATE_MESSAGE_GET = "private_message_get";
	public static final String TABLE_PRIVATE_MESSAGE_SEND = "private_message_send";
	public static final String TABLE_USER_DATA = "user_data";
	public static final String TABLE_BLACK_LIST = "black_list";
	public static final String TABLE_WATCH_LIST = "watch_list";

	public static final String COLUMN_USER_ID = "user_id";
	/**
	 * Every table uses this same name for its autoincrement primary key, which is why a query
	 * joining two tables returns two columns with this name.
	 */
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_TASK = "task";
	public static final String COLUMN_TASK_ID = "task_id";
	public static final String COLUMN_TASK_IF_REMOVE = "if_remove";
	public static final String COLUMN_TASK_IF_COMPLETE = "if_complete";
	public static final String COLUMN_YEAR = "year";
	public static final String COLUMN_MONTH = "month";
	public static final String COLUMN_DAY = "day";
	/**
	 * Spelled "dairy" in the schema; databases already written keep the column under that name.
	 */
	public static final String COLUMN_DAIRY = "dairy";
	public static final String COLUMN_RECORD_ID = "record_id";
	public static final String COLUMN_MESSAGE_CONTENT = "message_content";
	public static final String COLUMN_MESSAGE_TYPE = "message_type";
	public static final String COLUMN_MESSAGE_TIME = "message_time";
	public static final String COLUMN_MESSAGE_IF_READ = "message_if_read";
	public static final String COLUMN_USER_DATA_OBJECT_ID = "user_object_id";
	public static final String COLUMN_USER_NAME = "user_name";
	public static final String COLUMN_USER_ICON_URL = "user_icon_url";
	public static final String COLUMN_USER_GO_OBJECT_ID = "user_go_object_id";
	public static final String COLUMN_OBJECT_ID = "object_id";
	public static final String COLUMN_IF_TODAY_COMPLETE_ALL = "if_complete_all";

	public static final String DATABASE_NAME = "daily_schedule.db";
	/**
	 * Tasks stay in this table with a removal flag rather than being deleted, so task_record rows
	 * can still join to a removed task.
	 */
	public static final String CREATE_TABLE_TASK_LIST = "create table " 
			+ TABLE_TASK_LIST 
			+ "("
			+ COLUMN_ID 
			+ " integer primary key autoincrement, " 
			+ COLUMN_TASK
			+ " text, " 
			+ COLUMN_TASK_IF_REMOVE 
			+ " integer"
			+ ");";
	
	/**
	 * Received messages default to message_type 1 and carry a read flag; the sent-message table
	 * below defaults to 0 and has no read flag.
	 */
	public static final String CREATE_TABLE_PRIVATE_MESSAGE_GET = "create table " 
			+ TABLE_PRIVATE_MESSAGE_GET 
			+ "("
			+ COLUMN_ID 
			+ " integer primary key autoincrement, " 
			+ COLUMN_USER_ID 
			+ " interger, "
			+ COLUMN_MESSAGE_CONTENT 
			+ " text, " 
			+ COLUMN_MESSAGE_TIME 
			+ " text, "
			+ COLUMN_MESSAGE_TYPE 
			+ " integer default 1 , " 
			+ COLUMN_MESSAGE_IF_READ 
			+ " integer "
			+ ");";
	
	public static final String CREATE_TABLE_PRIVATE_MESSAGE_SEND = "create table " 
			+ TABLE_PRIVATE_MESSAGE_SEND
			+ "("
			+ COLUMN_ID 
			+ " integer primary key autoincrement, " 
			+ COLUMN_USER_ID 
			+ " interger, "
			+ COLUMN_MESSAGE_CONTENT 
			+ " text, " 
			+ COLUMN_MESSAGE_TIME 
			+ " text, "
			+ COLUMN_MESSAGE_TYPE 
			+ " integer default 0" 
			+ ");";

	/**
	 * One row per calendar day, with year, month and day stored as separate integers next to the
	 * diary text and the all-complete flag.
	 */
	public static final String CREATE_TABLE_DAILY_RECORD = "create table " 
			+ TABLE_DAILY_RECORD 
			+ "("
			+ COLUMN_ID 
			+ " integer primary key autoincrement, " 
			+ COLUMN_YEAR 
			+ " integer, "
			+ COLUMN_MONTH 
			+ " integer, " 
			+ COLUMN_DAY 
			+ " integer, " 
			+ COLUMN_DAIRY 
			+ " text, " 
			+ COLUMN_IF_TODAY_COMPLETE_ALL 
			+ " integer" 
			+ ");";

	/**
	 * Builds task_record, which links a task to a daily record and stores
	 * its completion flag as text.
	 */
	public static final String CREATE_TABLE_TASK_RECORD = "create table " 
			+ TABLE_TASK_RECORD 
			+ "("
			+ COLUMN_ID 
			+ " integer primary key autoincrement, " 
			+ COLUMN_TASK_ID 
			+ " integer, " 
			+ COLUMN_RECORD_ID 
			+ " integer, " 
			+ COLUMN_TASK_IF_COMPLETE 
			+ " text" 
			+ ");";
	
	public static final String CREATE_TABLE_USER_DATA = "create table " 
			+ TABLE_USER_DATA 
			+ "("
			+ COLUMN_ID 
			+ " integer primary key autoincrement, " 
			+ COLUMN_USER_DATA_OBJECT_ID 
			+ " text, "
			+ COLUMN_USER_NAME 
			+ " text, " 
			+ COLUMN_USER_GO_OBJECT_ID 
			+ " text, "
			+ COLUMN_USER_ICON_URL 
			+ " text"
			+ ");";
	
	/**
	 * This table and watch_list below have identical columns, each row pairing a user_object_id
	 * with an object_id, both stored as text.
	 */
	public static final String CREATE_TABLE_BLACK_LIST = "create table " 
			+ TABLE_BLACK_LIST 
			+ "("
			+ COLUMN_ID 
			+ " integer primary key autoincrement, " 
			+ COLUMN_USER_DATA_OBJECT_ID 
			+ " text, "
			+ COLUMN_OBJECT_ID 
			+ " text "
			+ ")";
	
	public static final String CREATE_TABLE_WATCH_LIST = "create table " 
			+ TABLE_WATCH_LIST 
			+ "("
			+ COLUMN_ID 
			+ " integer primary key autoincrement, " 
			+ COLUMN_USER_DATA_OBJECT_ID 
			+ " text, "
			+ COLUMN_OBJECT_ID 
			+ " text "
			+ ")";
	
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database the next
	 * time it is opened.
	 */
	public static final int DATABASE_VERSION = 1;
	/**
	 * Created lazily by getInstance and kept for the life of the process.
	 */
	private static MySQLiteOpenHelper mInstance = null;

	private MySQLiteOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	public static MySQLiteOpenHelper getInstance(Context ctx) {
		if (mInstance == null) {
			// The application context is stored instead of the caller's, so the helper does not
			// keep an Activity alive; contexts passed by later callers are ignored.
			mInstance = new MySQLiteOpenHelper(ctx.getApplicationContext());
		}
		return mInstance;
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		// These statements use plain create table without if not exists, so they would fail on
		// tables that already exist; SQLiteOpenHelper calls this method only for a newly created
		// database file.
		database.execSQL(CREATE_TABLE_TASK_LIST);
		database.execSQL(CREATE_TABLE_DAILY_RECORD);
		database.execSQL(CREATE_TABLE_TASK_RECORD);
		database.execSQL(CREATE_TABLE_PRIVATE_MESSAGE_GET);
		database.execSQL(CREATE_TABLE_PRIVATE_MESSAGE_SEND);
		database.execSQL(CREATE_TABLE_USER_DATA);
		database.execSQL(CREATE_TABLE_BLACK_LIST);
		database.execSQL(CREATE_TABLE_WATCH_LIST);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_TASK_LIST);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_DAILY_RECORD);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_TASK_RECORD);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRIVATE_MESSAGE_GET);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRIVATE_MESSAGE_SEND);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER_DATA);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_BLACK_LIST);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_WATCH_LIST);
		// The tables are dropped first so that the create statements in onCreate do not fail on
		// tables that already exist.
		onCreate(db);
	}

}
