/*
 * Shows one image per entry of the list returned by a Smiley instance's getAdd_smiley(), decoding
 * each image from an asset file named by that entry. getView inflates a fresh row on every call
 * and loads the entry's small image. The row whose position equals the static selectedPosition is
 * resized to 100x100, given the styled background read in the constructor, and shown with its
 * large image instead. A message listener can be stored and read back through the accessor pair.
 */
package com.weldetec.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weldetec.BaseObject.Smiley_setget;
import com.weldetec.Constant.onNotifySmileyMessage;
import com.weldetec.R;
import com.weldetec.Smiley;

import java.io.IOException;
import java.io.InputStream;

public class SmileyAdapter extends BaseAdapter {
	/**
	 * Static, so every adapter instance compares rows against the same index, read anew on each
	 * getView call.
	 */
	public static int selectedPosition;
	private Context context;
	private ImageView ivsmiley;
	Smiley objSmiley = new Smiley();
	Bitmap bmp;
	
	int mGalleryItemBackground;
	
	public SmileyAdapter(Context context) {
		this.context = context;
		// Takes attribute index 0 of the Gallery1 styleable as a resource id, or 0 when it is
		// unset. Recycling the TypedArray afterwards releases it.
		TypedArray typedArray = context.obtainStyledAttributes(R.styleable.Gallery1);
        mGalleryItemBackground = typedArray.getResourceId(0, 0);
        typedArray.recycle();
	}

	@Override
	public int getCount() {
		return objSmiley.getAdd_smiley().size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View viewRow = inflater.inflate(R.layout.smiley, null);
		ivsmiley = (ImageView) viewRow.findViewById(R.id.ivsmiley);
		// Stores the position on the image so code that holds only the view can tell which entry
		// it shows.
		ivsmiley.setTag(Integer.valueOf(position));
		try {
			bmp = decodeAsset((objSmiley.getAdd_smiley().get(position))
									.getSmiley_img().toString());
			ivsmiley.setImageBitmap(bmp);
			
			
			if (position == selectedPosition) {

				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(100, 100);

				ivsmiley.setLayoutParams(layoutParams);
		        ivsmiley.setBackgroundResource(mGalleryItemBackground);
		        
		        // the selected smiley is shown with its large image
		        bmp = decodeAsset(objSmiley.getAdd_smiley().get(position).getSmiley_largeimg().toString());
		        ivsmiley.setImageBitmap(bmp);
			}
			
		} catch (IOException ex) {
			// A missing asset still returns the row, either without an image or, for the selected
			// row, with the small image.
			ex.printStackTrace();
		}

		return viewRow;

	}

	private Bitmap decodeAsset(String name) throws IOException {
		// The stream is closed in finally, so it is released even when decoding throws.
		InputStream in = this.context.getAssets().open(name);
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}

	private onNotifySmileyMessage m_onNotifySmileyMessage;

	public void setM_onNotifySmileyMessage(
			onNotifySmileyMessage m_onNotifySmileyMessage) {
		this.m_onNotifySmileyMessage = m_onNotifySmileyMessage;
	}

	public onNotifySmileyMessage getM_onNotifySmileyMessage() {
		return m_onNotifySmileyMessage;
	}


}
