/*
 * Launcher activity that chooses which prompt ActionFragment shows and adds that fragment once.
 * onCreate stores a "context" extra on the launching intent before the fragment is added: 2 when
 * the keyboard is already enabled, 1 otherwise. An extra already present is left as it is.
 */
package com.gmail.cjpthoughts.arabickeyboard;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

/**
 * The launcher screen: shows ActionFragment, which asks the user to enable the keyboard or, once
 * it is enabled, to select it.
 */
public class MainActivity extends FragmentActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		Intent intent = getIntent();
		if (!intent.hasExtra("context"))
		{
			intent.putExtra("context", isKeyboardEnabled() ? 2 : 1);
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		if (savedInstanceState == null)
		{
			// Only on a fresh start; after recreation the fragment manager restores the fragment,
			// and adding it again would stack a second one.
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new ActionFragment()).commit();
		}
	}

	private boolean isKeyboardEnabled()
	{
		String enabled = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ENABLED_INPUT_METHODS);
		// The setting is null when unset; the trailing slash stops a package whose name only
		// starts with ours from matching.
		return enabled != null && enabled.contains(getPackageName() + "/");
	}
}
