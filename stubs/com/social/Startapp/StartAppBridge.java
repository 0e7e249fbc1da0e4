// Stand-in for the StartApp ad bridge, which cannot be had here: it shows no ads, it only logs.
package com.social.Startapp;

import android.util.Log;

public class StartAppBridge {
	public static void showMoreApps() {
		Log.i("StartAppBridge", "more-apps offer asked for");
	}
}
