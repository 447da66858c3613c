/*
 * Keeps one row of search settings per user in the SearchOnlineUser table: country, state and city
 * names with their ids, gender and an age range, all stored as strings against an int UserId. Each
 * method goes through AppData.myDbHelper.MyDB(), after the constructor has called
 * AppData.ReadyApplicationDatabase. insertData adds a row and UpdateTable changes the row with the
 * same UserId. The read methods return null when nothing matches, otherwise flat string lists.
 */
package com.weldetec.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.weldetec.utility.AppData;

import java.util.ArrayList;

public class BaseSearchOnlineUserMain {

	/**
	 * Used by insert and update only; the SELECT strings name SearchOnlineUser directly, so they
	 * must change along with it.
	 */
	String tableSearchOnlineUser  = "SearchOnlineUser";

	public BaseSearchOnlineUserMain(Context context) {

		AppData.ReadyApplicationDatabase(context);
	}

	// For Inserting the values...
	public boolean insertData(int m_UserId, String m_Country, String m_State, String m_City, String m_Gender, String m_AgeFrom, String m_AgeTo, String m_CountryId, String m_RegionId, String m_CityId){

		// -1 is both the insert failure code and the value left when the insert throws, so either
		// case returns false.
		long succ = -1;
		ContentValues contentValue = new ContentValues();
		contentValue.put("UserId", m_UserId);
		contentValue.put("Country", m_Country);
		contentValue.put("State", m_State);
		contentValue.put("City", m_City);
		contentValue.put("Gender", m_Gender);
		contentValue.put("AgeFrom", m_AgeFrom);
		contentValue.put("AgeTo", m_AgeTo);
		contentValue.put("CountryId", m_CountryId);
		contentValue.put("RegionId", m_RegionId);
		contentValue.put("CityId", m_CityId);
		try
		{
			// Nothing here stops a second row with the same UserId; getDetailsByUserId would then
			// return the values of both rows one after the other.
			succ =  AppData.myDbHelper.MyDB().insert(tableSearchOnlineUser, null, contentValue);
		}
		catch(Exception e)
		{

		}
		return succ > -1;
	}

	// For Updating the values...
	public long UpdateTable(int userId, String country, String state, String city, String gender, String ageFrom, String ageTo, String m_CountryId, String m_RegionId, String m_CityId){

		// UserId is left out of the values, so only the nine descriptive columns change. A userId
		// of 7 matches with UserId='7', and the return value is the number of rows updated, 0 when
		// that user has no row yet.
		ContentValues contentValue = new ContentValues();
		contentValue.put("Country", country);
		contentValue.put("State", state);
		contentValue.put("City", city);
		contentValue.put("Gender", gender);
		contentValue.put("AgeFrom", ageFrom);
		contentValue.put("AgeTo", ageTo);
		contentValue.put("CountryId", m_CountryId);
		contentValue.put("RegionId", m_RegionId);
		contentValue.put("CityId", m_CityId);
		return AppData.myDbHelper.MyDB().update(tableSearchOnlineUser, contentValue, "UserId='" + userId + "'", null);
	}

	public ArrayList<String> getUserId()
	{
		ArrayList<String> arrUserId  = null;
		String _userId;
		String qry = "SELECT UserId FROM SearchOnlineUser";
		Cursor cursor = AppData.myDbHelper.MyDB().rawQuery(qry, null);

		// An empty result skips the list allocation, so callers get null and must test for it
		// before use.
		if(cursor.getCount()>0)
		{
			arrUserId  = new ArrayList<String>();
			while (cursor.moveToNext()) {
				try {
					_userId = cursor.getString(cursor.getColumnIndex("UserId"));
					arrUserId.add(_userId);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			// Closed right after the loop on this path; the else branch covers the empty case, so
			// each path closes the cursor once.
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
	 * Each matching row adds nine strings in the order Country, State, City, Gender, AgeFrom,
	 * AgeTo, CountryId, RegionId, CityId; for one row, index 0 is the country name and index 6 its
	 * id.
	 */
	public ArrayList<String> getDetailsByUserId(String userID)
	{

		ArrayList<String> arrDetails  = null;
		String _Country;
		String _State;
		String _City;
		String _Gender;
		String _AgeFrom;
		String _AgeTo;
		String _CountryId;
		String _RegionId;
		String _CityId;

		String qry = "SELECT * FROM SearchOnlineUser WHERE UserId=?";
		String[] params = { String.valueOf(userID) };

		Cursor cursor = AppData.myDbHelper.MyDB().rawQuery(qry, params);

		if(cursor.getCount()>0)
		{
			arrDetails  = new ArrayList<String>();
			while (cursor.moveToNext()) {
				try
				{

					// A read that throws stops the rest of this row, but values already added are
					// kept, so later rows no longer start at a multiple of nine.
					_Country = cursor.getString(cursor.getColumnIndex("Country"));
					arrDetails.add(_Country);
					_State = cursor.getString(cursor.getColumnIndex("State"));
					arrDetails.add(_State);
					_City = cursor.getString(cursor.getColumnIndex("City"));
					arrDetails.add(_City);
					_Gender = cursor.getString(cursor.getColumnIndex("Gender"));
					arrDetails.add(_Gender);
					_AgeFrom = cursor.getString(cursor.getColumnIndex("AgeFrom"));
					arrDetails.add(_AgeFrom);
					_AgeTo = cursor.getString(cursor.getColumnIndex("AgeTo"));
					arrDetails.add(_AgeTo);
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
