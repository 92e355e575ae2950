/*
 * Wraps a single Bitmap so it can be passed along and read back.
 */
package cn.im8848.watermark;

import android.graphics.Bitmap;

public class LoadedImage {
	Bitmap mBitmap;
	
	public LoadedImage(Bitmap bitmap){
		mBitmap = bitmap;
	}
	
	public Bitmap getBitmap(){
		return mBitmap;
	}

}
