/*
 * One card: its bitmap, a pair id shared with its twin, and whether it is temporarily shown or
 * already matched.
 */
package org.ap.pairs;

import android.graphics.Bitmap;

public class PictureData
{
	public PictureData(int picPairId)
	{
		_picturePairId=picPairId;
		Selected =false;
		Discovered = false;
	}
	public Bitmap _picture;
	public int _picturePairId;
	public Boolean Selected;
	public Boolean Discovered;
}
