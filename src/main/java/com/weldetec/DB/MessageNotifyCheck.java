/*
 * Records which messages have been notified, keeping each message's sender id and server time in
 * the message table, using the table and column name constants on AppData.myDbHelper.
 * insertNotifiedMessageinfo writes one row per message, and getMsgTime and getFromUserId each read
 * one column of every row back. Unlike the other table classes here, it never calls
 * AppData.ReadyApplicationDatabase, so AppData.myDbHelper must already be set up before any of its
 * methods run.
 */
package com.weldetec.DB;

import android.content.ContentValues;
import android.database.Cursor;

import com.weldetec.BaseObject.UserMessage_ChildTagShow;
import com.weldetec.utility.AppData;

import java.util.ArrayList;

public class MessageNotifyCheck {
	public void insertNotifiedMessageinfo(ArrayList<UserMessage_ChildTagShow> _UserMessages)
	{
		// Each message gets its own insert and the results are not checked. If reading or
		// converting a sender id throws, the loop stops and the messages before it stay inserted.
		for (int pos = 0; pos < _UserMessages.size(); pos++) {

			ContentValues contentValue = new ContentValues();
			contentValue.put(AppData.myDbHelper.TABLE_Message_FromUserID,Long.valueOf(_UserMessages.get(pos).getFromUserID()));
			contentValue.put(AppData.myDbHelper.TABLE_Message_ServerTime,_UserMessages.get(pos).getServerTime());
			AppData.myDbHelper.MyDB().insert(AppData.myDbHelper.TABLE_Message, null, contentValue);

		}
	}
	public ArrayList<String> getMsgTime()
	{
		ArrayList<String> arrMesgTime  = null;
		String _msgTime;
		// There is no WHERE clause, so every stored time is returned, and the list is null when
		// the table is empty.
		String qry = "select "+AppData.myDbHelper.TABLE_Message_ServerTime+" from "+AppData.myDbHelper.TABLE_Message+"";
		Cursor cursor = AppData.myDbHelper.MyDB().rawQuery(qry, null);

		if(cursor.getCount()>0)
		{
			arrMesgTime  = new ArrayList<String>();
			while (cursor.moveToNext()) {
				try {
					_msgTime = cursor.getString(cursor.getColumnIndex(AppData.myDbHelper.TABLE_Message_ServerTime));
					arrMesgTime.add(_msgTime);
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
		return arrMesgTime;
	}

	/**
	 * This reads the same table as getMsgTime, so the two methods see the same rows. Sender ids
	 * come back as Long values through getLong, and the list is null when nothing is stored.
	 */
	public ArrayList<Long> getFromUserId()
	{
		ArrayList<Long> arrUserId  = null;
		Long _userId;
		Cursor cursor = null;
		String qry = "select "+AppData.myDbHelper.TABLE_Message_FromUserID+" from "+AppData.myDbHelper.TABLE_Message+"";
		cursor=AppData.myDbHelper.MyDB().rawQuery(qry, null);

		if(cursor.getCount()>0)
		{
			arrUserId  = new ArrayList<Long>();
			while (cursor.moveToNext()) {
				try {
					_userId = cursor.getLong(cursor.getColumnIndex(AppData.myDbHelper.TABLE_Message_FromUserID));
					arrUserId.add(_userId);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			// Closes the cursor after the loop; on an empty result the close after the if block
			// does it instead.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}

		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return arrUserId;
	}
}
