/*
 * Robolectric tests of AppPreferences: the ads flag starts true, and a false value reaches a new
 * instance; elapsed time is counted in whole days.
 */
package com.gmail.cjpthoughts.arabickeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest
{
	private final AppPreferences preferences = new AppPreferences(
			RuntimeEnvironment.getApplication());

	@Test
	public void adsShowUntilTurnedOff()
	{
		assertTrue(preferences.GetShowAds());
		preferences.SetShowAds(false);
		// A new instance reads the stored value, so this checks the flag is persisted, not only
		// held in the object.
		assertFalse(new AppPreferences(RuntimeEnvironment.getApplication()).GetShowAds());
	}

	@Test
	public void elapsedTimeCountsWholeDays()
	{
		// 36 hours is 1.5 days, and the expected 1 shows the days are cut down, not rounded.
		preferences.SetPurchaseDate(System.currentTimeMillis() - 36L * 60 * 60 * 1000);
		assertEquals(1, preferences.GetElapsedTime());
	}
}
