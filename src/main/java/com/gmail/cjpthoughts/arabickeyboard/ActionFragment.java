/*
 * Shows a one-step setup screen that asks the user either to enable this input method or to select
 * it. The step depends on an integer extra named "context" on the hosting activity's intent.
 * onCreateView inflates the layout, reads that extra, and fills in the heading and button for the
 * step. It then wires the button to either the system input method settings screen or the input
 * method picker.
 */
package com.gmail.cjpthoughts.arabickeyboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ActionFragment extends Fragment
{
	private static final String ENABLE = "Enable";
	private static final String SELECT = "Select";
	private static final String SYMBOLS = "Symbols";
	private static final String VOWELS = "Vowels";
	private static final String SREE = "Sree";
	private static final String SREEFINALE = "Sreefinal";
	private static final String SRI = "Sri";
	private static final String NEXT = "Next";

	TextView textViewHeading;
	ImageView imageViewImage;
	Button buttonBody;
	/**
	 * Defaults to 1, so an intent without the extra shows the enable step; any value other than 1
	 * or 2 leaves the heading and button as the layout defines them.
	 */
	int context = 1; // 1 = enable the keyboard, 2 = select the keyboard

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		final View rootView = inflater.inflate(R.layout.fragment_action,
				container, false);

		// The step comes from the hosting activity's intent rather than from fragment arguments,
		// so every fragment in that activity sees the same value.
		Intent intent = getActivity().getIntent();
		if (intent.hasExtra("context"))
		{
			context = intent.getIntExtra("context", 1);
		}

		textViewHeading = rootView.findViewById(R.id.textView_heading);
		imageViewImage = rootView.findViewById(R.id.image_Body);
		buttonBody = rootView.findViewById(R.id.button_Body);

		switch (context)
		{
			case 1:
				textViewHeading.setText("Enable Arabic Keyboard to use it");
				buttonBody.setText(ENABLE);
				// The tag mirrors the label, but the click handler below compares the visible
				// text, so changing the label text also changes which action runs.
				buttonBody.setTag(ENABLE);
				buttonBody.setVisibility(View.VISIBLE);
				break;
			case 2:
				textViewHeading.setText("Select Arabic Keyboard to use it");
				buttonBody.setText(SELECT);
				buttonBody.setTag(SELECT);
				buttonBody.setVisibility(View.VISIBLE);
				break;
		}

		buttonBody.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Dispatch is by case-insensitive label text: "Enable" opens the system input
				// method settings, "Select" opens the picker, and any other text does nothing.
				Button button = (Button) v;
				if (button.getText().toString().equalsIgnoreCase(ENABLE))
				{
					Intent intent = new Intent(
							Settings.ACTION_INPUT_METHOD_SETTINGS);
					startActivity(intent);
				}
				else if (button.getText().toString().equalsIgnoreCase(SELECT))
				{
					InputMethodManager imeManager = (InputMethodManager) getActivity()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imeManager.showInputMethodPicker();
				}
			}
		});

		return rootView;
	}
}
