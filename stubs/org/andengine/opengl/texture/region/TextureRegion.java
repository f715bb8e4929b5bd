// Stand-in for AndEngine's TextureRegion, made from an image in the assets. Nothing is drawn
// here, so only the image's size is read.
package org.andengine.opengl.texture.region;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class TextureRegion implements ITextureRegion
{
	private final float mWidth, mHeight;

	public TextureRegion(Context pContext, String pAssetPath) throws IOException
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath))
		{
			BitmapFactory.decodeStream(in, null, options);
		}
		mWidth = options.outWidth;
		mHeight = options.outHeight;
	}

	@Override
	public float getWidth()
	{
		return mWidth;
	}

	@Override
	public float getHeight()
	{
		return mHeight;
	}
}
