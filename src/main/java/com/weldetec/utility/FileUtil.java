/*
 * Reads, writes and resizes JPEG images kept under external storage. getFile builds a folder from
 * a relative path and makes the file; saveImage decodes image bytes, rotates them by an
 * orientation code and writes a JPEG there, and loadImage reads the bytes back from the same
 * place. StoreByteImage shrinks an image and leaves the result in the shared static
 * alteredImageData.
 */
package com.weldetec.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
	/**
	 * Written by StoreByteImage; stays null until a call succeeds and is replaced by each later
	 * one.
	 */
	public static byte[] alteredImageData = null;
	
	/**
	 * Decodes at one sixteenth of each side and re-encodes as JPEG quality 75, e.g. 1600x1200
	 * becomes about 100x75; returns true whenever it returns normally.
	 */
	public static boolean StoreByteImage(byte[] originalImageData)
	{
		int sampleSize = 16;
		int quality = 75;
		try{
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = sampleSize;
			Bitmap myImage = BitmapFactory.decodeByteArray(originalImageData, 0, originalImageData.length,options);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			myImage.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			baos.flush();
			alteredImageData = baos.toByteArray();
			baos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e){
			e.printStackTrace();
		}
		return true;
	}
	
	/**
	 * Writes image as a JPEG at quality 95 to path/fileName under external storage; null image
	 * writes nothing, and any exception is printed, not thrown.
	 */
	public static void saveImage(String path, String fileName, byte[] image, int orientation)
	{
		Bitmap rotatedBMP = null;
		try{
			if (image != null) {
				File file= FileUtil.getFile(path, fileName);
				FileOutputStream fos = new FileOutputStream(file);
				try{
				Bitmap bitMap= BitmapFactory.decodeByteArray(image, 0,image.length);
				int w=bitMap.getWidth();
				int h=bitMap.getHeight();
				Matrix mtx = new Matrix();
				// Codes map 0 to 270, 1 to 0, 2 to 90 and 3 to 180 degrees; 90 and 270 swap the
				// sides, e.g. 640x480 becomes 480x640, and any other code leaves rotatedBMP null.
				if(orientation==0){
					mtx.postRotate(270);
					rotatedBMP = Bitmap.createBitmap(bitMap, 0, 0, w, h, mtx, true);
				}else if(orientation==1){
					mtx.postRotate(0);
					rotatedBMP = Bitmap.createBitmap(bitMap, 0, 0, w, h, mtx, true);
				}else if(orientation==2){
					mtx.postRotate(90);
					rotatedBMP = Bitmap.createBitmap(bitMap, 0, 0, w, h, mtx, true);
				}else if(orientation==3){
					mtx.postRotate(180);
					rotatedBMP = Bitmap.createBitmap(bitMap, 0, 0, w, h, mtx, true);
				}
				rotatedBMP.compress(Bitmap.CompressFormat.JPEG, 95, fos);
				}finally{
					// Closes the stream even when decoding or rotating fails, but the file made by
					// getFile remains.
					fos.close();
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Holds the result of the last filedelete call on this instance; false until then.
	 */
	boolean deleted = false;
	public void filedelete(String path)
	{
		File file = new File(path);
		deleted = file.delete();
	}
	
	/**
	 * Makes the folders under the external storage root and the file itself; both calls leave
	 * existing ones as they are, so an existing file is reused.
	 */
	public static File getFile(String path, String fileName) throws IOException
	{
		String sdcard = Environment.getExternalStorageDirectory().getPath();
		Log.i("FileUtilities", "Sd card path is " + sdcard);
		File dir = new File(sdcard + "/" + path);
		dir.mkdirs();

		Log.i("FileUtilities", "File name is " + fileName);
		File file = new File(dir, fileName);
		file.createNewFile();
		return file;
	}

	/**
	 * Returns the whole file as bytes, or null when it is missing or reading fails.
	 */
	public static byte[] loadImage(String path, String fileName)
	{
		String sdcard = Environment.getExternalStorageDirectory().getPath();
		Log.i("FileUtilities", "Sd card path is " + sdcard);
		File dir = new File(sdcard + "/" + path);
		dir.mkdirs();

		Log.i("FileUtilities", "File name is " + fileName);
		File file = new File(dir, fileName);
		byte[] bs = null;
		try{
			// Sizes the buffer from the file length, cast to int; a missing file gives 0 here,
			// then fails when opened.
			int imageLen = (int)file.length();
			bs = new byte[imageLen];
			FileInputStream fis = new FileInputStream(file);
			try{
				fis.read(bs);
			}catch (IOException e) {
				e.printStackTrace();
				bs = null;
			}finally{
				try{
					fis.close();
				}catch (IOException e) {
					e.printStackTrace();
				}
			}
		}catch(FileNotFoundException e){
			e.printStackTrace();
			bs = null;
		}		
		return bs;
	}
}
