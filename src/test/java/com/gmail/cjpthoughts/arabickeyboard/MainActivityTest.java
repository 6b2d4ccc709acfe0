/*
 * Launches MainActivity under Robolectric and checks the prompt and button that ActionFragment
 * shows in each keyboard state. With no enabled input methods, the heading asks to enable the
 * keyboard and the button opens the system input method settings. Once the secure setting lists
 * this package, heading and button ask to select instead, and the click starts no activity. A
 * launching intent that already carries the "context" extra keeps it, whatever the setting says.
 */
package com.gmail.cjpthoughts.arabickeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private static MainActivity launch(Intent intent)
	{
		// setup runs the activity through resume, so onCreate and the fragment transaction have
		// finished before any view is looked up.
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	private static String heading(MainActivity activity)
	{
		return ((TextView) activity.findViewById(R.id.textView_heading)).getText().toString();
	}

	@Test
	public void launcherAsksToEnableAndOpensInputSettings()
	{
		MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));
		assertEquals("Enable Arabic Keyboard to use it", heading(activity));

		activity.findViewById(R.id.button_Body).performClick();
		assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS,
				shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void enabledKeyboardIsSelectedThroughThePicker()
	{
		// Writing the secure setting directly makes isKeyboardEnabled find the package followed by
		// a slash.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ENABLED_INPUT_METHODS,
				"com.gmail.cjpthoughts.arabickeyboard/.ArabicKeyboardService");
		MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));
		Button button = activity.findViewById(R.id.button_Body);
		assertEquals("Select Arabic Keyboard to use it", heading(activity));
		assertEquals("Select", button.getText().toString());

		button.performClick();
		// Unlike the enable button, this click starts no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());

		// An extra given by the launching intent is kept.
		assertEquals("Enable Arabic Keyboard to use it",
				heading(launch(new Intent().putExtra("context", 1))));
	}
}
