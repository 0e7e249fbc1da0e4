/*
 * Stores the most recently chosen SKU in one static field, and each call overwrites it.
 */
package com.evsara.vegasslotfree;

/**
 * Keeps what the session is doing.
 */
public class SessionManager {

	// SKU of the purchase under way
	static	String	skuToBePurchased;

	public static void setSKUToBePurchased(String sku) {
		skuToBePurchased	=	sku;
	}
}
