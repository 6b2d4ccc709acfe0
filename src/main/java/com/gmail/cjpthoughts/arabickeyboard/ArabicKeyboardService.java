/*
 * Turns key presses from a KeyboardView into edits on the current input connection, switching
 * between the KeyboardConsonants and KeyboardSymbols layouts. onKey routes each code by state:
 * while symbols are shown it goes to onSymbolKey; otherwise a code that the letter keyboard marks
 * special replaces the character typed before it, and any other code goes to onLetterKey. Both
 * handlers share onEditKey for delete, enter and space. onCreateInputView must run before any key
 * arrives, since it creates the view and both keyboards that onKey reads.
 */
package com.gmail.cjpthoughts.arabickeyboard;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.InputConnection;

import java.util.Arrays;
import java.util.List;

/**
 * The input method: shows the letter keyboard, which offers each typed letter with its vowel
 * marks, and the two-page symbol keyboard.
 */
public class ArabicKeyboardService extends InputMethodService implements
		KeyboardView.OnKeyboardActionListener
{
	private KeyboardView keyboardView;
	private KeyboardConsonants keyboardConsonants;
	private KeyboardSymbols keyboardSymbols;
	/**
	 * True while the symbol keyboard is on the view; it decides which keyboard decodes each code
	 * in onKey, so it must change together with setKeyboard.
	 */
	private boolean symbolsShown = false;

	/** The letter keyboard's keys that are not letters. */
	private static final List<String> LETTER_CONTROLS = Arrays.asList("\u2190",
			"\u21b5", "_", "A", "@", ".");

	@Override
	public View onCreateInputView()
	{
		keyboardView = (KeyboardView) getLayoutInflater().inflate(
				R.layout.keyboard, null);
		keyboardConsonants = new KeyboardConsonants(this);
		keyboardSymbols = new KeyboardSymbols(this);
		// Cleared because a rebuilt view always starts on the letter keyboard, matching the
		// keyboard set next.
		symbolsShown = false;
		keyboardView.setKeyboard(keyboardConsonants.GetKeyboard());
		keyboardView.setOnKeyboardActionListener(this);
		return keyboardView;
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes)
	{
		// Fetched on every key rather than kept, so edits go to whichever field is current.
		InputConnection inputConnection = getCurrentInputConnection();
		if (symbolsShown)
		{
			// The same code means a different key on each keyboard, so it is decoded by the
			// keyboard that is shown.
			onSymbolKey(inputConnection, keyboardSymbols.GetCharacter(primaryCode));
		}
		else if (keyboardConsonants.isSpecial()
				&& keyboardConsonants.isSpecialCharacterClicked(primaryCode))
		{
			// A vowel form replaces the letter typed just before it.
			inputConnection.deleteSurroundingText(1, 0);
			inputConnection.commitText(keyboardConsonants.GetCharacter(primaryCode), 1);
			// Ends the special state, so the following codes read as plain letters again.
			keyboardConsonants.reset();
		}
		else
		{
			onLetterKey(inputConnection, keyboardConsonants.GetCharacter(primaryCode));
		}
		// Redraws every key, since a letter, a vowel form or a page switch can change their
		// labels.
		keyboardView.invalidateAllKeys();
	}

	private void onLetterKey(InputConnection inputConnection, String character)
	{
		if (!LETTER_CONTROLS.contains(character))
		{
			// An Arabic letter: typed, then offered with its vowel marks.
			inputConnection.commitText(character, 1);
			// Puts the keyboard in its special state for this letter, so a matching next key
			// replaces the letter just committed.
			keyboardConsonants.ApplyVowel(character);
			return;
		}

		// Any control key drops the vowel forms first; for example 6, space, 10 types ب, a space,
		// then the letter س rather than a vowel form.
		if (keyboardConsonants.isSpecial())
		{
			keyboardConsonants.reset();
		}
		if (character.equals("A"))
		{
			symbolsShown = true;
			keyboardView.setKeyboard(keyboardSymbols.GetKeyboard());
		}
		else if (!onEditKey(inputConnection, character, "_"))
		{
			// Keys such as @ and . are typed as they are.
			inputConnection.commitText(character, 1);
		}
	}

	private void onSymbolKey(InputConnection inputConnection, String character)
	{
		if (onEditKey(inputConnection, character, "\u02fd"))
		{
			return;
		}

		switch (character)
		{
			// Either label calls Toggle to change the symbol page; the view keeps the same
			// KeyboardSymbols.
			case "=\\<":
			case "?123":
				keyboardSymbols.Toggle();
				break;
			case "A":
				// The letter keyboard was already taken out of its special state when A was
				// pressed there.
				symbolsShown = false;
				keyboardView.setKeyboard(keyboardConsonants.GetKeyboard());
				break;
			default:
				inputConnection.commitText(character, 1);
		}
	}

	/** Acts on the delete, enter and space keys, and tells whether the character was one. */
	private boolean onEditKey(InputConnection inputConnection, String character, String space)
	{
		if (character.equals("\u2190"))
		{
			// Removes one character before the cursor and commits nothing.
			inputConnection.deleteSurroundingText(1, 0);
		}
		else if (character.equals("\u21b5"))
		{
			// Sent as a key event rather than committed text, so the field handles it as a real
			// enter key.
			sendKeyChar('\n');
		}
		else if (character.equals(space))
		{
			inputConnection.commitText(" ", 1);
		}
		else
		{
			// Not an edit key; the caller then decides what to type.
			return false;
		}
		return true;
	}

	/**
	 * The remaining listener callbacks are empty, so all input goes through onKey.
	 */
	@Override
	public void onPress(int primaryCode)
	{
	}

	@Override
	public void onRelease(int primaryCode)
	{
	}

	@Override
	public void onText(CharSequence text)
	{
	}

	@Override
	public void swipeLeft()
	{
	}

	@Override
	public void swipeRight()
	{
	}

	@Override
	public void swipeDown()
	{
	}

	@Override
	public void swipeUp()
	{
	}
}
