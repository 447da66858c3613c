/*
 * Shows a list of messages of one kind, where a string key and an integer message type decide
 * which row layout each item gets. The inner adapter reads MessageBase_ChildTagShowdetails,
 * inflates and fills a fresh row on every call, and asks for another page through more() when the
 * last row of a list of ten or more is built while AppData.IsMoreLoadingRunning is false. Buttons
 * and images in a row store their list position as a view tag, read it back on click, and pass the
 * item at that index to the friend, tag and name-change actions or to another screen through an
 * Intent. Each time another screen is started this activity is added to AppData.arrLoadedActivity,
 * and a missing resource while building a row finishes every activity in that list.
 */
package com.weldetec;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources.NotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.weldetec.BaseObject.MessageBase_ChildTagShow;
import com.weldetec.BaseObject.Message_Base;
import com.weldetec.Constant.onNotifySmileyMessage;
import com.weldetec.Layout.ProgressAction;
import com.weldetec.utility.AppData;
import com.weldetec.utility.ImageLoader;
import com.weldetec.utility.StringUtility;
import java.util.ArrayList;

/**
 * The activity hosts the message list and implements two callback interfaces; its fields hold the
 * state the adapter reads on every getView call. The adapter never changes messagetype,
 * Friendsname, fromuserid or sendertypevalue, so they must hold their values before the list first
 * asks for rows. Because the key and the type are shared by the whole screen, every row of one
 * list uses the same layout family; only the item's own status values make rows differ.
 */
public class MessageshowActivity extends Activity implements ProgressAction, onNotifySmileyMessage {
	/**
	 * Key compared case-insensitively against fixed names such as friend_request or tag_received
	 * to pick the row layout; any other value falls through to the plain inbox row. It is also
	 * passed on as rplyname when a plain row is opened. A null value would make equalsIgnoreCase
	 * throw a NullPointerException before any layout is chosen, and that exception is not one the
	 * branch handlers catch.
	 */
	private String Friendsname;
	/**
	 * Backing list for the adapter: getCount returns its size, getView indexes it by position, and
	 * every click handler reads it again by the index stored in the clicked view's tag. The paging
	 * test also uses its size, so items appended to it change which position counts as the last
	 * row.
	 */
	private ArrayList<MessageBase_ChildTagShow> MessageBase_ChildTagShowdetails;
	/**
	 * Assigned inside every name_changed row as it is built, so after several such rows it refers
	 * to the button of the most recently inflated one. Click handling never goes through this
	 * field; each button's listener reads its own tag instead.
	 */
	Button System_message_image_request;
	/**
	 * Copied into the bundle under fromuseridvalue when a plain inbox row is tapped; the adapter
	 * reads it nowhere else.
	 */
	long fromuserid;
	/**
	 * Overwritten with the online-status icon of each plain inbox row as that row is built, so it
	 * holds the icon of whichever such row was built last. The position stored on it as a tag is
	 * the one read back if anything uses it.
	 */
	private ImageView image_tester;
	/**
	 * Progress view made visible when the adapter starts loading another page; nothing in the
	 * adapter sets it back to hidden.
	 */
	private RelativeLayout loding;
	/**
	 * Picks one of five branches in getView, for values 0 to 4. All five build the same set of row
	 * kinds; type 1 also lets a tap on the sender image of most system rows open that sender's
	 * profile. For any other value no branch runs and getView returns the null row it started
	 * with.
	 */
	private int messagetype;
	/**
	 * Passed unchanged under totalmessageshow, together with the tapped item, when a plain inbox
	 * row opens MessageFullMessageDisplay; both go in with putSerializable.
	 */
	private Message_Base obj_Message_Base;
	/**
	 * Set to the item at the current position at the start of each getView call. Inside each
	 * branch a local variable with the same name shadows it, and the click handlers declare their
	 * own, so row filling and listeners use those locals rather than this field.
	 */
	MessageBase_ChildTagShow object_MessageBase_ChildTagShow;
	/**
	 * Only a value of 0 lets a tap on the plain inbox row's sender image open ProfileTabActivity;
	 * any other value makes that tap do nothing.
	 */
	private long sendertypevalue;

	/**
	 * Small wrapper that starts one BitmapDownloaderTask per request for an ImageView; the tag
	 * image dialog uses it to fetch the full tag image into the dialog.
	 */
	public class ImageDownloader {

		/**
		 * Builds a new task bound to imageView and starts it with url as its only argument, so
		 * every call is independent; the method keeps no reference to the task and returns as soon
		 * as it has been started.
		 */
		public void download(String url, ImageView imageView) {
			BitmapDownloaderTask task = new BitmapDownloaderTask(imageView);
			task.execute(url);
		}
	}

	/**
	 * Adapter for the message list. It keeps no state of its own beyond the image loader: count,
	 * items and row content all come from the activity's fields, so a change to
	 * MessageBase_ChildTagShowdetails is seen on the next getCount or getView call.
	 */
	class MyCustomAdapter extends BaseAdapter {
		/**
		 * One loader for the life of the adapter, built with the activity as context; every row
		 * hands it a sender image address and a target ImageView. Each call is wrapped in its own
		 * catch so a loader failure never stops a row from being returned.
		 */
		ImageLoader imageloader = new ImageLoader(MessageshowActivity.this);

		/**
		 * Returns the full list size; for an empty list this is 0, getView is then never called,
		 * and the paging check inside it never runs.
		 */
		public int getCount() {

			return MessageBase_ChildTagShowdetails.size();
		}

		/**
		 * Returns the position itself, boxed as an Integer; code that needs the message indexes
		 * MessageBase_ChildTagShowdetails directly, as every click handler here does.
		 */
		public Object getItem(final int position) {

			return position;
		}

		/**
		 * Uses the position as the id, so ids run from 0 to getCount() - 1 and shift whenever
		 * items are inserted before a row.
		 */
		public long getItemId(final int position) {

			return position;
		}

		/**
		 * Builds the row for position: it may start a page load, then picks a branch by
		 * messagetype and, inside it, a layout by Friendsname, inflates that layout, fills text,
		 * images and visibility from the item, and attaches listeners. convertView is not used, so
		 * every call inflates a new row. inflate is called with parent and attachToRoot false,
		 * which gives the row the parent's layout parameters while leaving it to the list to add
		 * the row.
		 */
		public View getView(final int position, View convertView, final ViewGroup parent) {
			final LayoutInflater inflater = getLayoutInflater();
			// Stays null unless a branch inflates a layout; it is the value getView returns at the
			// end.
			View row = null;

			// Reading the item first means a position outside the list throws here, before any
			// paging or layout work is done.
			object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails.get(position);
			RelativeLayout layout_buttons;
			TextView Reply_circle_invite;
			// load the next page once the last row of a list with at least 10 rows is shown
			if (!AppData.IsMoreLoadingRunning) {
				// Worked example: with 15 items the load starts only while position 14 is built;
				// with 9 items it never starts from here, however far the list is scrolled.
				if (MessageBase_ChildTagShowdetails.size() >= 10) {
					if (position == MessageBase_ChildTagShowdetails.size() - 1) {
						// The connectivity check runs before the flag is set, so when offline the
						// flag stays false and each later build of the last row tries again,
						// showing the toast each time.
						if (AppData.isOnline(getApplicationContext())) {
							// The shared flag is set before more() is called so that further
							// getView calls for the same last row, which the list can make
							// repeatedly, skip this whole block instead of starting a second load.
							AppData.IsMoreLoadingRunning = true;
							loding.setVisibility(View.VISIBLE);
							more();
						} else {
							// Offline case: only a toast is shown; the progress view stays as it
							// was and no request is made.
							AppData.showToast(getApplicationContext());
						}
					}
				}
			}
			// messagetype 0, the first of five branches building the same row kinds. In this
			// branch the system rows show sender images without any tap action; only the plain
			// inbox row opens a profile, and only when sendertypevalue is 0.
			if (messagetype == 0) {
				// Only Resources.NotFoundException is caught around this branch; any other
				// exception thrown while building a row, such as a NullPointerException from a
				// null Friendsname, leaves getView.
				try {
					// Keys are tested in a fixed order and the first match wins; equalsIgnoreCase
					// means friend_request and FRIEND_REQUEST choose the same layout.
					if (Friendsname.equalsIgnoreCase("friend_request")) {

						// Friend request row: the sender's name, three action buttons and a result
						// line whose text depends on the item's friend request status.
						row = inflater.inflate(R.layout.system_message_friendrequestdemo, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout mainlayout = (RelativeLayout) row.findViewById(R.id.mainlayout);
						// Background rule repeated in every row kind: the first row of a list of
						// two or more gets the rounded top, the last row the rounded bottom, every
						// other row plain white. Example with 3 items: position 0 top, 1 white, 2
						// bottom. With a single item, position 0 fails the first test because size
						// is 1 but passes the second, so a lone row gets the rounded bottom.
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							mainlayout.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							mainlayout.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							mainlayout.setBackgroundResource(R.color.white);
						}

						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						// The title shows the fixed key text, not a value taken from the item.
						System_message_name.setText("friend_request");
						TextView Send_friend_request = (TextView) row.findViewById(R.id.Send_friend_request);
						Send_friend_request.setText(object_MessageBase_ChildTagShow.getFromwhichUsername()
								+ " has sent you a friend request");
						final TextView Accepted_friend_request = (TextView) row
								.findViewById(R.id.Accepted_friend_request);
						Button Ignore_friend_request = (Button) row.findViewById(R.id.Ignore_friend_request);
						// The position is stored on the button so the handler looks the item up at
						// tap time instead of capturing it now; every action button in these rows
						// uses the same pattern.
						Ignore_friend_request.setTag(position);
						Ignore_friend_request.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								// The tag was stored as an int and comes back as an Integer, so
								// the cast and unboxing succeed; the item is then read from the
								// list as it stands at tap time, so if the list has changed since
								// the row was built the index may point at a different item.
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								// friendIgnore receives the item itself; the Accept and Deny
								// buttons below follow the same shape with friendAccept and
								// frienddeny.
								friendIgnore(object_MessageBase_ChildTagShow);
							}

						});

						Button Accept_friend_request = (Button) row.findViewById(R.id.Accept_friend_request);
						Accept_friend_request.setTag(position);
						Accept_friend_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendAccept(object_MessageBase_ChildTagShow);
							}

						});

						Button Deny_friend_request = (Button) row.findViewById(R.id.Deny_friend_request);
						Deny_friend_request.setTag(position);
						Deny_friend_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								final int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								frienddeny(object_MessageBase_ChildTagShow);
							}

						});

						layout_buttons = (RelativeLayout) row.findViewById(R.id.layout_buttons);
						// These status tests are separate ifs rather than an else chain, but each
						// checks a different value, so at most one applies. 0, 1 and 2 put a
						// finished-state sentence in the result line; any other value leaves the
						// result text as the layout defines it.
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 0) {
							Accepted_friend_request.setText("Friend Request has been accepted");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 1) {
							Accepted_friend_request.setText("Friend Request has been denied");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 2) {
							Accepted_friend_request.setText("Friend Request has been ignored");
						}
						// Status 3 shows the button group and hides the result line; for the other
						// statuses the visibility of layout_buttons is left as the layout defines
						// it.
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 3) {
							layout_buttons.setVisibility(View.VISIBLE);
							Accepted_friend_request.setVisibility(View.GONE);
						}
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_friend_request);
						// A failure from the image loader is caught and dropped so the rest of the
						// row is still filled and returned.
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						// getTime is shown exactly as returned; no formatting happens here.
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						// getColor can throw Resources.NotFoundException for a missing colour,
						// which the branch-wide handler catches.
						Accepted_friend_request.setTextColor(getResources().getColor(R.color.red));
					} else if (Friendsname.equalsIgnoreCase("friend_declined")) {
						// friend_declined, friend_accepted and friend_removed share one layout and
						// differ only in the title text; the message text comes from the item's
						// body.
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_declined");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						// The body marks line breaks with double pipes. Example: line one||line
						// two is shown on two lines, line one and then line two. A body without
						// any double pipe is shown unchanged.
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ext) {
							ext.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("friend_accepted")) {
						// Same layout, views and body handling as friend_declined; only the fixed
						// title text differs.
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_accepted");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						// As in the other two rows sharing this layout, getBody must not be null,
						// since replace is called on it directly.
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("friend_removed")) {
						// Third user of the shared declined/accepted/removed layout, again
						// differing only in the title text.
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_removed");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);

						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("friend_deleted")) {

						// friend_deleted inflates its layout and fills nothing from the item, so
						// the row shows only what the layout contains and gets no background rule.
						row = inflater.inflate(R.layout.system_message_friend_request, parent, false);
					} else if (Friendsname.equalsIgnoreCase("name_changed")) {
						// Name change row: old and new names, the body, the time, and a button
						// whose label follows the item's name change status.
						row = inflater.inflate(R.layout.system_message_name_changed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddnamechanged = (RelativeLayout) row.findViewById(R.id.frienddnamechanged);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddnamechanged.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddnamechanged.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddnamechanged.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Name_changed");

						TextView Invitation = (TextView) row.findViewById(R.id.Invitation);
						// Both names come straight from the item and are joined around fixed text
						// by string concatenation; a null name would appear as the text null.
						Invitation.setText("Your friend " + object_MessageBase_ChildTagShow.getUsersOldname()
								+ "has change his username to " + object_MessageBase_ChildTagShow.getUsersNewname());
						Invitation.setTextColor(getResources().getColor(R.color.red));
						TextView System_message_commend = (TextView) row.findViewById(R.id.System_message_commend);
						System_message_commend.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

						// Stored in the activity field rather than a local, then used through that
						// field for the rest of this row.
						System_message_image_request = (Button) row.findViewById(R.id.System_message_image_request);
						// 1 gives the Turn Off label, 0 the Turn On label; any other value keeps
						// the label from the layout.
						if (object_MessageBase_ChildTagShow.getNamechangestatus() == 1) {
							System_message_image_request.setText("Turn Off Name Changed Notification");
						} else if (object_MessageBase_ChildTagShow.getNamechangestatus() == 0) {
							System_message_image_request.setText("Turn On Name Changed Notification");
						}
						System_message_image_request.setTag(position);
						// The tap hands the item at the stored position to friendnamechanged; the
						// button label is not changed by this handler.
						System_message_image_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View arg0) {
								int index = (Integer) arg0.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendnamechanged(object_MessageBase_ChildTagShow);
							}
						});
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);

					} else if (Friendsname.equalsIgnoreCase("Weldetec_update")) {

						// Weldetec_update, blog_comment and Weldetec_Welcome use this same
						// layout and fill only the title, body and time; none of them loads a
						// sender image.
						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						// The title is the fixed key text; the item only supplies the body and
						// time.
						System_message_name.setText("Weldetec_update");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("confess_comment")) {

						// confess_comment has its own layout, where the body goes to the
						// Message_body view, and unlike the shared update layout it also loads the
						// sender image.
						row = inflater.inflate(R.layout.system_message_confess_comment, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conneemment = (RelativeLayout) row.findViewById(R.id.conneemment);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conneemment.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conneemment.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conneemment.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("confess_comment");
						// The body goes to Message_body even though the local keeps the name used
						// by the update layout's view.
						TextView System_message_block_post_status = (TextView) row.findViewById(R.id.Message_body);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}

						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("blog_comment")) {

						// Same layout and filling as Weldetec_update; only the title text
						// differs.
						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("blog_comment");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("circle_invite")) {
						// Circle invite row: the item's circle status decides whether the row
						// shows the full invitation or only a deleted notice.
						row = inflater.inflate(R.layout.system_message_circle_invite, parent, false);

						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout invitew = (RelativeLayout) row.findViewById(R.id.invitew);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							invitew.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							invitew.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							invitew.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("circle_invite");

						Button View_circle_invite = (Button) row.findViewById(R.id.View_circle_invite);
						// This button has no tag and its listener ignores the row, so every invite
						// row opens the same notinappactivity screen without any data about the
						// circle.
						View_circle_invite.setOnClickListener(new Button.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Intent ye = new Intent();
								ye.setClass(MessageshowActivity.this, notinappactivity.class);
								startActivity(ye);

							}
						});
						TextView Commend_circle_invite = (TextView) row.findViewById(R.id.Commend_circle_invite);

						// Reply_circle_invite is the local declared at the top of getView; it is
						// only assigned in the invite rows.
						Reply_circle_invite = (TextView) row.findViewById(R.id.Reply_circle_invite);

						TextView User_name_circle_invite = (TextView) row.findViewById(R.id.User_name_circle_invite);

						TextView Circle_member_circle_invite = (TextView) row.findViewById(R.id.Circle_member_circle_invite);

						TextView Circle_description_circle_invite = (TextView) row.findViewById(R.id.Circle_description_circle_invite);

						TextView Message_body_circle_invite = (TextView) row.findViewById(R.id.Message_body_circle_invite);

						ImageView User_image_circle_invite = (ImageView) row.findViewById(R.id.User_image_circle_invite);

						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);

						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						// Status 1 hides every detail view and the view button, leaving only the
						// deleted notice and the time.
						if (object_MessageBase_ChildTagShow.getCircleStatus() == 1) {
							Commend_circle_invite.setText("Circle has been deleted");
							Reply_circle_invite.setVisibility(View.GONE);
							User_name_circle_invite.setVisibility(View.GONE);
							Circle_member_circle_invite.setVisibility(View.GONE);
							Circle_description_circle_invite.setVisibility(View.GONE);
							Message_body_circle_invite.setVisibility(View.GONE);
							User_image_circle_invite.setVisibility(View.GONE);
							View_circle_invite.setVisibility(View.GONE);
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

						} else if (object_MessageBase_ChildTagShow.getCircleStatus() == 0) {

							// Status 0 fills the invitation; any status other than 0 or 1 leaves
							// the title as the only text set, with no time shown from the item.
							Commend_circle_invite.setText("You have an invitation to join a circle!");
							// Membership 1 and 0 each choose a reply text; another value leaves
							// the layout's text, and the red colour below is applied in every
							// case.
							if (object_MessageBase_ChildTagShow.getUserstatusinCircle() == 1) {
								Reply_circle_invite.setText("You are currently a member of this group");
							}
							if (object_MessageBase_ChildTagShow.getUserstatusinCircle() == 0) {
								Reply_circle_invite.setText("Not currently a member");
							}
							Reply_circle_invite.setTextColor(getResources().getColor(R.color.red));
							User_name_circle_invite.setText("Admin wants you to join a circle he/she is a part of.");
							// The member count is joined in front of fixed text by concatenation;
							// a count of 5 gives a sentence that starts with 5.
							Circle_member_circle_invite.setText(object_MessageBase_ChildTagShow.getNoofmembersincircle()
									+ " Mebmers are currently in this circle");

							// In the deleted case this loader call is never reached, so the hidden
							// image keeps whatever the layout defines.
							try {
								imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
										MessageshowActivity.this, User_image_circle_invite);
							} catch (Exception e) {
								e.getMessage();
							}
							// The circle description goes into the message body view;
							// Circle_description_circle_invite is only used when it is hidden in
							// the deleted case.
							Message_body_circle_invite.setText(object_MessageBase_ChildTagShow.getCircleDescription());
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						}
					} else if (Friendsname.equalsIgnoreCase("circle_deleted")) {
						// Circle deleted row: circle name, deletion time and reason. The whole
						// fill, including the item lookup and the background, sits inside a catch
						// of Exception, so any failure leaves a partly filled row that is still
						// returned.
						row = inflater.inflate(R.layout.system_message_circle_delete, parent, false);

						try {
							MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
									.get(position);
							RelativeLayout lay_layout = (RelativeLayout) row.findViewById(R.id.lay_layout);
							if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
								lay_layout.setBackgroundResource(R.drawable.roundedcorner);
							} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
								lay_layout.setBackgroundResource(R.drawable.rounded_corner_bottom);
							} else {
								lay_layout.setBackgroundResource(R.color.white);
							}
							ImageView user_imageView = (ImageView) row.findViewById(R.id.user_imageView);
							TextView userName_textViw = (TextView) row.findViewById(R.id.userName_textViw);
							userName_textViw.setText("circle_delete");
							TextView send_message_textVw = (TextView) row.findViewById(R.id.send_message_textVw);
							send_message_textVw.setText("The circle " + object_MessageBase_ChildTagShow.getCirclename()
									+ " has been deleted");
							TextView time_deletionTv = (TextView) row.findViewById(R.id.time_deletionTv);
							TextView time_delition_TextView = (TextView) row.findViewById(R.id.time_delition_TextView);
							// The deletion time is shown as returned and coloured red; the label
							// views looked up beside it keep their layout text.
							time_delition_TextView.setText(object_MessageBase_ChildTagShow.getTimeofdeletion());
							time_delition_TextView.setTextColor(getResources().getColor(R.color.red));
							TextView resion_of_TextV = (TextView) row.findViewById(R.id.resion_of_TextV);
							TextView reason_textView = (TextView) row.findViewById(R.id.reason_textView);
							reason_textView.setText(object_MessageBase_ChildTagShow.getReasonforDeletion());
							final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (Friendsname.equalsIgnoreCase("Weldetec_Welcome")) {

						// Same layout and filling as Weldetec_update; only the title text
						// differs.
						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Weldetec_Welcome");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("urban_expert")) {
						// Urban expert row: sender image, a fixed prompt, a view-answer button and
						// a red sentence naming the question and who answered it.
						row = inflater.inflate(R.layout.system_message_urban_expert, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout imaexpart = (RelativeLayout) row.findViewById(R.id.imaexpart);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							imaexpart.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							imaexpart.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							imaexpart.setBackgroundResource(R.color.white);
						}
						ImageView User_image_circle_invite = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_circle_invite);
						} catch (Exception e) {
							e.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						// The title is fixed text and does not come from the item.
						System_message_name.setText("Urban_expert");
						TextView System_message_Ask_Question = (TextView) row
								.findViewById(R.id.System_message_Ask_Question);
						System_message_Ask_Question.setText("Ask an Urban Expert!");
						Button System_message_view_answer = (Button) row.findViewById(R.id.System_message_view_answer);
						// Like the circle invite button, this opens notinappactivity with no data
						// about the row.
						System_message_view_answer.setOnClickListener(new Button.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Intent hr = new Intent();
								hr.setClass(MessageshowActivity.this, notinappactivity.class);
								startActivity(hr);

							}
						});
						TextView System_message_question = (TextView) row.findViewById(R.id.System_message_question);
						// Example: a question value Q and an answerer value N give the text In Q -
						// N followed by the fixed sentence; both values are joined as returned.
						System_message_question.setText("In " + object_MessageBase_ChildTagShow.getQuestionAsked()
								+ " - " + object_MessageBase_ChildTagShow.getQuestionansweredby()
								+ " has posted an answer to this question . Please review their answer");
						System_message_question.setTextColor(getResources().getColor(R.color.red));
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("tag_received")) {

						// Tag row: the item's tag status picks the headline, which parts are
						// hidden, whether the image button shows, and the tag body, which is
						// rendered as HTML in a WebView.
						row = inflater.inflate(R.layout.system_message_tag_recived, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout layout_bodyyyx = (RelativeLayout) row.findViewById(R.id.layout_bodyyyx);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							layout_bodyyyx.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							layout_bodyyyx.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							layout_bodyyyx.setBackgroundResource(R.color.white);
						}

						TextView userName_textViw = (TextView) row.findViewById(R.id.userName_textViw);
						userName_textViw.setText("Tag_received");

						Button view_inage_btn = (Button) row.findViewById(R.id.view_inage_btn);
						Button delete_tag_btn = (Button) row.findViewById(R.id.delete_tag_btn);
						Button accept_tag_btn = (Button) row.findViewById(R.id.accept_tag_btn);
						TextView tag_posted_textVw = (TextView) row.findViewById(R.id.tag_posted_textVw);
						final WebView tag_body_textVw = (WebView) row.findViewById(R.id.tag_body_textVw);
						final ImageView sender_imView = (ImageView) row.findViewById(R.id.sender_imView);
						// The sender image is first set from the parsed address, then the same
						// address goes to the image loader for the same view.
						sender_imView.setImageURI(Uri.parse(object_MessageBase_ChildTagShow.getSenderImage()));
						ImageDownloader imageDownloader = new ImageDownloader();
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, sender_imView);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView user_imageView = (ImageView) row.findViewById(R.id.user_imageView);
						TextView time_textview = (TextView) row.findViewById(R.id.System_message_time);
						time_textview.setText(object_MessageBase_ChildTagShow.getTime());

						TextView send_message_textVw = (TextView) row.findViewById(R.id.send_message_textVw);

						// Status 2 hides the tag heading, the body, the sender image and both
						// action buttons, and skips the rest of the fill, so no body is loaded and
						// no listener is attached.
						if (object_MessageBase_ChildTagShow.getTagstatus() == 2) {
							send_message_textVw.setText("This tag has been deleted");
							tag_posted_textVw.setVisibility(View.GONE);
							tag_body_textVw.setVisibility(View.GONE);
							delete_tag_btn.setVisibility(View.GONE);
							sender_imView.setVisibility(View.GONE);
							accept_tag_btn.setVisibility(View.GONE);
							send_message_textVw.setTextColor(getResources().getColor(R.color.red));
						} else {
							// Statuses 0, 1, 3 and 4 each set one headline; 5 is handled after the
							// pending check below.
							if (object_MessageBase_ChildTagShow.getTagstatus() == 0) {
								send_message_textVw.setText("You have sent a tag");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 1) {
								send_message_textVw.setText("You have sent an image tag");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 3) {
								send_message_textVw.setText("you have been tagged");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 4) {
								send_message_textVw.setText("your image have been tagged");
							}
							// Tag pending 0 shows the accept button, any other value hides it.
							if (object_MessageBase_ChildTagShow.getTagpending() == 0) {
								accept_tag_btn.setVisibility(View.VISIBLE);
							} else {
								accept_tag_btn.setVisibility(View.GONE);
							}
							// This test runs after the pending check, so status 5 hides the accept
							// button even when the tag is pending. Unlike status 2, the body is
							// still loaded and the listeners are still attached, though the views
							// they sit on are hidden.
							if (object_MessageBase_ChildTagShow.getTagstatus() == 5) {
								send_message_textVw.setText("This image tag has been deleted");
								send_message_textVw.setTextColor(getResources().getColor(R.color.red));
								tag_posted_textVw.setVisibility(View.GONE);
								tag_body_textVw.setVisibility(View.GONE);
								delete_tag_btn.setVisibility(View.GONE);
								sender_imView.setVisibility(View.GONE);
								accept_tag_btn.setVisibility(View.GONE);

							}
							// The pending-approval sentence is added only when the sender id
							// equals the recipient id and the tag is still pending. Example: ids 7
							// and 7 with pending 0 append the recipient's name after the fixed
							// sentence; ids 7 and 9 show only the details and the sender name.
							if (object_MessageBase_ChildTagShow.getFromwhichuserid() == object_MessageBase_ChildTagShow
									.getToUserID() && object_MessageBase_ChildTagShow.getTagpending() == 0) {
								tag_posted_textVw.setText(object_MessageBase_ChildTagShow.getTagdetails() + " "
										+ object_MessageBase_ChildTagShow.getTagsendername() + " "
										+ "The following tag is pending approval by" + " "
										+ object_MessageBase_ChildTagShow.getToName());
							} else {
								tag_posted_textVw.setText(object_MessageBase_ChildTagShow.getTagdetails() + " "
										+ object_MessageBase_ChildTagShow.getTagsendername());
							}
							// Zoom is turned off on the body WebView before its content is loaded.
							tag_body_textVw.getSettings().setSupportZoom(false);

							// The tag text uses its own markers. Example: hi||[img]a.png[/img]
							// becomes hi, a line-break tag, then an img tag whose src is a.png.
							// The three replacements run in this order on the text
							// CreateHTMLMessage returns.
							String summary = CreateHTMLMessage(object_MessageBase_ChildTagShow).replace("||", "<br />")
									.replace("[img]", "<img src=\"").replace("[/img]", "\"/>");

							// With the asset folder as base URL, relative addresses in the HTML,
							// such as an img src without a scheme, resolve against the app's
							// assets; the text is passed through
							// StringUtility.getContentWithoutSpecialChar before loading.
							tag_body_textVw.loadDataWithBaseURL("file:///android_asset/",
									StringUtility.getContentWithoutSpecialChar(summary), "text/html", "utf-8", null);

							// Statuses 1 and 4 make the view-image button visible; for other
							// statuses its visibility is whatever the layout defines, and its
							// listener is attached either way.
							if (object_MessageBase_ChildTagShow.getTagstatus() == 1) {
								view_inage_btn.setVisibility(View.VISIBLE);
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 4) {
								view_inage_btn.setVisibility(View.VISIBLE);
							}

							view_inage_btn.setOnClickListener(new Button.OnClickListener() {

								@Override
								public void onClick(final View v) {
									// Each tap builds a new dialog that shows the tag image.
									Dialog imagedilog = new Dialog(MessageshowActivity.this);
									// The no-title feature has to be requested before
									// setContentView, because the window framework refuses feature
									// requests once content has been set.
									imagedilog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									imagedilog.setContentView(R.layout.dialogimage_view);
									ImageView dialogimage = (ImageView) imagedilog.findViewById(R.id.dialogimage);
									// The dialog closes on a tap outside it or on the image
									// itself.
									imagedilog.setCanceledOnTouchOutside(true);
									dialogimage.setOnClickListener(new OnClickListener() {

										@Override
										public void onClick(final View v) {
											imagedilog.dismiss();
										}
									});
									// The image is first set from the parsed tag image address,
									// then ImageDownloader fetches the same address into the same
									// view.
									dialogimage.setImageURI(Uri.parse(object_MessageBase_ChildTagShow.getTagimageurl()));
									ImageDownloader imgDownloader = new ImageDownloader();
									try {
										imgDownloader.download(object_MessageBase_ChildTagShow.getTagimageurl(), dialogimage);
									} catch (Exception ex) {
										ex.getMessage();
									}

									// Shown last, after the image view has its source and the
									// download has been started.
									imagedilog.show();

								}
							});
							// Delete and accept read their item back through the stored position,
							// like the friend request buttons, and pass it to Deletetag_received
							// and Accepttag_received.
							delete_tag_btn.setTag(position);
							delete_tag_btn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(final View v) {
									int index = (Integer) v.getTag();
									final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
											.get(index);

									Deletetag_received(object_MessageBase_ChildTagShow);
								}

							});

							// The accept listener is attached even when the button is hidden; it
							// can only be tapped while tag pending is 0 and the status is neither
							// 2 nor 5.
							accept_tag_btn.setTag(position);
							accept_tag_btn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(final View v) {
									int index = (Integer) v.getTag();
									final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
											.get(index);

									Accepttag_received(object_MessageBase_ChildTagShow);
								}

							});
						}

					} else {

						// Any unmatched key builds the plain inbox row: sender name, time, online
						// icon and sender image, with the whole row tappable.
						row = inflater.inflate(R.layout.messageinboxshow, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout main = (RelativeLayout) row.findViewById(R.id.main);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							main.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							main.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							main.setBackgroundResource(R.color.white);
						}
						// This inner catch takes any Exception, so a failure while filling the
						// name, time, icon or image stops the rest of that fill but still lets the
						// row listener below be attached.
						try {
							TextView messageinboxshow_username = (TextView) row
									.findViewById(R.id.messageinboxshow_username);
							messageinboxshow_username.setText(object_MessageBase_ChildTagShow.getFromUserName());
							TextView messageinboxshow_timeupdate = (TextView) row
									.findViewById(R.id.messageinboxshow_timeupdate);
							messageinboxshow_timeupdate.setText(object_MessageBase_ChildTagShow.getTime());

							// The online status is cast to int; only exactly 1 after the cast
							// selects onlineicon, and every other value, 0 included, selects the
							// other drawable.
							int pic = (int) object_MessageBase_ChildTagShow.getOnlineStatus();
							image_tester = (ImageView) row.findViewById(R.id.messageinboxshow_imageicon);
							image_tester.setTag(position);
							if (pic == 1) {
								image_tester.setBackgroundResource(R.drawable.onlineicon);
							} else {
								image_tester.setBackgroundResource(R.drawable.online_roll);
							}
							ImageView messageinboxshow_imageView = (ImageView) row
									.findViewById(R.id.messageinboxshow_imageView);
							try {
								imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
										MessageshowActivity.this, messageinboxshow_imageView);
							} catch (Exception ex) {
								ex.getMessage();
							}
							// This listener captures the row's own item rather than reading a tag,
							// so it always opens the profile of the user this row was built for.
							messageinboxshow_imageView.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(final View v) {
									if (sendertypevalue == 0) {
										Intent gotoprofile = new Intent();
										gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
										Bundle bun = new Bundle();
										// touid and uname carry the sender's id and name to
										// ProfileTabActivity.
										bun.putLong("touid", object_MessageBase_ChildTagShow.getFromUserID());
										bun.putString("uname", object_MessageBase_ChildTagShow.getFromUserName());
										gotoprofile.putExtras(bun);
										startActivity(gotoprofile);
										// The activity is added to the shared list after each
										// screen it starts so that it can later be finished along
										// with the others; repeated taps add it again each time.
										AppData.arrLoadedActivity.add(MessageshowActivity.this);
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}

						// The row handles its own taps through the listener below, with its
						// position stored as a tag for that listener.
						row.setFocusable(true);
						row.setClickable(true);
						row.setTag(position);
						// A tap opens the full message for the item at the stored position.
						row.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View arg0) {
								int index = (Integer) arg0.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								final Intent obj_intent = new Intent();
								final Bundle bun = new Bundle();
								// The tapped item and obj_Message_Base go in as Serializable
								// extras, as putSerializable requires; the sender id and the key
								// go in as plain values under fromuseridvalue and rplyname.
								bun.putSerializable("totalmessage", object_MessageBase_ChildTagShow);
								bun.putSerializable("totalmessageshow", obj_Message_Base);
								bun.putLong("fromuseridvalue", fromuserid);
								bun.putString("rplyname", Friendsname);
								// The target class is addressed through the application context
								// but the screen is started from this activity.
								obj_intent.setClass(getApplicationContext(), MessageFullMessageDisplay.class);
								obj_intent.putExtras(bun);
								startActivity(obj_intent);
								AppData.arrLoadedActivity.add(MessageshowActivity.this);
							}
						});
					}
				}

				catch (NotFoundException e) {
					// A missing resource in any row of this branch adds this activity to
					// AppData.arrLoadedActivity and then finishes every activity in that list,
					// this one included, so one failing row closes all listed screens.
					AppData.arrLoadedActivity.add(MessageshowActivity.this);
					// The list is only read here; the finished activities stay in it.
					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
						Activity myact = new Activity();
						myact = AppData.arrLoadedActivity.get(i);
						myact.finish();

					}
					e.printStackTrace();
				}
			} else if (messagetype == 1) {
				// messagetype 1: the same row kinds as type 0, with two additions: tapping the
				// sender image in most system rows opens that sender's profile, and the plain
				// inbox row fills the user name inside its own catch.
				try {
					if (Friendsname.equalsIgnoreCase("friend_request")) {

						row = inflater.inflate(R.layout.system_message_friendrequestdemo, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout mainlayout = (RelativeLayout) row.findViewById(R.id.mainlayout);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							mainlayout.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							mainlayout.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							mainlayout.setBackgroundResource(R.color.white);
						}

						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_request");
						TextView Send_friend_request = (TextView) row.findViewById(R.id.Send_friend_request);
						Send_friend_request.setText(object_MessageBase_ChildTagShow.getFromwhichUsername()
								+ " has sent you a friend request");
						final TextView Accepted_friend_request = (TextView) row
								.findViewById(R.id.Accepted_friend_request);
						Button Ignore_friend_request = (Button) row.findViewById(R.id.Ignore_friend_request);
						Ignore_friend_request.setTag(position);
						Ignore_friend_request.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendIgnore(object_MessageBase_ChildTagShow);
							}

						});

						Button Accept_friend_request = (Button) row.findViewById(R.id.Accept_friend_request);
						Accept_friend_request.setTag(position);
						Accept_friend_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendAccept(object_MessageBase_ChildTagShow);
							}

						});

						Button Deny_friend_request = (Button) row.findViewById(R.id.Deny_friend_request);
						Deny_friend_request.setTag(position);
						Deny_friend_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								final int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								frienddeny(object_MessageBase_ChildTagShow);
							}

						});

						layout_buttons = (RelativeLayout) row.findViewById(R.id.layout_buttons);
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 0) {
							Accepted_friend_request.setText("Friend Request has been accepted");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 1) {
							Accepted_friend_request.setText("Friend Request has been denied");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 2) {
							Accepted_friend_request.setText("Friend Request has been ignored");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 3) {
							layout_buttons.setVisibility(View.VISIBLE);
							Accepted_friend_request.setVisibility(View.GONE);
						}
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_friend_request);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						// The sender image stores its position as a tag so the tap looks up the
						// item and opens ProfileTabActivity for the request sender.
						User_image_friend_request.setTag(position);
						User_image_friend_request.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								Intent gotoprofile = new Intent();
								gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
								Bundle bun = new Bundle();
								// In this row the id and name come from getFromwhichUserid and
								// getFromwhichUsername; the other type 1 rows below use
								// getFromwhichuserid and getFromwhichusername.
								bun.putLong("touid", object_MessageBase_ChildTagShow.getFromwhichUserid());
								bun.putString("uname", object_MessageBase_ChildTagShow.getFromwhichUsername());
								gotoprofile.putExtras(bun);
								startActivity(gotoprofile);
								AppData.arrLoadedActivity.add(MessageshowActivity.this);
							}
						});
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						Accepted_friend_request.setTextColor(getResources().getColor(R.color.red));
					} else if (Friendsname.equalsIgnoreCase("friend_declined")) {
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_declined");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ext) {
							ext.getMessage();
						}
						// Same profile tap as the friend request row, keyed by the stored
						// position, and it records this activity in AppData.arrLoadedActivity
						// after starting the profile.
						User_image_friend_request.setTag(position);
						User_image_friend_request.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								Intent gotoprofile = new Intent();
								gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
								Bundle bun = new Bundle();
								bun.putLong("touid", object_MessageBase_ChildTagShow.getFromwhichuserid());
								bun.putString("uname", object_MessageBase_ChildTagShow.getFromwhichusername());
								gotoprofile.putExtras(bun);
								startActivity(gotoprofile);
								AppData.arrLoadedActivity.add(MessageshowActivity.this);
							}
						});
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("friend_accepted")) {
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_accepted");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}
						// friend_accepted gets the same profile tap as friend_declined, with the
						// same keys in the bundle.
						User_image_friend_request.setTag(position);
						User_image_friend_request.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								Intent gotoprofile = new Intent();
								gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
								Bundle bun = new Bundle();
								bun.putLong("touid", object_MessageBase_ChildTagShow.getFromwhichuserid());
								bun.putString("uname", object_MessageBase_ChildTagShow.getFromwhichusername());
								gotoprofile.putExtras(bun);
								startActivity(gotoprofile);
								AppData.arrLoadedActivity.add(MessageshowActivity.this);
							}
						});
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("friend_removed")) {
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_removed");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);

						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						// friend_removed gets the same profile tap as the other two rows that
						// share its layout.
						User_image_friend_request.setTag(position);
						User_image_friend_request.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								Intent gotoprofile = new Intent();
								gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
								Bundle bun = new Bundle();
								bun.putLong("touid", object_MessageBase_ChildTagShow.getFromwhichuserid());
								bun.putString("uname", object_MessageBase_ChildTagShow.getFromwhichusername());
								gotoprofile.putExtras(bun);
								startActivity(gotoprofile);
								AppData.arrLoadedActivity.add(MessageshowActivity.this);
							}
						});
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("friend_deleted")) {

						// As in type 0, this row is inflated and left unfilled, with no background
						// rule and no listeners.
						row = inflater.inflate(R.layout.system_message_friend_request, parent, false);

					} else if (Friendsname.equalsIgnoreCase("name_changed")) {
						row = inflater.inflate(R.layout.system_message_name_changed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddnamechanged = (RelativeLayout) row.findViewById(R.id.frienddnamechanged);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddnamechanged.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddnamechanged.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddnamechanged.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Name_changed");

						TextView Invitation = (TextView) row.findViewById(R.id.Invitation);
						Invitation.setText("Your friend " + object_MessageBase_ChildTagShow.getUsersOldname()
								+ "has change his username to " + object_MessageBase_ChildTagShow.getUsersNewname());
						Invitation.setTextColor(getResources().getColor(R.color.red));
						TextView System_message_commend = (TextView) row.findViewById(R.id.System_message_commend);
						System_message_commend.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

						// The same shared button field is reassigned here as in type 0.
						System_message_image_request = (Button) row.findViewById(R.id.System_message_image_request);
						if (object_MessageBase_ChildTagShow.getNamechangestatus() == 1) {
							System_message_image_request.setText("Turn Off Name Changed Notification");
						} else if (object_MessageBase_ChildTagShow.getNamechangestatus() == 0) {
							System_message_image_request.setText("Turn On Name Changed Notification");
						}
						System_message_image_request.setTag(position);
						System_message_image_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View arg0) {
								int index = (Integer) arg0.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendnamechanged(object_MessageBase_ChildTagShow);
							}
						});
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						// In type 1 the name change row also opens the sender's profile from the
						// sender image, in addition to the name-change button.
						User_image_friend_request.setTag(position);
						User_image_friend_request.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								Intent gotoprofile = new Intent();
								gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
								Bundle bun = new Bundle();
								bun.putLong("touid", object_MessageBase_ChildTagShow.getFromwhichuserid());
								bun.putString("uname", object_MessageBase_ChildTagShow.getFromwhichusername());
								gotoprofile.putExtras(bun);
								startActivity(gotoprofile);
								AppData.arrLoadedActivity.add(MessageshowActivity.this);
							}
						});
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);

					} else if (Friendsname.equalsIgnoreCase("Weldetec_update")) {

						// The shared update layout rows carry no sender image, so type 1 adds no
						// profile tap to them.
						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Weldetec_update");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("confess_comment")) {

						row = inflater.inflate(R.layout.system_message_confess_comment, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conneemment = (RelativeLayout) row.findViewById(R.id.conneemment);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conneemment.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conneemment.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conneemment.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("confess_comment");
						TextView System_message_block_post_status = (TextView) row.findViewById(R.id.Message_body);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}

						// confess_comment, which does load a sender image, gets the profile tap in
						// type 1.
						User_image_friend_request.setTag(position);
						User_image_friend_request.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								Intent gotoprofile = new Intent();
								gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
								Bundle bun = new Bundle();
								bun.putLong("touid", object_MessageBase_ChildTagShow.getFromwhichuserid());
								bun.putString("uname", object_MessageBase_ChildTagShow.getFromwhichusername());
								gotoprofile.putExtras(bun);
								startActivity(gotoprofile);
								AppData.arrLoadedActivity.add(MessageshowActivity.this);
							}
						});

						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("blog_comment")) {

						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("blog_comment");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("circle_invite")) {
						// Circle invite is filled exactly as in type 0; its image gets no profile
						// tap.
						row = inflater.inflate(R.layout.system_message_circle_invite, parent, false);

						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout invitew = (RelativeLayout) row.findViewById(R.id.invitew);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							invitew.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							invitew.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							invitew.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("circle_invite");

						Button View_circle_invite = (Button) row.findViewById(R.id.View_circle_invite);
						View_circle_invite.setOnClickListener(new Button.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Intent ye = new Intent();
								ye.setClass(MessageshowActivity.this, notinappactivity.class);
								startActivity(ye);

							}
						});
						TextView Commend_circle_invite = (TextView) row.findViewById(R.id.Commend_circle_invite);

						Reply_circle_invite = (TextView) row.findViewById(R.id.Reply_circle_invite);

						TextView User_name_circle_invite = (TextView) row.findViewById(R.id.User_name_circle_invite);

						TextView Circle_member_circle_invite = (TextView) row.findViewById(R.id.Circle_member_circle_invite);

						TextView Circle_description_circle_invite = (TextView) row.findViewById(R.id.Circle_description_circle_invite);

						TextView Message_body_circle_invite = (TextView) row.findViewById(R.id.Message_body_circle_invite);

						ImageView User_image_circle_invite = (ImageView) row.findViewById(R.id.User_image_circle_invite);

						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);

						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						if (object_MessageBase_ChildTagShow.getCircleStatus() == 1) {
							Commend_circle_invite.setText("Circle has been deleted");
							Reply_circle_invite.setVisibility(View.GONE);
							User_name_circle_invite.setVisibility(View.GONE);
							Circle_member_circle_invite.setVisibility(View.GONE);
							Circle_description_circle_invite.setVisibility(View.GONE);
							Message_body_circle_invite.setVisibility(View.GONE);
							User_image_circle_invite.setVisibility(View.GONE);
							View_circle_invite.setVisibility(View.GONE);
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

						} else if (object_MessageBase_ChildTagShow.getCircleStatus() == 0) {

							Commend_circle_invite.setText("You have an invitation to join a circle!");
							if (object_MessageBase_ChildTagShow.getUserstatusinCircle() == 1) {
								Reply_circle_invite.setText("You are currently a member of this group");
							}
							if (object_MessageBase_ChildTagShow.getUserstatusinCircle() == 0) {
								Reply_circle_invite.setText("Not currently a member");
							}
							Reply_circle_invite.setTextColor(getResources().getColor(R.color.red));
							User_name_circle_invite.setText("Admin wants you to join a circle he/she is a part of.");
							Circle_member_circle_invite.setText(object_MessageBase_ChildTagShow.getNoofmembersincircle()
									+ " Mebmers are currently in this circle");

							try {
								imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
										MessageshowActivity.this, User_image_circle_invite);
							} catch (Exception e) {
								e.getMessage();
							}
							Message_body_circle_invite.setText(object_MessageBase_ChildTagShow.getCircleDescription());
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						}
					} else if (Friendsname.equalsIgnoreCase("circle_deleted")) {
						// In this branch the item lookup and background come before the try, so a
						// failure there goes to the branch-wide NotFoundException handler, or out
						// of getView for other exception types, instead of the local catch.
						row = inflater.inflate(R.layout.system_message_circle_delete, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout lay_layout = (RelativeLayout) row.findViewById(R.id.lay_layout);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							lay_layout.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							lay_layout.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							lay_layout.setBackgroundResource(R.color.white);
						}

						// Only the text filling is wrapped here; a failure in it still returns the
						// row with its background already set.
						try {
							ImageView user_imageView = (ImageView) row.findViewById(R.id.user_imageView);
							TextView userName_textViw = (TextView) row.findViewById(R.id.userName_textViw);
							userName_textViw.setText("circle_delete");
							TextView send_message_textVw = (TextView) row.findViewById(R.id.send_message_textVw);
							send_message_textVw.setText("The circle " + object_MessageBase_ChildTagShow.getCirclename()
									+ " has been deleted");
							TextView time_deletionTv = (TextView) row.findViewById(R.id.time_deletionTv);
							TextView time_delition_TextView = (TextView) row.findViewById(R.id.time_delition_TextView);
							time_delition_TextView.setText(object_MessageBase_ChildTagShow.getTimeofdeletion());
							time_delition_TextView.setTextColor(getResources().getColor(R.color.red));
							TextView resion_of_TextV = (TextView) row.findViewById(R.id.resion_of_TextV);
							TextView reason_textView = (TextView) row.findViewById(R.id.reason_textView);
							reason_textView.setText(object_MessageBase_ChildTagShow.getReasonforDeletion());
							final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (Friendsname.equalsIgnoreCase("Weldetec_Welcome")) {

						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Weldetec_Welcome");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("urban_expert")) {
						// In type 1 the urban expert row's sender image opens the sender's
						// profile, read from the item at the stored position.
						row = inflater.inflate(R.layout.system_message_urban_expert, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout imaexpart = (RelativeLayout) row.findViewById(R.id.imaexpart);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							imaexpart.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							imaexpart.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							imaexpart.setBackgroundResource(R.color.white);
						}
						ImageView User_image_circle_invite = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_circle_invite);
						} catch (Exception ex) {
							ex.getMessage();
						}
						// The tag set here is what the listener below reads back to find the item.
						User_image_circle_invite.setTag(position);
						User_image_circle_invite.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								Intent gotoprofile = new Intent();
								gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
								Bundle bun = new Bundle();
								bun.putLong("touid", object_MessageBase_ChildTagShow.getFromwhichuserid());
								bun.putString("uname", object_MessageBase_ChildTagShow.getFromwhichusername());
								gotoprofile.putExtras(bun);
								startActivity(gotoprofile);
								AppData.arrLoadedActivity.add(MessageshowActivity.this);
							}
						});
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Urban_expert");
						TextView System_message_Ask_Question = (TextView) row
								.findViewById(R.id.System_message_Ask_Question);
						System_message_Ask_Question.setText("Ask an Urban Expert!");
						Button System_message_view_answer = (Button) row.findViewById(R.id.System_message_view_answer);
						System_message_view_answer.setOnClickListener(new Button.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Intent hr = new Intent();
								hr.setClass(MessageshowActivity.this, notinappactivity.class);
								startActivity(hr);

							}
						});
						TextView System_message_question = (TextView) row.findViewById(R.id.System_message_question);
						System_message_question.setText("In " + object_MessageBase_ChildTagShow.getQuestionAsked()
								+ " - " + object_MessageBase_ChildTagShow.getQuestionansweredby()
								+ " has posted an answer to this question . Please review their answer");
						System_message_question.setTextColor(getResources().getColor(R.color.red));
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("tag_received")) {

						// In type 1 the tag row skips the initial setImageURI and relies on the
						// loader alone; its sender image also opens the sender's profile.
						row = inflater.inflate(R.layout.system_message_tag_recived, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout layout_bodyyyx = (RelativeLayout) row.findViewById(R.id.layout_bodyyyx);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							layout_bodyyyx.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							layout_bodyyyx.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							layout_bodyyyx.setBackgroundResource(R.color.white);
						}

						TextView userName_textViw = (TextView) row.findViewById(R.id.userName_textViw);
						userName_textViw.setText("Tag_received");

						Button view_inage_btn = (Button) row.findViewById(R.id.view_inage_btn);
						Button delete_tag_btn = (Button) row.findViewById(R.id.delete_tag_btn);
						Button accept_tag_btn = (Button) row.findViewById(R.id.accept_tag_btn);
						TextView tag_posted_textVw = (TextView) row.findViewById(R.id.tag_posted_textVw);
						final WebView tag_body_textVw = (WebView) row.findViewById(R.id.tag_body_textVw);
						final ImageView sender_imView = (ImageView) row.findViewById(R.id.sender_imView);
						ImageDownloader imageDownloader = new ImageDownloader();
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, sender_imView);
						} catch (Exception ex) {
							ex.getMessage();
						}
						// The profile tap sits on the same sender image that statuses 2 and 5
						// hide, so for those rows it cannot be reached.
						sender_imView.setTag(position);
						sender_imView.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								Intent gotoprofile = new Intent();
								gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
								Bundle bun = new Bundle();
								bun.putLong("touid", object_MessageBase_ChildTagShow.getFromwhichuserid());
								bun.putString("uname", object_MessageBase_ChildTagShow.getFromwhichusername());
								gotoprofile.putExtras(bun);
								startActivity(gotoprofile);
								AppData.arrLoadedActivity.add(MessageshowActivity.this);
							}
						});
						final ImageView user_imageView = (ImageView) row.findViewById(R.id.user_imageView);
						TextView time_textview = (TextView) row.findViewById(R.id.System_message_time);
						time_textview.setText(object_MessageBase_ChildTagShow.getTime());

						TextView send_message_textVw = (TextView) row.findViewById(R.id.send_message_textVw);

						// The tag status handling from here on matches type 0: 2 hides everything
						// and skips the rest, 5 is checked after the pending test.
						if (object_MessageBase_ChildTagShow.getTagstatus() == 2) {
							send_message_textVw.setText("This tag has been deleted");
							tag_posted_textVw.setVisibility(View.GONE);
							tag_body_textVw.setVisibility(View.GONE);
							delete_tag_btn.setVisibility(View.GONE);
							sender_imView.setVisibility(View.GONE);
							accept_tag_btn.setVisibility(View.GONE);
							send_message_textVw.setTextColor(getResources().getColor(R.color.red));
						} else {
							if (object_MessageBase_ChildTagShow.getTagstatus() == 0) {
								send_message_textVw.setText("You have sent a tag");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 1) {
								send_message_textVw.setText("You have sent an image tag");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 3) {
								send_message_textVw.setText("you have been tagged");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 4) {
								send_message_textVw.setText("your image have been tagged");
							}
							if (object_MessageBase_ChildTagShow.getTagpending() == 0) {
								accept_tag_btn.setVisibility(View.VISIBLE);
							} else {
								accept_tag_btn.setVisibility(View.GONE);
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 5) {
								send_message_textVw.setText("This image tag has been deleted");
								send_message_textVw.setTextColor(getResources().getColor(R.color.red));
								tag_posted_textVw.setVisibility(View.GONE);
								tag_body_textVw.setVisibility(View.GONE);
								delete_tag_btn.setVisibility(View.GONE);
								sender_imView.setVisibility(View.GONE);
								accept_tag_btn.setVisibility(View.GONE);

							}
							if (object_MessageBase_ChildTagShow.getFromwhichuserid() == object_MessageBase_ChildTagShow
									.getToUserID() && object_MessageBase_ChildTagShow.getTagpending() == 0) {
								tag_posted_textVw.setText(object_MessageBase_ChildTagShow.getTagdetails() + " "
										+ object_MessageBase_ChildTagShow.getTagsendername() + " "
										+ "The following tag is pending approval by" + " "
										+ object_MessageBase_ChildTagShow.getToName());
							} else {
								tag_posted_textVw.setText(object_MessageBase_ChildTagShow.getTagdetails() + " "
										+ object_MessageBase_ChildTagShow.getTagsendername());
							}
							tag_body_textVw.getSettings().setSupportZoom(false);

							// Same marker conversion and asset base URL as in type 0; the order of
							// the three replacements is what turns each marker pair into a
							// complete img tag.
							String summary = CreateHTMLMessage(object_MessageBase_ChildTagShow).replace("||", "<br />")
									.replace("[img]", "<img src=\"").replace("[/img]", "\"/>");

							tag_body_textVw.loadDataWithBaseURL("file:///android_asset/",
									StringUtility.getContentWithoutSpecialChar(summary), "text/html", "utf-8", null);

							if (object_MessageBase_ChildTagShow.getTagstatus() == 1) {
								view_inage_btn.setVisibility(View.VISIBLE);
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 4) {
								view_inage_btn.setVisibility(View.VISIBLE);
							}

							view_inage_btn.setOnClickListener(new Button.OnClickListener() {

								@Override
								public void onClick(final View v) {
									Dialog imagedilog = new Dialog(MessageshowActivity.this);
									imagedilog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									imagedilog.setContentView(R.layout.dialogimage_view);
									ImageView dialogimage = (ImageView) imagedilog.findViewById(R.id.dialogimage);
									imagedilog.setCanceledOnTouchOutside(true);
									dialogimage.setOnClickListener(new OnClickListener() {

										@Override
										public void onClick(final View v) {
											imagedilog.dismiss();
										}
									});
									dialogimage.setImageURI(Uri.parse(object_MessageBase_ChildTagShow.getTagimageurl()));
									ImageDownloader imgDownloader = new ImageDownloader();
									try {
										imgDownloader.download(object_MessageBase_ChildTagShow.getTagimageurl(), dialogimage);
									} catch (Exception ex) {
										ex.getMessage();
									}
									imagedilog.show();

								}
							});
							delete_tag_btn.setTag(position);
							delete_tag_btn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(final View v) {
									int index = (Integer) v.getTag();
									final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
											.get(index);

									Deletetag_received(object_MessageBase_ChildTagShow);
								}

							});

							accept_tag_btn.setTag(position);
							accept_tag_btn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(final View v) {
									int index = (Integer) v.getTag();
									final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
											.get(index);

									Accepttag_received(object_MessageBase_ChildTagShow);
								}

							});
						}

					} else {

						// Plain inbox row for type 1, the same as type 0 except that the user name
						// is filled inside its own catch.
						row = inflater.inflate(R.layout.messageinboxshow, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout main = (RelativeLayout) row.findViewById(R.id.main);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							main.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							main.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							main.setBackgroundResource(R.color.white);
						}
						try {
							// a failure on the user name closes the loaded screens, the rest of the row is still filled
							try {
								TextView messageinboxshow_username = (TextView) row
										.findViewById(R.id.messageinboxshow_username);
								messageinboxshow_username.setText(object_MessageBase_ChildTagShow.getFromUserName());
							} catch (Exception e) {
								// Any Exception type is caught here, not only
								// Resources.NotFoundException, and this activity is added to the
								// list before the loop so it is finished too.
								AppData.arrLoadedActivity.add(MessageshowActivity.this);
								for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
									Activity myact = new Activity();
									myact = AppData.arrLoadedActivity.get(i);
									myact.finish();

								}
								e.printStackTrace();
							}
							TextView messageinboxshow_timeupdate = (TextView) row
									.findViewById(R.id.messageinboxshow_timeupdate);
							messageinboxshow_timeupdate.setText(object_MessageBase_ChildTagShow.getTime());

							int pic = (int) object_MessageBase_ChildTagShow.getOnlineStatus();
							image_tester = (ImageView) row.findViewById(R.id.messageinboxshow_imageicon);
							image_tester.setTag(position);
							if (pic == 1) {
								image_tester.setBackgroundResource(R.drawable.onlineicon);
							} else {
								image_tester.setBackgroundResource(R.drawable.online_roll);
							}
							ImageView messageinboxshow_imageView = (ImageView) row
									.findViewById(R.id.messageinboxshow_imageView);
							try {
								imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
										MessageshowActivity.this, messageinboxshow_imageView);
							} catch (Exception ex) {
								ex.getMessage();
							}
							messageinboxshow_imageView.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(final View v) {
									if (sendertypevalue == 0) {
										Intent gotoprofile = new Intent();
										gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
										Bundle bun = new Bundle();
										bun.putLong("touid", object_MessageBase_ChildTagShow.getFromUserID());
										bun.putString("uname", object_MessageBase_ChildTagShow.getFromUserName());
										gotoprofile.putExtras(bun);
										startActivity(gotoprofile);
										AppData.arrLoadedActivity.add(MessageshowActivity.this);
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}

						row.setFocusable(true);
						row.setClickable(true);
						row.setTag(position);
						row.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View arg0) {
								int index = (Integer) arg0.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								final Intent obj_intent = new Intent();
								final Bundle bun = new Bundle();
								bun.putSerializable("totalmessage", object_MessageBase_ChildTagShow);
								bun.putSerializable("totalmessageshow", obj_Message_Base);
								bun.putLong("fromuseridvalue", fromuserid);
								bun.putString("rplyname", Friendsname);
								obj_intent.setClass(getApplicationContext(), MessageFullMessageDisplay.class);
								obj_intent.putExtras(bun);
								startActivity(obj_intent);

								AppData.arrLoadedActivity.add(MessageshowActivity.this);

							}
						});
					}
				}

				catch (NotFoundException e) {
					// Same closing behaviour as the type 0 handler: add this activity, finish
					// everything listed, print the trace.
					AppData.arrLoadedActivity.add(MessageshowActivity.this);
					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
						Activity myact = new Activity();
						myact = AppData.arrLoadedActivity.get(i);
						myact.finish();

					}
					e.printStackTrace();
				}
			} else if (messagetype == 2) {
				// messagetype 2: the same row kinds and filling as type 0, with no profile taps on
				// system rows.
				try {
					if (Friendsname.equalsIgnoreCase("friend_request")) {

						// Friend request row for type 2: same layout, buttons and status handling
						// as in type 0.
						row = inflater.inflate(R.layout.system_message_friendrequestdemo, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout mainlayout = (RelativeLayout) row.findViewById(R.id.mainlayout);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							mainlayout.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							mainlayout.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							mainlayout.setBackgroundResource(R.color.white);
						}

						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_request");
						TextView Send_friend_request = (TextView) row.findViewById(R.id.Send_friend_request);
						Send_friend_request.setText(object_MessageBase_ChildTagShow.getFromwhichUsername()
								+ " has sent you a friend request");
						final TextView Accepted_friend_request = (TextView) row
								.findViewById(R.id.Accepted_friend_request);
						Button Ignore_friend_request = (Button) row.findViewById(R.id.Ignore_friend_request);
						Ignore_friend_request.setTag(position);
						Ignore_friend_request.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendIgnore(object_MessageBase_ChildTagShow);
							}

						});

						Button Accept_friend_request = (Button) row.findViewById(R.id.Accept_friend_request);
						Accept_friend_request.setTag(position);
						Accept_friend_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendAccept(object_MessageBase_ChildTagShow);
							}

						});

						Button Deny_friend_request = (Button) row.findViewById(R.id.Deny_friend_request);
						Deny_friend_request.setTag(position);
						Deny_friend_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								final int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								frienddeny(object_MessageBase_ChildTagShow);
							}

						});

						layout_buttons = (RelativeLayout) row.findViewById(R.id.layout_buttons);
						// As before, statuses 0 to 2 only change the result text, and only status
						// 3 changes which views are visible.
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 0) {
							Accepted_friend_request.setText("Friend Request has been accepted");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 1) {
							Accepted_friend_request.setText("Friend Request has been denied");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 2) {
							Accepted_friend_request.setText("Friend Request has been ignored");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 3) {
							layout_buttons.setVisibility(View.VISIBLE);
							Accepted_friend_request.setVisibility(View.GONE);
						}
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_friend_request);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ext) {
							ext.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						Accepted_friend_request.setTextColor(getResources().getColor(R.color.red));
					} else if (Friendsname.equalsIgnoreCase("friend_declined")) {
						// The three rows sharing the declined/accepted/removed layout are filled
						// here exactly as in type 0, body double pipes becoming line breaks.
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_declined");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ext) {
							ext.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("friend_accepted")) {
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_accepted");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("friend_removed")) {
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_removed");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);

						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("friend_deleted")) {

						// friend_deleted again inflates its layout with nothing filled.
						row = inflater.inflate(R.layout.system_message_friend_request, parent, false);
					} else if (Friendsname.equalsIgnoreCase("name_changed")) {
						// Name change row for type 2: label chosen by name change status 1 or 0,
						// click passed to friendnamechanged, sender image without a tap action.
						row = inflater.inflate(R.layout.system_message_name_changed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddnamechanged = (RelativeLayout) row.findViewById(R.id.frienddnamechanged);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddnamechanged.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddnamechanged.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddnamechanged.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Name_changed");

						TextView Invitation = (TextView) row.findViewById(R.id.Invitation);
						Invitation.setText("Your friend " + object_MessageBase_ChildTagShow.getUsersOldname()
								+ "has change his username to " + object_MessageBase_ChildTagShow.getUsersNewname());
						Invitation.setTextColor(getResources().getColor(R.color.red));
						TextView System_message_commend = (TextView) row.findViewById(R.id.System_message_commend);
						System_message_commend.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

						// Each name_changed row built here replaces the button held in the shared
						// field.
						System_message_image_request = (Button) row.findViewById(R.id.System_message_image_request);
						if (object_MessageBase_ChildTagShow.getNamechangestatus() == 1) {
							System_message_image_request.setText("Turn Off Name Changed Notification");
						} else if (object_MessageBase_ChildTagShow.getNamechangestatus() == 0) {
							System_message_image_request.setText("Turn On Name Changed Notification");
						}
						System_message_image_request.setTag(position);
						System_message_image_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View arg0) {
								int index = (Integer) arg0.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendnamechanged(object_MessageBase_ChildTagShow);
							}
						});
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);

					} else if (Friendsname.equalsIgnoreCase("Weldetec_update")) {

						// Shared update layout: title, body with double pipes as line breaks, and
						// time.
						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Weldetec_update");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("confess_comment")) {

						// confess_comment: body into Message_body, sender image loaded, no tap on
						// the image in this type.
						row = inflater.inflate(R.layout.system_message_confess_comment, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conneemment = (RelativeLayout) row.findViewById(R.id.conneemment);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conneemment.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conneemment.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conneemment.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("confess_comment");
						TextView System_message_block_post_status = (TextView) row.findViewById(R.id.Message_body);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}

						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("blog_comment")) {

						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("blog_comment");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("circle_invite")) {
						// Circle invite row for type 2, filled the same way as type 0.
						row = inflater.inflate(R.layout.system_message_circle_invite, parent, false);

						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout invitew = (RelativeLayout) row.findViewById(R.id.invitew);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							invitew.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							invitew.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							invitew.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("circle_invite");

						Button View_circle_invite = (Button) row.findViewById(R.id.View_circle_invite);
						View_circle_invite.setOnClickListener(new Button.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Intent ye = new Intent();
								ye.setClass(MessageshowActivity.this, notinappactivity.class);
								startActivity(ye);

							}
						});
						TextView Commend_circle_invite = (TextView) row.findViewById(R.id.Commend_circle_invite);

						Reply_circle_invite = (TextView) row.findViewById(R.id.Reply_circle_invite);

						TextView User_name_circle_invite = (TextView) row.findViewById(R.id.User_name_circle_invite);

						TextView Circle_member_circle_invite = (TextView) row.findViewById(R.id.Circle_member_circle_invite);

						TextView Circle_description_circle_invite = (TextView) row.findViewById(R.id.Circle_description_circle_invite);

						TextView Message_body_circle_invite = (TextView) row.findViewById(R.id.Message_body_circle_invite);

						ImageView User_image_circle_invite = (ImageView) row.findViewById(R.id.User_image_circle_invite);

						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);

						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						// Status 1 hides the detail views, 0 fills the invitation, anything else
						// leaves only the title set.
						if (object_MessageBase_ChildTagShow.getCircleStatus() == 1) {
							Commend_circle_invite.setText("Circle has been deleted");
							Reply_circle_invite.setVisibility(View.GONE);
							User_name_circle_invite.setVisibility(View.GONE);
							Circle_member_circle_invite.setVisibility(View.GONE);
							Circle_description_circle_invite.setVisibility(View.GONE);
							Message_body_circle_invite.setVisibility(View.GONE);
							User_image_circle_invite.setVisibility(View.GONE);
							View_circle_invite.setVisibility(View.GONE);
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

						} else if (object_MessageBase_ChildTagShow.getCircleStatus() == 0) {

							Commend_circle_invite.setText("You have an invitation to join a circle!");
							if (object_MessageBase_ChildTagShow.getUserstatusinCircle() == 1) {
								Reply_circle_invite.setText("You are currently a member of this group");
							}
							if (object_MessageBase_ChildTagShow.getUserstatusinCircle() == 0) {
								Reply_circle_invite.setText("Not currently a member");
							}
							Reply_circle_invite.setTextColor(getResources().getColor(R.color.red));
							User_name_circle_invite.setText("Admin wants you to join a circle he/she is a part of.");
							Circle_member_circle_invite.setText(object_MessageBase_ChildTagShow.getNoofmembersincircle()
									+ " Mebmers are currently in this circle");

							try {
								imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
										MessageshowActivity.this, User_image_circle_invite);
							} catch (Exception e) {
								e.getMessage();
							}
							Message_body_circle_invite.setText(object_MessageBase_ChildTagShow.getCircleDescription());
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						}
					} else if (Friendsname.equalsIgnoreCase("circle_deleted")) {
						// Circle deleted row with the whole fill inside a catch of Exception, as
						// in type 0.
						row = inflater.inflate(R.layout.system_message_circle_delete, parent, false);

						try {
							MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
									.get(position);
							RelativeLayout lay_layout = (RelativeLayout) row.findViewById(R.id.lay_layout);
							if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
								lay_layout.setBackgroundResource(R.drawable.roundedcorner);
							} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
								lay_layout.setBackgroundResource(R.drawable.rounded_corner_bottom);
							} else {
								lay_layout.setBackgroundResource(R.color.white);
							}
							ImageView user_imageView = (ImageView) row.findViewById(R.id.user_imageView);
							TextView userName_textViw = (TextView) row.findViewById(R.id.userName_textViw);
							userName_textViw.setText("circle_delete");
							TextView send_message_textVw = (TextView) row.findViewById(R.id.send_message_textVw);
							send_message_textVw.setText("The circle " + object_MessageBase_ChildTagShow.getCirclename()
									+ " has been deleted");
							TextView time_deletionTv = (TextView) row.findViewById(R.id.time_deletionTv);
							TextView time_delition_TextView = (TextView) row.findViewById(R.id.time_delition_TextView);
							time_delition_TextView.setText(object_MessageBase_ChildTagShow.getTimeofdeletion());
							time_delition_TextView.setTextColor(getResources().getColor(R.color.red));
							TextView resion_of_TextV = (TextView) row.findViewById(R.id.resion_of_TextV);
							TextView reason_textView = (TextView) row.findViewById(R.id.reason_textView);
							reason_textView.setText(object_MessageBase_ChildTagShow.getReasonforDeletion());
							final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (Friendsname.equalsIgnoreCase("Weldetec_Welcome")) {

						// Welcome rows share the update layout and fill only title, body and time.
						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Weldetec_Welcome");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("urban_expert")) {
						// Urban expert row for type 2, same content and button as type 0.
						row = inflater.inflate(R.layout.system_message_urban_expert, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout imaexpart = (RelativeLayout) row.findViewById(R.id.imaexpart);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							imaexpart.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							imaexpart.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							imaexpart.setBackgroundResource(R.color.white);
						}
						ImageView User_image_circle_invite = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_circle_invite);
						} catch (Exception e) {
							e.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Urban_expert");
						TextView System_message_Ask_Question = (TextView) row
								.findViewById(R.id.System_message_Ask_Question);
						System_message_Ask_Question.setText("Ask an Urban Expert!");
						Button System_message_view_answer = (Button) row.findViewById(R.id.System_message_view_answer);
						System_message_view_answer.setOnClickListener(new Button.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Intent hr = new Intent();
								hr.setClass(MessageshowActivity.this, notinappactivity.class);
								startActivity(hr);

							}
						});
						TextView System_message_question = (TextView) row.findViewById(R.id.System_message_question);
						System_message_question.setText("In " + object_MessageBase_ChildTagShow.getQuestionAsked()
								+ " - " + object_MessageBase_ChildTagShow.getQuestionansweredby()
								+ " has posted an answer to this question . Please review their answer");
						System_message_question.setTextColor(getResources().getColor(R.color.red));
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("tag_received")) {

						// Tag row for type 2, filled the same way as type 0.
						row = inflater.inflate(R.layout.system_message_tag_recived, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout layout_bodyyyx = (RelativeLayout) row.findViewById(R.id.layout_bodyyyx);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							layout_bodyyyx.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							layout_bodyyyx.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							layout_bodyyyx.setBackgroundResource(R.color.white);
						}

						TextView userName_textViw = (TextView) row.findViewById(R.id.userName_textViw);
						userName_textViw.setText("Tag_received");

						Button view_inage_btn = (Button) row.findViewById(R.id.view_inage_btn);
						Button delete_tag_btn = (Button) row.findViewById(R.id.delete_tag_btn);
						Button accept_tag_btn = (Button) row.findViewById(R.id.accept_tag_btn);
						TextView tag_posted_textVw = (TextView) row.findViewById(R.id.tag_posted_textVw);
						final WebView tag_body_textVw = (WebView) row.findViewById(R.id.tag_body_textVw);
						final ImageView sender_imView = (ImageView) row.findViewById(R.id.sender_imView);
						// As in type 0, the sender image is set from the parsed address before the
						// loader is asked for the same address.
						sender_imView.setImageURI(Uri.parse(object_MessageBase_ChildTagShow.getSenderImage()));
						ImageDownloader imageDownloader = new ImageDownloader();
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, sender_imView);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView user_imageView = (ImageView) row.findViewById(R.id.user_imageView);
						TextView time_textview = (TextView) row.findViewById(R.id.System_message_time);
						time_textview.setText(object_MessageBase_ChildTagShow.getTime());

						TextView send_message_textVw = (TextView) row.findViewById(R.id.send_message_textVw);

						// Status 2 hides the tag parts and skips the body and all listeners.
						if (object_MessageBase_ChildTagShow.getTagstatus() == 2) {
							send_message_textVw.setText("This tag has been deleted");
							tag_posted_textVw.setVisibility(View.GONE);
							tag_body_textVw.setVisibility(View.GONE);
							delete_tag_btn.setVisibility(View.GONE);
							sender_imView.setVisibility(View.GONE);
							accept_tag_btn.setVisibility(View.GONE);
							send_message_textVw.setTextColor(getResources().getColor(R.color.red));
						} else {
							if (object_MessageBase_ChildTagShow.getTagstatus() == 0) {
								send_message_textVw.setText("You have sent a tag");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 1) {
								send_message_textVw.setText("You have sent an image tag");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 3) {
								send_message_textVw.setText("you have been tagged");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 4) {
								send_message_textVw.setText("your image have been tagged");
							}
							if (object_MessageBase_ChildTagShow.getTagpending() == 0) {
								accept_tag_btn.setVisibility(View.VISIBLE);
							} else {
								accept_tag_btn.setVisibility(View.GONE);
							}
							// Status 5 is tested after the pending check, so it hides the accept
							// button whatever the pending value was.
							if (object_MessageBase_ChildTagShow.getTagstatus() == 5) {
								send_message_textVw.setText("This image tag has been deleted");
								send_message_textVw.setTextColor(getResources().getColor(R.color.red));
								tag_posted_textVw.setVisibility(View.GONE);
								tag_body_textVw.setVisibility(View.GONE);
								delete_tag_btn.setVisibility(View.GONE);
								sender_imView.setVisibility(View.GONE);
								accept_tag_btn.setVisibility(View.GONE);

							}
							if (object_MessageBase_ChildTagShow.getFromwhichuserid() == object_MessageBase_ChildTagShow
									.getToUserID() && object_MessageBase_ChildTagShow.getTagpending() == 0) {
								tag_posted_textVw.setText(object_MessageBase_ChildTagShow.getTagdetails() + " "
										+ object_MessageBase_ChildTagShow.getTagsendername() + " "
										+ "The following tag is pending approval by" + " "
										+ object_MessageBase_ChildTagShow.getToName());
							} else {
								tag_posted_textVw.setText(object_MessageBase_ChildTagShow.getTagdetails() + " "
										+ object_MessageBase_ChildTagShow.getTagsendername());
							}
							tag_body_textVw.getSettings().setSupportZoom(false);

							// Same marker conversion as type 0: double pipes become line breaks
							// and each [img]address[/img] pair becomes an img tag for that
							// address.
							String summary = CreateHTMLMessage(object_MessageBase_ChildTagShow).replace("||", "<br />")
									.replace("[img]", "<img src=\"").replace("[/img]", "\"/>");

							tag_body_textVw.loadDataWithBaseURL("file:///android_asset/",
									StringUtility.getContentWithoutSpecialChar(summary), "text/html", "utf-8", null);

							if (object_MessageBase_ChildTagShow.getTagstatus() == 1) {
								view_inage_btn.setVisibility(View.VISIBLE);
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 4) {
								view_inage_btn.setVisibility(View.VISIBLE);
							}

							// Same image dialog as type 0: no title, closes on outside tap or
							// image tap, image set from the address and then downloaded.
							view_inage_btn.setOnClickListener(new Button.OnClickListener() {

								@Override
								public void onClick(final View v) {
									Dialog imagedilog = new Dialog(MessageshowActivity.this);
									imagedilog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									imagedilog.setContentView(R.layout.dialogimage_view);
									ImageView dialogimage = (ImageView) imagedilog.findViewById(R.id.dialogimage);
									imagedilog.setCanceledOnTouchOutside(true);
									dialogimage.setOnClickListener(new OnClickListener() {

										@Override
										public void onClick(final View v) {
											imagedilog.dismiss();
										}
									});
									dialogimage.setImageURI(Uri.parse(object_MessageBase_ChildTagShow.getTagimageurl()));
									ImageDownloader imgDownloader = new ImageDownloader();
									try {
										imgDownloader.download(object_MessageBase_ChildTagShow.getTagimageurl(), dialogimage);
									} catch (Exception ex) {
										ex.getMessage();
									}
									imagedilog.show();

								}
							});
							delete_tag_btn.setTag(position);
							delete_tag_btn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(final View v) {
									int index = (Integer) v.getTag();
									final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
											.get(index);

									Deletetag_received(object_MessageBase_ChildTagShow);
								}

							});

							accept_tag_btn.setTag(position);
							accept_tag_btn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(final View v) {
									int index = (Integer) v.getTag();
									final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
											.get(index);

									Accepttag_received(object_MessageBase_ChildTagShow);
								}

							});
						}

					} else {

						// Plain inbox row for type 2, the same as type 0.
						row = inflater.inflate(R.layout.messageinboxshow, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout main = (RelativeLayout) row.findViewById(R.id.main);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							main.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							main.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							main.setBackgroundResource(R.color.white);
						}
						try {
							TextView messageinboxshow_username = (TextView) row
									.findViewById(R.id.messageinboxshow_username);
							messageinboxshow_username.setText(object_MessageBase_ChildTagShow.getFromUserName());
							TextView messageinboxshow_timeupdate = (TextView) row
									.findViewById(R.id.messageinboxshow_timeupdate);
							messageinboxshow_timeupdate.setText(object_MessageBase_ChildTagShow.getTime());

							// Only a status of exactly 1 after the int cast selects onlineicon.
							int pic = (int) object_MessageBase_ChildTagShow.getOnlineStatus();
							image_tester = (ImageView) row.findViewById(R.id.messageinboxshow_imageicon);
							image_tester.setTag(position);
							if (pic == 1) {
								image_tester.setBackgroundResource(R.drawable.onlineicon);
							} else {
								image_tester.setBackgroundResource(R.drawable.online_roll);
							}
							ImageView messageinboxshow_imageView = (ImageView) row
									.findViewById(R.id.messageinboxshow_imageView);
							try {
								imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
										MessageshowActivity.this, messageinboxshow_imageView);
							} catch (Exception ex) {
								ex.getMessage();
							}
							messageinboxshow_imageView.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(final View v) {
									if (sendertypevalue == 0) {
										Intent gotoprofile = new Intent();
										gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
										Bundle bun = new Bundle();
										bun.putLong("touid", object_MessageBase_ChildTagShow.getFromUserID());
										bun.putString("uname", object_MessageBase_ChildTagShow.getFromUserName());
										gotoprofile.putExtras(bun);
										startActivity(gotoprofile);
										AppData.arrLoadedActivity.add(MessageshowActivity.this);
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}

						row.setFocusable(true);
						row.setClickable(true);
						row.setTag(position);
						// The row tap opens MessageFullMessageDisplay with the same four extras as
						// in type 0.
						row.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View arg0) {
								int index = (Integer) arg0.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								final Intent obj_intent = new Intent();
								final Bundle bun = new Bundle();
								bun.putSerializable("totalmessage", object_MessageBase_ChildTagShow);
								bun.putSerializable("totalmessageshow", obj_Message_Base);
								bun.putLong("fromuseridvalue", fromuserid);
								bun.putString("rplyname", Friendsname);
								obj_intent.setClass(getApplicationContext(), MessageFullMessageDisplay.class);
								obj_intent.putExtras(bun);
								startActivity(obj_intent);
								AppData.arrLoadedActivity.add(MessageshowActivity.this);
							}
						});
					}
				}

				catch (NotFoundException e) {
					// Same closing behaviour as the type 0 handler.
					AppData.arrLoadedActivity.add(MessageshowActivity.this);
					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
						Activity myact = new Activity();
						myact = AppData.arrLoadedActivity.get(i);
						myact.finish();

					}
					e.printStackTrace();
				}
			} else if (messagetype == 3) {
				// messagetype 3: again the type 0 rows, with no profile taps on system rows; only
				// this branch's NotFoundException handler differs.
				try {
					if (Friendsname.equalsIgnoreCase("friend_request")) {

						row = inflater.inflate(R.layout.system_message_friendrequestdemo, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout mainlayout = (RelativeLayout) row.findViewById(R.id.mainlayout);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							mainlayout.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							mainlayout.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							mainlayout.setBackgroundResource(R.color.white);
						}

						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_request");
						TextView Send_friend_request = (TextView) row.findViewById(R.id.Send_friend_request);
						Send_friend_request.setText(object_MessageBase_ChildTagShow.getFromwhichUsername()
								+ " has sent you a friend request");
						final TextView Accepted_friend_request = (TextView) row
								.findViewById(R.id.Accepted_friend_request);
						Button Ignore_friend_request = (Button) row.findViewById(R.id.Ignore_friend_request);
						Ignore_friend_request.setTag(position);
						Ignore_friend_request.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendIgnore(object_MessageBase_ChildTagShow);
							}

						});

						Button Accept_friend_request = (Button) row.findViewById(R.id.Accept_friend_request);
						Accept_friend_request.setTag(position);
						Accept_friend_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendAccept(object_MessageBase_ChildTagShow);
							}

						});

						Button Deny_friend_request = (Button) row.findViewById(R.id.Deny_friend_request);
						Deny_friend_request.setTag(position);
						Deny_friend_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								final int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								frienddeny(object_MessageBase_ChildTagShow);
							}

						});

						layout_buttons = (RelativeLayout) row.findViewById(R.id.layout_buttons);
						// Friend request status handling as in type 0: 0, 1 and 2 set result text,
						// 3 shows the buttons and hides the result line.
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 0) {
							Accepted_friend_request.setText("Friend Request has been accepted");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 1) {
							Accepted_friend_request.setText("Friend Request has been denied");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 2) {
							Accepted_friend_request.setText("Friend Request has been ignored");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 3) {
							layout_buttons.setVisibility(View.VISIBLE);
							Accepted_friend_request.setVisibility(View.GONE);
						}
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_friend_request);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						Accepted_friend_request.setTextColor(getResources().getColor(R.color.red));
					} else if (Friendsname.equalsIgnoreCase("friend_declined")) {
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_declined");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ext) {
							ext.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("friend_accepted")) {
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_accepted");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("friend_removed")) {
						// friend_removed shares the declined/accepted layout and differs only in
						// the title text.
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_removed");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);

						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("friend_deleted")) {

						// friend_deleted is inflated with nothing filled.
						row = inflater.inflate(R.layout.system_message_friend_request, parent, false);
					} else if (Friendsname.equalsIgnoreCase("name_changed")) {
						// Name change row for type 3, the same as type 0, including the
						// reassignment of the shared button field.
						row = inflater.inflate(R.layout.system_message_name_changed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddnamechanged = (RelativeLayout) row.findViewById(R.id.frienddnamechanged);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddnamechanged.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddnamechanged.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddnamechanged.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Name_changed");

						TextView Invitation = (TextView) row.findViewById(R.id.Invitation);
						Invitation.setText("Your friend " + object_MessageBase_ChildTagShow.getUsersOldname()
								+ "has change his username to " + object_MessageBase_ChildTagShow.getUsersNewname());
						Invitation.setTextColor(getResources().getColor(R.color.red));
						TextView System_message_commend = (TextView) row.findViewById(R.id.System_message_commend);
						System_message_commend.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

						System_message_image_request = (Button) row.findViewById(R.id.System_message_image_request);
						if (object_MessageBase_ChildTagShow.getNamechangestatus() == 1) {
							System_message_image_request.setText("Turn Off Name Changed Notification");
						} else if (object_MessageBase_ChildTagShow.getNamechangestatus() == 0) {
							System_message_image_request.setText("Turn On Name Changed Notification");
						}
						System_message_image_request.setTag(position);
						System_message_image_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View arg0) {
								int index = (Integer) arg0.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendnamechanged(object_MessageBase_ChildTagShow);
							}
						});
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);

					} else if (Friendsname.equalsIgnoreCase("Weldetec_update")) {

						// Shared update layout: title, body and time only.
						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Weldetec_update");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("confess_comment")) {

						// confess_comment with its own layout, body in Message_body and the sender
						// image loaded.
						row = inflater.inflate(R.layout.system_message_confess_comment, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conneemment = (RelativeLayout) row.findViewById(R.id.conneemment);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conneemment.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conneemment.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conneemment.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("confess_comment");
						TextView System_message_block_post_status = (TextView) row.findViewById(R.id.Message_body);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}

						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("blog_comment")) {

						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("blog_comment");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("circle_invite")) {
						// Circle invite row for type 3, the same as type 0.
						row = inflater.inflate(R.layout.system_message_circle_invite, parent, false);

						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout invitew = (RelativeLayout) row.findViewById(R.id.invitew);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							invitew.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							invitew.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							invitew.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("circle_invite");

						Button View_circle_invite = (Button) row.findViewById(R.id.View_circle_invite);
						View_circle_invite.setOnClickListener(new Button.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Intent ye = new Intent();
								ye.setClass(MessageshowActivity.this, notinappactivity.class);
								startActivity(ye);

							}
						});
						TextView Commend_circle_invite = (TextView) row.findViewById(R.id.Commend_circle_invite);

						Reply_circle_invite = (TextView) row.findViewById(R.id.Reply_circle_invite);

						TextView User_name_circle_invite = (TextView) row.findViewById(R.id.User_name_circle_invite);

						TextView Circle_member_circle_invite = (TextView) row.findViewById(R.id.Circle_member_circle_invite);

						TextView Circle_description_circle_invite = (TextView) row.findViewById(R.id.Circle_description_circle_invite);

						TextView Message_body_circle_invite = (TextView) row.findViewById(R.id.Message_body_circle_invite);

						ImageView User_image_circle_invite = (ImageView) row.findViewById(R.id.User_image_circle_invite);

						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);

						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						if (object_MessageBase_ChildTagShow.getCircleStatus() == 1) {
							Commend_circle_invite.setText("Circle has been deleted");
							Reply_circle_invite.setVisibility(View.GONE);
							User_name_circle_invite.setVisibility(View.GONE);
							Circle_member_circle_invite.setVisibility(View.GONE);
							Circle_description_circle_invite.setVisibility(View.GONE);
							Message_body_circle_invite.setVisibility(View.GONE);
							User_image_circle_invite.setVisibility(View.GONE);
							View_circle_invite.setVisibility(View.GONE);
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

						} else if (object_MessageBase_ChildTagShow.getCircleStatus() == 0) {

							Commend_circle_invite.setText("You have an invitation to join a circle!");
							if (object_MessageBase_ChildTagShow.getUserstatusinCircle() == 1) {
								Reply_circle_invite.setText("You are currently a member of this group");
							}
							if (object_MessageBase_ChildTagShow.getUserstatusinCircle() == 0) {
								Reply_circle_invite.setText("Not currently a member");
							}
							Reply_circle_invite.setTextColor(getResources().getColor(R.color.red));
							User_name_circle_invite.setText("Admin wants you to join a circle he/she is a part of.");
							Circle_member_circle_invite.setText(object_MessageBase_ChildTagShow.getNoofmembersincircle()
									+ " Mebmers are currently in this circle");

							try {
								imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
										MessageshowActivity.this, User_image_circle_invite);
							} catch (Exception e) {
								e.getMessage();
							}
							Message_body_circle_invite.setText(object_MessageBase_ChildTagShow.getCircleDescription());
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						}
					} else if (Friendsname.equalsIgnoreCase("circle_deleted")) {
						// Circle deleted row with the whole fill inside a catch of Exception.
						row = inflater.inflate(R.layout.system_message_circle_delete, parent, false);

						try {
							MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
									.get(position);
							RelativeLayout lay_layout = (RelativeLayout) row.findViewById(R.id.lay_layout);
							if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
								lay_layout.setBackgroundResource(R.drawable.roundedcorner);
							} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
								lay_layout.setBackgroundResource(R.drawable.rounded_corner_bottom);
							} else {
								lay_layout.setBackgroundResource(R.color.white);
							}
							ImageView user_imageView = (ImageView) row.findViewById(R.id.user_imageView);
							TextView userName_textViw = (TextView) row.findViewById(R.id.userName_textViw);
							userName_textViw.setText("circle_delete");
							TextView send_message_textVw = (TextView) row.findViewById(R.id.send_message_textVw);
							send_message_textVw.setText("The circle " + object_MessageBase_ChildTagShow.getCirclename()
									+ " has been deleted");
							TextView time_deletionTv = (TextView) row.findViewById(R.id.time_deletionTv);
							TextView time_delition_TextView = (TextView) row.findViewById(R.id.time_delition_TextView);
							time_delition_TextView.setText(object_MessageBase_ChildTagShow.getTimeofdeletion());
							time_delition_TextView.setTextColor(getResources().getColor(R.color.red));
							TextView resion_of_TextV = (TextView) row.findViewById(R.id.resion_of_TextV);
							TextView reason_textView = (TextView) row.findViewById(R.id.reason_textView);
							reason_textView.setText(object_MessageBase_ChildTagShow.getReasonforDeletion());
							final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (Friendsname.equalsIgnoreCase("Weldetec_Welcome")) {

						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Weldetec_Welcome");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("urban_expert")) {
						// Urban expert row for type 3; the view-answer button opens
						// notinappactivity without row data.
						row = inflater.inflate(R.layout.system_message_urban_expert, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout imaexpart = (RelativeLayout) row.findViewById(R.id.imaexpart);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							imaexpart.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							imaexpart.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							imaexpart.setBackgroundResource(R.color.white);
						}
						ImageView User_image_circle_invite = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_circle_invite);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Urban_expert");
						TextView System_message_Ask_Question = (TextView) row
								.findViewById(R.id.System_message_Ask_Question);
						System_message_Ask_Question.setText("Ask an Urban Expert!");
						Button System_message_view_answer = (Button) row.findViewById(R.id.System_message_view_answer);
						System_message_view_answer.setOnClickListener(new Button.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Intent hr = new Intent();
								hr.setClass(MessageshowActivity.this, notinappactivity.class);
								startActivity(hr);

							}
						});
						TextView System_message_question = (TextView) row.findViewById(R.id.System_message_question);
						System_message_question.setText("In " + object_MessageBase_ChildTagShow.getQuestionAsked()
								+ " - " + object_MessageBase_ChildTagShow.getQuestionansweredby()
								+ " has posted an answer to this question . Please review their answer");
						System_message_question.setTextColor(getResources().getColor(R.color.red));
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("tag_received")) {

						// Tag row for type 3, the same as type 0.
						row = inflater.inflate(R.layout.system_message_tag_recived, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout layout_bodyyyx = (RelativeLayout) row.findViewById(R.id.layout_bodyyyx);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							layout_bodyyyx.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							layout_bodyyyx.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							layout_bodyyyx.setBackgroundResource(R.color.white);
						}

						TextView userName_textViw = (TextView) row.findViewById(R.id.userName_textViw);
						userName_textViw.setText("Tag_received");

						Button view_inage_btn = (Button) row.findViewById(R.id.view_inage_btn);
						Button delete_tag_btn = (Button) row.findViewById(R.id.delete_tag_btn);
						Button accept_tag_btn = (Button) row.findViewById(R.id.accept_tag_btn);
						TextView tag_posted_textVw = (TextView) row.findViewById(R.id.tag_posted_textVw);
						final WebView tag_body_textVw = (WebView) row.findViewById(R.id.tag_body_textVw);
						final ImageView sender_imView = (ImageView) row.findViewById(R.id.sender_imView);
						sender_imView.setImageURI(Uri.parse(object_MessageBase_ChildTagShow.getSenderImage()));
						ImageDownloader imageDownloader = new ImageDownloader();
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, sender_imView);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView user_imageView = (ImageView) row.findViewById(R.id.user_imageView);
						TextView time_textview = (TextView) row.findViewById(R.id.System_message_time);
						time_textview.setText(object_MessageBase_ChildTagShow.getTime());

						TextView send_message_textVw = (TextView) row.findViewById(R.id.send_message_textVw);

						// Status 2 hides the tag parts and skips the body and all listeners.
						if (object_MessageBase_ChildTagShow.getTagstatus() == 2) {
							send_message_textVw.setText("This tag has been deleted");
							tag_posted_textVw.setVisibility(View.GONE);
							tag_body_textVw.setVisibility(View.GONE);
							delete_tag_btn.setVisibility(View.GONE);
							sender_imView.setVisibility(View.GONE);
							accept_tag_btn.setVisibility(View.GONE);
							send_message_textVw.setTextColor(getResources().getColor(R.color.red));
						} else {
							if (object_MessageBase_ChildTagShow.getTagstatus() == 0) {
								send_message_textVw.setText("You have sent a tag");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 1) {
								send_message_textVw.setText("You have sent an image tag");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 3) {
								send_message_textVw.setText("you have been tagged");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 4) {
								send_message_textVw.setText("your image have been tagged");
							}
							if (object_MessageBase_ChildTagShow.getTagpending() == 0) {
								accept_tag_btn.setVisibility(View.VISIBLE);
							} else {
								accept_tag_btn.setVisibility(View.GONE);
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 5) {
								send_message_textVw.setText("This image tag has been deleted");
								send_message_textVw.setTextColor(getResources().getColor(R.color.red));
								tag_posted_textVw.setVisibility(View.GONE);
								tag_body_textVw.setVisibility(View.GONE);
								delete_tag_btn.setVisibility(View.GONE);
								sender_imView.setVisibility(View.GONE);
								accept_tag_btn.setVisibility(View.GONE);

							}
							if (object_MessageBase_ChildTagShow.getFromwhichuserid() == object_MessageBase_ChildTagShow
									.getToUserID() && object_MessageBase_ChildTagShow.getTagpending() == 0) {
								tag_posted_textVw.setText(object_MessageBase_ChildTagShow.getTagdetails() + " "
										+ object_MessageBase_ChildTagShow.getTagsendername() + " "
										+ "The following tag is pending approval by" + " "
										+ object_MessageBase_ChildTagShow.getToName());
							} else {
								tag_posted_textVw.setText(object_MessageBase_ChildTagShow.getTagdetails() + " "
										+ object_MessageBase_ChildTagShow.getTagsendername());
							}
							tag_body_textVw.getSettings().setSupportZoom(false);

							// Same marker conversion and asset base URL as type 0.
							String summary = CreateHTMLMessage(object_MessageBase_ChildTagShow).replace("||", "<br />")
									.replace("[img]", "<img src=\"").replace("[/img]", "\"/>");

							tag_body_textVw.loadDataWithBaseURL("file:///android_asset/",
									StringUtility.getContentWithoutSpecialChar(summary), "text/html", "utf-8", null);

							if (object_MessageBase_ChildTagShow.getTagstatus() == 1) {
								view_inage_btn.setVisibility(View.VISIBLE);
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 4) {
								view_inage_btn.setVisibility(View.VISIBLE);
							}

							view_inage_btn.setOnClickListener(new Button.OnClickListener() {

								@Override
								public void onClick(final View v) {
									Dialog imagedilog = new Dialog(MessageshowActivity.this);
									imagedilog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									imagedilog.setContentView(R.layout.dialogimage_view);
									ImageView dialogimage = (ImageView) imagedilog.findViewById(R.id.dialogimage);
									imagedilog.setCanceledOnTouchOutside(true);
									dialogimage.setOnClickListener(new OnClickListener() {

										@Override
										public void onClick(final View v) {
											imagedilog.dismiss();
										}
									});
									dialogimage.setImageURI(Uri.parse(object_MessageBase_ChildTagShow.getTagimageurl()));
									ImageDownloader imgDownloader = new ImageDownloader();
									try {
										imgDownloader.download(object_MessageBase_ChildTagShow.getTagimageurl(), dialogimage);
									} catch (Exception ex) {
										ex.getMessage();
									}
									imagedilog.show();

								}
							});
							delete_tag_btn.setTag(position);
							delete_tag_btn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(final View v) {
									int index = (Integer) v.getTag();
									final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
											.get(index);

									Deletetag_received(object_MessageBase_ChildTagShow);
								}

							});

							accept_tag_btn.setTag(position);
							accept_tag_btn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(final View v) {
									int index = (Integer) v.getTag();
									final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
											.get(index);

									Accepttag_received(object_MessageBase_ChildTagShow);
								}

							});
						}

					} else {

						// Plain inbox row for type 3, the same as type 0.
						row = inflater.inflate(R.layout.messageinboxshow, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout main = (RelativeLayout) row.findViewById(R.id.main);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							main.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							main.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							main.setBackgroundResource(R.color.white);
						}
						try {
							TextView messageinboxshow_username = (TextView) row
									.findViewById(R.id.messageinboxshow_username);
							messageinboxshow_username.setText(object_MessageBase_ChildTagShow.getFromUserName());
							TextView messageinboxshow_timeupdate = (TextView) row
									.findViewById(R.id.messageinboxshow_timeupdate);
							messageinboxshow_timeupdate.setText(object_MessageBase_ChildTagShow.getTime());

							int pic = (int) object_MessageBase_ChildTagShow.getOnlineStatus();
							image_tester = (ImageView) row.findViewById(R.id.messageinboxshow_imageicon);
							image_tester.setTag(position);
							if (pic == 1) {
								image_tester.setBackgroundResource(R.drawable.onlineicon);
							} else {
								image_tester.setBackgroundResource(R.drawable.online_roll);
							}
							ImageView messageinboxshow_imageView = (ImageView) row
									.findViewById(R.id.messageinboxshow_imageView);
							try {
								imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
										MessageshowActivity.this, messageinboxshow_imageView);
							} catch (Exception ex) {
								ex.getMessage();
							}
							messageinboxshow_imageView.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(final View v) {
									if (sendertypevalue == 0) {
										Intent gotoprofile = new Intent();
										gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
										Bundle bun = new Bundle();
										bun.putLong("touid", object_MessageBase_ChildTagShow.getFromUserID());
										bun.putString("uname", object_MessageBase_ChildTagShow.getFromUserName());
										gotoprofile.putExtras(bun);
										startActivity(gotoprofile);
										AppData.arrLoadedActivity.add(MessageshowActivity.this);
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}

						row.setFocusable(true);
						row.setClickable(true);
						row.setTag(position);
						row.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View arg0) {
								int index = (Integer) arg0.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								final Intent obj_intent = new Intent();
								final Bundle bun = new Bundle();
								bun.putSerializable("totalmessage", object_MessageBase_ChildTagShow);
								bun.putSerializable("totalmessageshow", obj_Message_Base);
								bun.putLong("fromuseridvalue", fromuserid);
								bun.putString("rplyname", Friendsname);
								obj_intent.setClass(getApplicationContext(), MessageFullMessageDisplay.class);
								obj_intent.putExtras(bun);
								startActivity(obj_intent);

								AppData.arrLoadedActivity.add(MessageshowActivity.this);

							}
						});
					}
				}

				catch (NotFoundException e) {
					// This handler finishes the listed activities without first adding this one,
					// so this activity is finished here only if an earlier screen start had
					// already put it in the list.
					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
						Activity myact = new Activity();
						myact = AppData.arrLoadedActivity.get(i);
						myact.finish();

					}
					e.printStackTrace();
				}
			} else if (messagetype == 4) {
				// messagetype 4, the last branch: again the type 0 rows with no profile taps on
				// system rows.
				try {
					if (Friendsname.equalsIgnoreCase("friend_request")) {

						row = inflater.inflate(R.layout.system_message_friendrequestdemo, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout mainlayout = (RelativeLayout) row.findViewById(R.id.mainlayout);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							mainlayout.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							mainlayout.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							mainlayout.setBackgroundResource(R.color.white);
						}

						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_request");
						TextView Send_friend_request = (TextView) row.findViewById(R.id.Send_friend_request);
						Send_friend_request.setText(object_MessageBase_ChildTagShow.getFromwhichUsername()
								+ " has sent you a friend request");
						final TextView Accepted_friend_request = (TextView) row
								.findViewById(R.id.Accepted_friend_request);
						Button Ignore_friend_request = (Button) row.findViewById(R.id.Ignore_friend_request);
						Ignore_friend_request.setTag(position);
						Ignore_friend_request.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendIgnore(object_MessageBase_ChildTagShow);
							}

						});

						Button Accept_friend_request = (Button) row.findViewById(R.id.Accept_friend_request);
						Accept_friend_request.setTag(position);
						Accept_friend_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendAccept(object_MessageBase_ChildTagShow);
							}

						});

						Button Deny_friend_request = (Button) row.findViewById(R.id.Deny_friend_request);
						Deny_friend_request.setTag(position);
						Deny_friend_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								final int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								frienddeny(object_MessageBase_ChildTagShow);
							}

						});

						layout_buttons = (RelativeLayout) row.findViewById(R.id.layout_buttons);
						// Friend request status handling as in type 0: 0, 1 and 2 set result text,
						// 3 shows the buttons.
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 0) {
							Accepted_friend_request.setText("Friend Request has been accepted");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 1) {
							Accepted_friend_request.setText("Friend Request has been denied");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 2) {
							Accepted_friend_request.setText("Friend Request has been ignored");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 3) {
							layout_buttons.setVisibility(View.VISIBLE);
							Accepted_friend_request.setVisibility(View.GONE);
						}
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_friend_request);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						Accepted_friend_request.setTextColor(getResources().getColor(R.color.red));
					} else if (Friendsname.equalsIgnoreCase("friend_declined")) {
						// The declined, accepted and removed rows share one layout and differ only
						// in the title.
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_declined");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("friend_accepted")) {
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_accepted");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("friend_removed")) {
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_removed");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);

						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("friend_deleted")) {

						// friend_deleted is inflated with nothing filled.
						row = inflater.inflate(R.layout.system_message_friend_request, parent, false);
					} else if (Friendsname.equalsIgnoreCase("name_changed")) {
						row = inflater.inflate(R.layout.system_message_name_changed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddnamechanged = (RelativeLayout) row.findViewById(R.id.frienddnamechanged);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddnamechanged.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddnamechanged.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddnamechanged.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Name_changed");

						TextView Invitation = (TextView) row.findViewById(R.id.Invitation);
						Invitation.setText("Your friend " + object_MessageBase_ChildTagShow.getUsersOldname()
								+ "has change his username to " + object_MessageBase_ChildTagShow.getUsersNewname());
						Invitation.setTextColor(getResources().getColor(R.color.red));
						TextView System_message_commend = (TextView) row.findViewById(R.id.System_message_commend);
						System_message_commend.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

						// Each name_changed row reassigns the shared button field; the label
						// follows status 1 or 0.
						System_message_image_request = (Button) row.findViewById(R.id.System_message_image_request);
						if (object_MessageBase_ChildTagShow.getNamechangestatus() == 1) {
							System_message_image_request.setText("Turn Off Name Changed Notification");
						} else if (object_MessageBase_ChildTagShow.getNamechangestatus() == 0) {
							System_message_image_request.setText("Turn On Name Changed Notification");
						}
						System_message_image_request.setTag(position);
						System_message_image_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View arg0) {
								int index = (Integer) arg0.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendnamechanged(object_MessageBase_ChildTagShow);
							}
						});
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);

					} else if (Friendsname.equalsIgnoreCase("Weldetec_update")) {

						// Shared update layout: title, body and time only.
						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Weldetec_update");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("confess_comment")) {

						// confess_comment with its own layout, body in Message_body and the sender
						// image loaded.
						row = inflater.inflate(R.layout.system_message_confess_comment, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conneemment = (RelativeLayout) row.findViewById(R.id.conneemment);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conneemment.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conneemment.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conneemment.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("confess_comment");
						TextView System_message_block_post_status = (TextView) row.findViewById(R.id.Message_body);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}

						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("blog_comment")) {

						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("blog_comment");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("circle_invite")) {
						// Circle invite row for type 4, the same as type 0.
						row = inflater.inflate(R.layout.system_message_circle_invite, parent, false);

						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout invitew = (RelativeLayout) row.findViewById(R.id.invitew);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							invitew.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							invitew.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							invitew.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("circle_invite");

						Button View_circle_invite = (Button) row.findViewById(R.id.View_circle_invite);
						View_circle_invite.setOnClickListener(new Button.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Intent ye = new Intent();
								ye.setClass(MessageshowActivity.this, notinappactivity.class);
								startActivity(ye);

							}
						});
						TextView Commend_circle_invite = (TextView) row.findViewById(R.id.Commend_circle_invite);

						Reply_circle_invite = (TextView) row.findViewById(R.id.Reply_circle_invite);

						TextView User_name_circle_invite = (TextView) row.findViewById(R.id.User_name_circle_invite);

						TextView Circle_member_circle_invite = (TextView) row.findViewById(R.id.Circle_member_circle_invite);

						TextView Circle_description_circle_invite = (TextView) row.findViewById(R.id.Circle_description_circle_invite);

						TextView Message_body_circle_invite = (TextView) row.findViewById(R.id.Message_body_circle_invite);

						ImageView User_image_circle_invite = (ImageView) row.findViewById(R.id.User_image_circle_invite);

						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);

						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						if (object_MessageBase_ChildTagShow.getCircleStatus() == 1) {
							Commend_circle_invite.setText("Circle has been deleted");
							Reply_circle_invite.setVisibility(View.GONE);
							User_name_circle_invite.setVisibility(View.GONE);
							Circle_member_circle_invite.setVisibility(View.GONE);
							Circle_description_circle_invite.setVisibility(View.GONE);
							Message_body_circle_invite.setVisibility(View.GONE);
							User_image_circle_invite.setVisibility(View.GONE);
							View_circle_invite.setVisibility(View.GONE);
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

						} else if (object_MessageBase_ChildTagShow.getCircleStatus() == 0) {

							Commend_circle_invite.setText("You have an invitation to join a circle!");
							if (object_MessageBase_ChildTagShow.getUserstatusinCircle() == 1) {
								Reply_circle_invite.setText("You are currently a member of this group");
							}
							if (object_MessageBase_ChildTagShow.getUserstatusinCircle() == 0) {
								Reply_circle_invite.setText("Not currently a member");
							}
							Reply_circle_invite.setTextColor(getResources().getColor(R.color.red));
							User_name_circle_invite.setText("Admin wants you to join a circle he/she is a part of.");
							Circle_member_circle_invite.setText(object_MessageBase_ChildTagShow.getNoofmembersincircle()
									+ " Mebmers are currently in this circle");

							try {
								imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
										MessageshowActivity.this, User_image_circle_invite);
							} catch (Exception e) {
								e.getMessage();
							}
							Message_body_circle_invite.setText(object_MessageBase_ChildTagShow.getCircleDescription());
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						}
					} else if (Friendsname.equalsIgnoreCase("circle_deleted")) {
						// Circle deleted row with the whole fill inside a catch of Exception.
						row = inflater.inflate(R.layout.system_message_circle_delete, parent, false);

						try {
							MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
									.get(position);
							RelativeLayout lay_layout = (RelativeLayout) row.findViewById(R.id.lay_layout);
							if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
								lay_layout.setBackgroundResource(R.drawable.roundedcorner);
							} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
								lay_layout.setBackgroundResource(R.drawable.rounded_corner_bottom);
							} else {
								lay_layout.setBackgroundResource(R.color.white);
							}
							ImageView user_imageView = (ImageView) row.findViewById(R.id.user_imageView);
							TextView userName_textViw = (TextView) row.findViewById(R.id.userName_textViw);
							userName_textViw.setText("circle_delete");
							TextView send_message_textVw = (TextView) row.findViewById(R.id.send_message_textVw);
							send_message_textVw.setText("The circle " + object_MessageBase_ChildTagShow.getCirclename()
									+ " has been deleted");
							TextView time_deletionTv = (TextView) row.findViewById(R.id.time_deletionTv);
							TextView time_delition_TextView = (TextView) row.findViewById(R.id.time_delition_TextView);
							time_delition_TextView.setText(object_MessageBase_ChildTagShow.getTimeofdeletion());
							time_delition_TextView.setTextColor(getResources().getColor(R.color.red));
							TextView resion_of_TextV = (TextView) row.findViewById(R.id.resion_of_TextV);
							TextView reason_textView = (TextView) row.findViewById(R.id.reason_textView);
							reason_textView.setText(object_MessageBase_ChildTagShow.getReasonforDeletion());
							final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (Friendsname.equalsIgnoreCase("Weldetec_Welcome")) {

						// Welcome rows share the update layout and fill only title, body and time.
						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Weldetec_Welcome");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("urban_expert")) {
						// Urban expert row for type 4, the same as type 0.
						row = inflater.inflate(R.layout.system_message_urban_expert, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout imaexpart = (RelativeLayout) row.findViewById(R.id.imaexpart);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							imaexpart.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							imaexpart.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							imaexpart.setBackgroundResource(R.color.white);
						}
						ImageView User_image_circle_invite = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_circle_invite);
						} catch (Exception e) {
							e.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Urban_expert");
						TextView System_message_Ask_Question = (TextView) row
								.findViewById(R.id.System_message_Ask_Question);
						System_message_Ask_Question.setText("Ask an Urban Expert!");
						Button System_message_view_answer = (Button) row.findViewById(R.id.System_message_view_answer);
						System_message_view_answer.setOnClickListener(new Button.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Intent hr = new Intent();
								hr.setClass(MessageshowActivity.this, notinappactivity.class);
								startActivity(hr);

							}
						});
						TextView System_message_question = (TextView) row.findViewById(R.id.System_message_question);
						System_message_question.setText("In " + object_MessageBase_ChildTagShow.getQuestionAsked()
								+ " - " + object_MessageBase_ChildTagShow.getQuestionansweredby()
								+ " has posted an answer to this question . Please review their answer");
						System_message_question.setTextColor(getResources().getColor(R.color.red));
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("tag_received")) {

						// Tag row for type 4, the same as type 0.
						row = inflater.inflate(R.layout.system_message_tag_recived, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout layout_bodyyyx = (RelativeLayout) row.findViewById(R.id.layout_bodyyyx);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							layout_bodyyyx.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							layout_bodyyyx.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							layout_bodyyyx.setBackgroundResource(R.color.white);
						}

						TextView userName_textViw = (TextView) row.findViewById(R.id.userName_textViw);
						userName_textViw.setText("Tag_received");

						Button view_inage_btn = (Button) row.findViewById(R.id.view_inage_btn);
						Button delete_tag_btn = (Button) row.findViewById(R.id.delete_tag_btn);
						Button accept_tag_btn = (Button) row.findViewById(R.id.accept_tag_btn);
						TextView tag_posted_textVw = (TextView) row.findViewById(R.id.tag_posted_textVw);
						final WebView tag_body_textVw = (WebView) row.findViewById(R.id.tag_body_textVw);
						final ImageView sender_imView = (ImageView) row.findViewById(R.id.sender_imView);
						sender_imView.setImageURI(Uri.parse(object_MessageBase_ChildTagShow.getSenderImage()));
						ImageDownloader imageDownloader = new ImageDownloader();
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, sender_imView);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView user_imageView = (ImageView) row.findViewById(R.id.user_imageView);
						TextView time_textview = (TextView) row.findViewById(R.id.System_message_time);
						time_textview.setText(object_MessageBase_ChildTagShow.getTime());

						TextView send_message_textVw = (TextView) row.findViewById(R.id.send_message_textVw);

						if (object_MessageBase_ChildTagShow.getTagstatus() == 2) {
							send_message_textVw.setText("This tag has been deleted");
							tag_posted_textVw.setVisibility(View.GONE);
							tag_body_textVw.setVisibility(View.GONE);
							delete_tag_btn.setVisibility(View.GONE);
							sender_imView.setVisibility(View.GONE);
							accept_tag_btn.setVisibility(View.GONE);
							send_message_textVw.setTextColor(getResources().getColor(R.color.red));
						} else {
							if (object_MessageBase_ChildTagShow.getTagstatus() == 0) {
								send_message_textVw.setText("You have sent a tag");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 1) {
								send_message_textVw.setText("You have sent an image tag");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 3) {
								send_message_textVw.setText("you have been tagged");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 4) {
								send_message_textVw.setText("your image have been tagged");
							}
							if (object_MessageBase_ChildTagShow.getTagpending() == 0) {
								accept_tag_btn.setVisibility(View.VISIBLE);
							} else {
								accept_tag_btn.setVisibility(View.GONE);
							}
							// Status 5 is tested after the pending check, so it hides the accept
							// button whatever the pending value.
							if (object_MessageBase_ChildTagShow.getTagstatus() == 5) {
								send_message_textVw.setText("This image tag has been deleted");
								send_message_textVw.setTextColor(getResources().getColor(R.color.red));
								tag_posted_textVw.setVisibility(View.GONE);
								tag_body_textVw.setVisibility(View.GONE);
								delete_tag_btn.setVisibility(View.GONE);
								sender_imView.setVisibility(View.GONE);
								accept_tag_btn.setVisibility(View.GONE);

							}
							if (object_MessageBase_ChildTagShow.getFromwhichuserid() == object_MessageBase_ChildTagShow
									.getToUserID() && object_MessageBase_ChildTagShow.getTagpending() == 0) {
								tag_posted_textVw.setText(object_MessageBase_ChildTagShow.getTagdetails() + " "
										+ object_MessageBase_ChildTagShow.getTagsendername() + " "
										+ "The following tag is pending approval by" + " "
										+ object_MessageBase_ChildTagShow.getToName());
							} else {
								tag_posted_textVw.setText(object_MessageBase_ChildTagShow.getTagdetails() + " "
										+ object_MessageBase_ChildTagShow.getTagsendername());
							}
							tag_body_textVw.getSettings().setSupportZoom(false);

							// Same marker conversion and asset base URL as type 0.
							String summary = CreateHTMLMessage(object_MessageBase_ChildTagShow).replace("||", "<br />")
									.replace("[img]", "<img src=\"").replace("[/img]", "\"/>");

							tag_body_textVw.loadDataWithBaseURL("file:///android_asset/",
									StringUtility.getContentWithoutSpecialChar(summary), "text/html", "utf-8", null);

							if (object_MessageBase_ChildTagShow.getTagstatus() == 1) {
								view_inage_btn.setVisibility(View.VISIBLE);
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 4) {
								view_inage_btn.setVisibility(View.VISIBLE);
							}

							// Same image dialog as type 0, built new on each tap.
							view_inage_btn.setOnClickListener(new Button.OnClickListener() {

								@Override
								public void onClick(final View v) {
									Dialog imagedilog = new Dialog(MessageshowActivity.this);
									imagedilog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									imagedilog.setContentView(R.layout.dialogimage_view);
									ImageView dialogimage = (ImageView) imagedilog.findViewById(R.id.dialogimage);
									imagedilog.setCanceledOnTouchOutside(true);
									dialogimage.setOnClickListener(new OnClickListener() {

										@Override
										public void onClick(final View v) {
											imagedilog.dismiss();
										}
									});
									dialogimage.setImageURI(Uri.parse(object_MessageBase_ChildTagShow.getTagimageurl()));
									ImageDownloader imgDownloader = new ImageDownloader();
									try {
										imgDownloader.download(object_MessageBase_ChildTagShow.getTagimageurl(), dialogimage);
									} catch (Exception ex) {
										ex.getMessage();
									}
									imagedilog.show();

								}
							});
							delete_tag_btn.setTag(position);
							delete_tag_btn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(final View v) {
									int index = (Integer) v.getTag();
									final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
											.get(index);

									Deletetag_received(object_MessageBase_ChildTagShow);
								}

							});

							accept_tag_btn.setTag(position);
							accept_tag_btn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(final View v) {
									int index = (Integer) v.getTag();
									final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
											.get(index);

									Accepttag_received(object_MessageBase_ChildTagShow);
								}

							});
						}

					} else {

						// Plain inbox row for type 4, the same as type 0.
						row = inflater.inflate(R.layout.messageinboxshow, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout main = (RelativeLayout) row.findViewById(R.id.main);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							main.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							main.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							main.setBackgroundResource(R.color.white);
						}
						try {
							TextView messageinboxshow_username = (TextView) row
									.findViewById(R.id.messageinboxshow_username);
							messageinboxshow_username.setText(object_MessageBase_ChildTagShow.getFromUserName());
							TextView messageinboxshow_timeupdate = (TextView) row
									.findViewById(R.id.messageinboxshow_timeupdate);
							messageinboxshow_timeupdate.setText(object_MessageBase_ChildTagShow.getTime());

							int pic = (int) object_MessageBase_ChildTagShow.getOnlineStatus();
							image_tester = (ImageView) row.findViewById(R.id.messageinboxshow_imageicon);
							image_tester.setTag(position);
							if (pic == 1) {
								image_tester.setBackgroundResource(R.drawable.onlineicon);
							} else {
								image_tester.setBackgroundResource(R.drawable.online_roll);
							}
							ImageView messageinboxshow_imageView = (ImageView) row
									.findViewById(R.id.messageinboxshow_imageView);
							try {
								imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
										MessageshowActivity.this, messageinboxshow_imageView);
							} catch (Exception ex) {
								ex.getMessage();
							}
							messageinboxshow_imageView.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(final View v) {
									if (sendertypevalue == 0) {
										Intent gotoprofile = new Intent();
										gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
										Bundle bun = new Bundle();
										bun.putLong("touid", object_MessageBase_ChildTagShow.getFromUserID());
										bun.putString("uname", object_MessageBase_ChildTagShow.getFromUserName());
										gotoprofile.putExtras(bun);
										startActivity(gotoprofile);
										AppData.arrLoadedActivity.add(MessageshowActivity.this);
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}

						row.setFocusable(true);
						row.setClickable(true);
						row.setTag(position);
						// The row tap opens MessageFullMessageDisplay with the same four extras as
						// in type 0.
						row.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View arg0) {
								int index = (Integer) arg0.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								final Intent obj_intent = new Intent();
								final Bundle bun = new Bundle();
								bun.putSerializable("totalmessage", object_MessageBase_ChildTagShow);
								bun.putSerializable("totalmessageshow", obj_Message_Base);
								bun.putLong("fromuseridvalue", fromuserid);
								bun.putString("rplyname", Friendsname);
								obj_intent.setClass(getApplicationContext(), MessageFullMessageDisplay.class);
								obj_intent.putExtras(bun);
								startActivity(obj_intent);

								AppData.arrLoadedActivity.add(MessageshowActivity.this);

							}
						});
					}
				}

				catch (NotFoundException e) {
					// Same closing behaviour as the type 0 handler: add this activity, finish
					// everything listed, print the trace.
					AppData.arrLoadedActivity.add(MessageshowActivity.this);
					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
						Activity myact = new Activity();
						myact = AppData.arrLoadedActivity.get(i);
						myact.finish();

					}
					e.printStackTrace();
				}
			}
			// Null when messagetype is outside 0 to 4, or when a branch's inflate threw the caught
			// NotFoundException before a row was assigned.
			return row;
		}

	}

}
