/*
 * Stores and reads rows of the OnlineUser table through the shared handle
 * AppData.myDbHelper.MyDB(), after the constructor has called AppData.ReadyApplicationDatabase
 * with the given context. insertData and UpdateTable write the same five columns, keyed by UserId.
 * Both read methods turn rows into lists of strings, and both return null rather than an empty
 * list when no row matches.
 */
package com.weldetec.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.weldetec.utility.AppData;

import java.util.ArrayList;

public class BaseOnlineUserMain {

	/**
	 * Only insertData and UpdateTable use this name; the two queries spell OnlineUser literally,
	 * so a rename must change both places.
	 */
	String tableOnlineUser  = "OnlineUser";

	public BaseOnlineUserMain(Context context) {

		AppData.ReadyApplicationDatabase(context);
	}

	// For Inserting the values...
	public boolean insertData(Long m_UserId, String m_SelectedTab, String m_Url, int m_OnlineUserType, int m_Value){

		// Starts at -1 so that an exception caught below gives the same result as a failed insert;
		// the method returns true only when insert returns a row id of 0 or more.
		long succ = -1;
		ContentValues contentValue = new ContentValues();
		contentValue.put("UserId", m_UserId);
		contentValue.put("SelectedTab", m_SelectedTab);
		contentValue.put("Url", m_Url);
		contentValue.put("OnlineUserType", m_OnlineUserType);
		contentValue.put("Value", m_Value);
		try
		{
			succ =  AppData.myDbHelper.MyDB().insert(tableOnlineUser, null, contentValue);
		}
		catch(Exception e)
		{

		}
		return succ > -1;
	}

	// For Updating the values...
	public long UpdateTable(Long userId, String m_SelectedTab, String m_Url, int m_OnlineUserType, int m_Value){

		ContentValues contentValue = new ContentValues();
		contentValue.put("UserId", userId);
		contentValue.put("SelectedTab", m_SelectedTab);
		contentValue.put("Url", m_Url);
		contentValue.put("OnlineUserType", m_OnlineUserType);
		contentValue.put("Value", m_Value);
		// The match is built by concatenation, so userId 42 gives UserId='42' and a null userId
		// gives UserId='null'. UserId is also rewritten with the same value. The return is the
		// number of rows changed, 0 when none match, and exceptions are not caught here.
		return AppData.myDbHelper.MyDB().update(tableOnlineUser, contentValue, "UserId='" + userId + "'", null);
	}

	public ArrayList<String> getUserId()
	{
		ArrayList<String> arrUserId  = null;
		String _userId;
		String qry = "SELECT UserId FROM OnlineUser";
		Cursor cursor = AppData.myDbHelper.MyDB().rawQuery(qry, null);

		// Checking the count first is what makes an empty table return null instead of an empty
		// list.
		if(cursor.getCount()>0)
		{
			arrUserId  = new ArrayList<String>();
			while (cursor.moveToNext()) {
				try {
					// A row whose read throws is printed and skipped, so the list can hold fewer
					// entries than the cursor had rows.
					_userId = cursor.getString(cursor.getColumnIndex("UserId"));
					arrUserId.add(_userId);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}
		else
		{
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		// Closes the cursor on the non-empty path; the isClosed test makes this a no-op after the
		// close in the empty branch.
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}

		return arrUserId;
	}

	/**
	 * Rows are flattened four strings at a time in the order SelectedTab, Url, OnlineUserType,
	 * Value, so two matching rows give eight entries with the second row starting at index 4.
	 */
	public ArrayList<String> getDetailsByUserId(String userID)
	{

		ArrayList<String> arrDetails  = null;
		String _SelectedTab;
		String _Url;
		String _OnlineUserType;
		String _Value;
		String qry = "SELECT * FROM OnlineUser WHERE UserId=?";
		String[] params = { String.valueOf(userID) };

		Cursor cursor = AppData.myDbHelper.MyDB().rawQuery(qry, params);

		if(cursor.getCount()>0)
		{
			arrDetails  = new ArrayList<String>();
			while (cursor.moveToNext()) {
				try
				{

					// If a later read in this block throws, the entries already added for this row
					// stay in the list, and the groups of four no longer line up.
					_SelectedTab = cursor.getString(cursor.getColumnIndex("SelectedTab"));
					arrDetails.add(_SelectedTab);
					_Url = cursor.getString(cursor.getColumnIndex("Url"));
					arrDetails.add(_Url);
					_OnlineUserType = String.valueOf( cursor.getInt( cursor.getColumnIndex( "OnlineUserType" ) ) );
					arrDetails.add(_OnlineUserType);
					_Value  = String.valueOf( cursor.getInt( cursor.getColumnIndex( "Value" ) ) );
					arrDetails.add(_Value);


				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}
		else
		{
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}

		return arrDetails;
	}

	/**
	 * Maps any positive value to true, and zero or a negative value to false.
	 */
	private boolean getBool(int value) {


		return value > 0;
	}
}
