// Stand-in for the PollFish survey service, which is not rebuilt: shows no survey, logs the call.
package com.pollfish.main;

import android.util.Log;

public class PollFish
{
	public static void show()
	{
		Log.i("PollFish", "show: no survey in this stand-in");
	}
}
