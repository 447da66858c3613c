/*
 * Keeps the full search filter for each user in the SearchUser table: a Miles value, location
 * names and ids, and several profile filters, all as strings keyed by an int UserId. Like its
 * sibling table classes, it runs every query through AppData.myDbHelper.MyDB(), which the
 * constructor readies with AppData.ReadyApplicationDatabase. insertData writes UserId and sixteen
 * filter columns, and UpdateTable rewrites the same sixteen on rows whose UserId matches.
 * getUserId lists every stored id and getDetailsByUserId returns one user's filters; each returns
 * null when the query finds nothing.
 */
package com.weldetec.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.weldetec.utility.AppData;

import java.util.ArrayList;

public class BaseSearchUserMain {

	/**
	 * Only the write methods read this field; both SELECT statements hard-code SearchUser, so keep
	 * them in step if it is renamed.
	 */
	String tableSearchUser  = "SearchUser";

	public BaseSearchUserMain(Context context) {

		AppData.ReadyApplicationDatabase(context);
	}

	// For Inserting the values...
	public boolean insertData(int m_UserId, String m_Miles, String m_Country, String m_State, String m_City, String m_Gender, String m_Purpose, String m_AgeFrom, String m_AgeTo, String m_UserStatus, String m_Sexuality, String m_Status, String m_Ethenticity, String m_SearchBy, String m_CountryId, String m_RegionId, String m_CityId){

		// With the exception swallowed below, a thrown insert and a returned -1 both leave succ at
		// -1 and give false.
		long succ = -1;
		ContentValues contentValue = new ContentValues();
		// Only the user id is passed as an int; every filter value, including Miles and the three
		// ids, is stored as given in string form.
		contentValue.put("UserId", m_UserId);
		contentValue.put("Miles", m_Miles);
		contentValue.put("Country", m_Country);
		contentValue.put("State", m_State);
		contentValue.put("City", m_City);
		contentValue.put("Gender", m_Gender);
		contentValue.put("Purpose", m_Purpose);
		contentValue.put("AgeFrom", m_AgeFrom);
		contentValue.put("AgeTo", m_AgeTo);
		contentValue.put("UserStatus", m_UserStatus);
		contentValue.put("Sexuality", m_Sexuality);
		contentValue.put("Status", m_Status);
		contentValue.put("Ethenticity", m_Ethenticity);
		contentValue.put("SearchBy", m_SearchBy);
		contentValue.put("CountryId", m_CountryId);
		contentValue.put("RegionId", m_RegionId);
		contentValue.put("CityId", m_CityId);
		try
		{
			// An insert for a UserId that already has a row is not rejected here, so callers
			// choosing between insert and update need getUserId or the update count to know which
			// applies.
			succ =  AppData.myDbHelper.MyDB().insert(tableSearchUser, null, contentValue);
		}
		catch(Exception e)
		{

		}
		return succ > -1;
	}

	// For Updating the values...
	public long UpdateTable(int userId, String m_Miles, String m_Country, String m_State, String m_City, String m_Gender, String m_Purpose, String m_AgeFrom, String m_AgeTo, String m_UserStatus, String m_Sexuality, String m_Status, String m_Ethenticity, String m_SearchBy, String m_CountryId, String m_RegionId, String m_CityId){

		ContentValues contentValue = new ContentValues();
		contentValue.put("Miles", m_Miles);
		contentValue.put("Country", m_Country);
		contentValue.put("State", m_State);
		contentValue.put("City", m_City);
		contentValue.put("Gender", m_Gender);
		contentValue.put("Purpose", m_Purpose);
		contentValue.put("AgeFrom", m_AgeFrom);
		contentValue.put("AgeTo", m_AgeTo);
		contentValue.put("UserStatus", m_UserStatus);
		contentValue.put("Sexuality", m_Sexuality);
		contentValue.put("Status", m_Status);
		contentValue.put("Ethenticity", m_Ethenticity);
		contentValue.put("SearchBy", m_SearchBy);
		contentValue.put("CountryId", m_CountryId);
		contentValue.put("RegionId", m_RegionId);
		contentValue.put("CityId", m_CityId);
		// The sixteen values exclude UserId, so the key never changes. The match is built as text,
		// so userId 15 gives UserId='15'. The result counts the rows changed, and a 0 means the
		// user still needs insertData.
		return AppData.myDbHelper.MyDB().update(tableSearchUser, contentValue, "UserId='" + userId + "'", null);
	}

	public ArrayList<String> getUserId()
	{
		ArrayList<String> arrUserId  = null;
		String _userId;
		String qry = "SELECT UserId FROM SearchUser";
		Cursor cursor = AppData.myDbHelper.MyDB().rawQuery(qry, null);

		// Null rather than an empty list is returned when the table has no rows.
		if(cursor.getCount()>0)
		{
			arrUserId  = new ArrayList<String>();
			while (cursor.moveToNext()) {
				try {
					// A row that fails to read is printed and left out, so the list may be shorter
					// than the row count.
					_userId = cursor.getString(cursor.getColumnIndex("UserId"));
					arrUserId.add(_userId);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			// The loop has used up the cursor, so it is closed here; the else branch does the same
			// when nothing matched.
			cursor.close();

		}
		else
		{
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return arrUserId;
	}

	/**
	 * Output is sixteen strings per matching row in this order: Miles, Country, State, City,
	 * Gender, Purpose, AgeFrom, AgeTo, UserStatus, Sexuality, Status, Ethenticity, SearchBy,
	 * CountryId, RegionId, CityId. For a single row CityId is index 15, and a second row's Miles
	 * would be index 16.
	 */
	public ArrayList<String> getDetailsByUserId(String userID)
	{

		ArrayList<String> arrDetails  = null;
		String _Miles;
		String _Country;
		String _State;
		String _City;
		String _Gender;
		String _Purpose;
		String _AgeFrom;
		String _AgeTo;
		String _UserStatus;
		String _Sexuality;
		String _Status;
		String _Ethenticity;
		String _SearchBy;
		String _CountryId;
		String _RegionId;
		String _CityId;

		String qry = "SELECT * FROM SearchUser WHERE UserId=?";
		String[] params = { String.valueOf(userID) };

		Cursor cursor = AppData.myDbHelper.MyDB().rawQuery(qry, params);

		if(cursor.getCount()>0)
		{
			arrDetails  = new ArrayList<String>();
			while (cursor.moveToNext()) {
				try
				{

					// A read that throws partway keeps the values added before it, which shifts
					// every later row off the sixteen-entry boundary.
					_Miles = cursor.getString(cursor.getColumnIndex("Miles"));
					arrDetails.add(_Miles);
					_Country = cursor.getString(cursor.getColumnIndex("Country"));
					arrDetails.add(_Country);
					_State = cursor.getString(cursor.getColumnIndex("State"));
					arrDetails.add(_State);
					_City = cursor.getString(cursor.getColumnIndex("City"));
					arrDetails.add(_City);
					_Gender = cursor.getString(cursor.getColumnIndex("Gender"));
					arrDetails.add(_Gender);
					_Purpose = cursor.getString(cursor.getColumnIndex("Purpose"));
					arrDetails.add(_Purpose);
					_AgeFrom = cursor.getString(cursor.getColumnIndex("AgeFrom"));
					arrDetails.add(_AgeFrom);
					_AgeTo = cursor.getString(cursor.getColumnIndex("AgeTo"));
					arrDetails.add(_AgeTo);
					_UserStatus = cursor.getString(cursor.getColumnIndex("UserStatus"));
					arrDetails.add(_UserStatus);
					_Sexuality = cursor.getString(cursor.getColumnIndex("Sexuality"));
					arrDetails.add(_Sexuality);
					_Status = cursor.getString(cursor.getColumnIndex("Status"));
					arrDetails.add(_Status);
					_Ethenticity = cursor.getString(cursor.getColumnIndex("Ethenticity"));
					arrDetails.add(_Ethenticity);
					_SearchBy = cursor.getString(cursor.getColumnIndex("SearchBy"));
					arrDetails.add(_SearchBy);
					_CountryId = cursor.getString(cursor.getColumnIndex("CountryId"));
					arrDetails.add(_CountryId);
					_RegionId = cursor.getString(cursor.getColumnIndex("RegionId"));
					arrDetails.add(_RegionId);
					_CityId = cursor.getString(cursor.getColumnIndex("CityId"));
					arrDetails.add(_CityId);


				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			cursor.close();

		}
		else
		{
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return arrDetails;
	}
}
