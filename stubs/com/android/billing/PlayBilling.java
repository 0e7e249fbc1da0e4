// Stand-in for Google Play's in-app billing, which cannot be had here: it logs the SKU and answers unpaid.
package com.android.billing;

import android.util.Log;

public class PlayBilling {
	// Only tests set it: purchases then answer paid
	public static boolean paid;

	// Whether the purchase of the SKU is paid
	public static boolean purchase(String sku) {
		Log.i("PlayBilling", "purchase asked for " + sku);
		return paid;
	}
}
