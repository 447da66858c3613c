/*
 * Owns the app's SQLite database weldetec.db at version 1 and creates its four tables the first
 * time it is opened. openDataBase must run before MyDB, which otherwise returns null;
 * createDataBase only forces the file and tables into existence and keeps no handle.
 */
package com.weldetec.DB;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

/**
 * The app's SQLite file: the last online-users view, the saved search criteria
 * and the messages already notified.
 */
public class DbHelper extends SQLiteOpenHelper {
	/**
	 * The notified-message table's name and column names are public so code outside this class can
	 * query the table; onCreate builds the table from them.
	 */
	public final String TABLE_Message = "NotifiedMessage";
	public final String TABLE_Message_FromUserID = "FromUserID";
	public final String TABLE_Message_ServerTime = "ServerTime";

	private SQLiteDatabase myDataBase;

	public DbHelper(Context context) {
		super(context, "weldetec.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Columns given no type keep whatever type each value is stored with.
		db.execSQL("CREATE TABLE OnlineUser (UserId INTEGER, SelectedTab, Url, OnlineUserType, Value)");
		db.execSQL("CREATE TABLE SearchOnlineUser (UserId INTEGER, Country, State, City, Gender, AgeFrom, AgeTo, CountryId, RegionId, CityId)");
		db.execSQL("CREATE TABLE SearchUser (UserId INTEGER, Miles, Country, State, City, Gender, Purpose, AgeFrom, AgeTo, UserStatus, Sexuality, Status, Ethenticity, SearchBy, CountryId, RegionId, CityId)");
		db.execSQL("CREATE TABLE " + TABLE_Message + " (" + TABLE_Message_FromUserID
				+ " INTEGER, " + TABLE_Message_ServerTime + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Creates the file and its tables on first use. */
	public void createDataBase() throws IOException {
		getWritableDatabase();
	}

	public void openDataBase() throws SQLException {
		myDataBase = getWritableDatabase();
	}

	public SQLiteDatabase MyDB() {
		return myDataBase;
	}
}
