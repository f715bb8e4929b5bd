// Stand-in for AndEngine's ScreenGrabber. No renderer runs here: a grab hands back a blank
// bitmap of the size asked.
package org.andengine.entity.util;

import android.graphics.Bitmap;

import org.andengine.entity.Entity;

public class ScreenGrabber extends Entity
{
	public ScreenGrabber()
	{
		super(0, 0, 0, 0);
	}

	public void grab(int pX, int pY, int pWidth, int pHeight, IScreenGrabberCallback pScreenGrabberCallback)
	{
		pScreenGrabberCallback.onScreenGrabbed(Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_8888));
	}

	public interface IScreenGrabberCallback
	{
		void onScreenGrabbed(Bitmap pBitmap);

		void onScreenGrabFailed(Exception pException);
	}
}
