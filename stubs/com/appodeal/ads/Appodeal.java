// Stand-in for the Appodeal ad service, which is not rebuilt: shows no ad, logs the call.
package com.appodeal.ads;

import android.app.Activity;
import android.util.Log;

public class Appodeal
{
	public static void show(Activity pActivity, int pAdTypes)
	{
		Log.i("Appodeal", "show " + pAdTypes + ": no ad in this stand-in");
	}
}
