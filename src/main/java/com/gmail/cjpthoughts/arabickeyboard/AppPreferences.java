/*
 * Wraps a private SharedPreferences file with getters and setters for a stored version code, an ad
 * flag and a purchase timestamp, and derives the whole days elapsed since that timestamp. One
 * editor is created in the constructor and reused by every setter.
 */
package com.gmail.cjpthoughts.arabickeyboard;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class AppPreferences
{
	SharedPreferences sharedPreferences;

	SharedPreferences.Editor editor;

	public static final String MyPREFERENCES = "MyPrefsArabicKeyboard";

	AppPreferences(Context context)
	{
		sharedPreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();

	}

	public int GetVersionCode()
	{
		return sharedPreferences.getInt("VersionCode", 0);
	}

	public void SetVersionCode(int verCode)
	{
		editor.putInt("VersionCode", verCode);
		editor.commit();
		editor.apply();
	}

	public boolean GetShowAds()
	{
		// Ads count as shown unless the stored value is exactly 5, so a missing key, read as 0,
		// means ads are shown.
		return !(sharedPreferences.getInt("ShowAds", 0) == 5);
	}

	public void SetShowAds(boolean value)
	{
		if (value)
		{
			editor.putInt("ShowAds", 0);
			editor.commit();
			editor.apply();
		}
		else
		{
			editor.putInt("ShowAds", 5);
			editor.commit();
			editor.apply();
		}
	}

	public long GetPurchaseDate()
	{
		return sharedPreferences.getLong("PurchaseTime", 0);
	}

	public void SetPurchaseDate(long value)
	{
		editor.putLong("PurchaseTime", value);
		editor.commit();
		editor.apply();
	}
	
	public int GetElapsedTime()
	{
		long longPurchaseTime = sharedPreferences.getLong("PurchaseTime", 0);
		Calendar purchasedDate = Calendar.getInstance();
		purchasedDate.setTimeInMillis(longPurchaseTime);
		Calendar today = Calendar.getInstance();

		// Gives whole days since the stored time, cut toward zero by the int cast: a 36-hour gap
		// is 129,600,000 ms / 86,400,000 = 1.5, giving 1. With no stored time the base is 0 ms, so
		// the count runs from the epoch.
		long diff = today.getTimeInMillis() - purchasedDate.getTimeInMillis(); // result
																				// in
																				// millis

		return (int) (diff / (double) (1000 * 60 * 60 * 24));

	}
	
}
