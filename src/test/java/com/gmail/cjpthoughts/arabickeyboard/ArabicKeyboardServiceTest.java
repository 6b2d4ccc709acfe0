/*
 * Drives ArabicKeyboardService through onKey with raw key codes against a real EditText, then
 * checks the field text and key labels. startInput creates the input view, then binds the service
 * to a focused field, so each test starts on the letter keyboard with empty text. type returns the
 * whole field text, not just what its codes added, after the main looper has run.
 */
package com.gmail.cjpthoughts.arabickeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.KeyboardView;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ArabicKeyboardServiceTest
{
	private ArabicKeyboardService service;
	private KeyboardView keyboardView;
	private EditText editText;

	@Before
	public void startInput()
	{
		service = Robolectric.setupService(ArabicKeyboardService.class);
		keyboardView = (KeyboardView) service.onCreateInputView();
		// Shown in a focused window, as the enter key reaches the text through its key events.
		ActivityController<Activity> window = Robolectric.buildActivity(Activity.class).setup();
		editText = new EditText(window.get());
		window.get().setContentView(editText);
		window.windowFocusChanged(true);
		editText.requestFocus();
		EditorInfo info = new EditorInfo();
		((InputMethod) service.onCreateInputMethodInterface())
				.startInput(editText.onCreateInputConnection(info), info);
	}

	private String type(int... codes)
	{
		for (int code : codes)
		{
			service.onKey(code, null);
		}
		// Delivers queued work such as the enter key event before the text is read.
		shadowOf(Looper.getMainLooper()).idle();
		return editText.getText().toString();
	}

	@Test
	public void lettersAreTypedAndOfferedWithVowels()
	{
		assertEquals(35, keyboardView.getKeyboard().getKeys().size());
		assertEquals("بق", type(6, 15));
		// Key 9 now shows ق with a vowel mark, the form offered for the last letter typed.
		assertEquals("قَ", keyboardView.getKeyboard().getKeys().get(9).label);
	}

	@Test
	public void vowelFormReplacesItsLetter()
	{
		// 10 is a vowel form of the letter from 6, so it replaces that letter instead of following
		// it.
		assertEquals("بَ", type(6, 10));
		// After the reset, 7 types a plain letter and 21 then replaces it with its form أ.
		assertEquals("بَأ", type(7, 21));
	}

	@Test
	public void symbolsAndBothPages()
	{
		// 30 opens the symbols, 1 types a digit, 21 turns the page and 6 types from the second
		// page.
		assertEquals("1π", type(30, 1, 21, 6));
		// On the symbol keyboard 30 returns to the letters, where 6 types ب again.
		assertEquals("1πب", type(30, 6));
	}

	@Test
	public void spaceEnterAndBackspace()
	{
		// The space ends the vowel forms: code 10 is the letter س again.
		assertEquals("ب س\n", type(6, 32, 10, 29));
		// 34 is delete here, removing the newline.
		assertEquals("ب س", type(34));
		// 32 is the space key on the symbol keyboard as well.
		assertEquals("ب س ", type(30, 32));
	}

	@Test
	public void specialCharacterRule()
	{
		// A fresh keyboard, not the service's own, so the state starts plain.
		KeyboardConsonants keyboard = new KeyboardConsonants(RuntimeEnvironment.getApplication());
		for (int code : new int[] { 1, 7, 10, 14 })
		{
			assertTrue(keyboard.isSpecialCharacterClicked(code));
		}
		for (int code : new int[] { 8, 9, 15, 20, 21 })
		{
			assertFalse(keyboard.isSpecialCharacterClicked(code));
		}
		// Each letter brings its own special codes: after ا codes 8 and 21 join, after ه code 9
		// joins and 8 leaves, and after ي 8 returns while 20 stays out.
		keyboard.ApplyVowel("ا");
		assertTrue(keyboard.isSpecialCharacterClicked(8) && keyboard.isSpecialCharacterClicked(21));
		keyboard.ApplyVowel("ه");
		assertTrue(keyboard.isSpecialCharacterClicked(9));
		assertFalse(keyboard.isSpecialCharacterClicked(8));
		keyboard.ApplyVowel("ي");
		assertTrue(keyboard.isSpecialCharacterClicked(8));
		assertFalse(keyboard.isSpecialCharacterClicked(20));
	}
}
