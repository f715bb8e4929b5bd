// Stand-in for MoPub's banner view, which is not rebuilt: an empty view that loads no ad.
package com.mopub.mobileads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class MoPubView extends View
{
	public MoPubView(Context pContext)
	{
		super(pContext);
		Log.i("MoPub", "banner: no ad in this stand-in");
	}
}
