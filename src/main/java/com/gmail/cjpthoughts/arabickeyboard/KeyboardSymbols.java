/*
 * Serves a symbol keyboard that swaps its key labels between two fixed 34-entry tables. It tracks
 * which table is showing, so GetCharacter maps a 1-based primary code into the same table the user
 * sees.
 */
package com.gmail.cjpthoughts.arabickeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.Keyboard.Key;

public class KeyboardSymbols
{
	enum SELECTION {SYMBOLS1, SYMBOLS2}
	
	private SELECTION status = SELECTION.SYMBOLS1;

	private Keyboard keyboard;
	private static final String[] symbols1 = { "1", "2", "3", "4", "5", "6",
			"7", "8", "9", "0", "@", "#", "$", "_", "&", "-", "+", "(", ")",
			"/", "=\\<", "*", "\"", "'", ":", ";", "!", "?", "\u2190", "A",
			",", "\u02fd", ".", "\u21b5" };

	private static final String[] symbols2 = { "~", "`", "|", ".", "√", "π",
			"÷", "×", "₹", "\u0394", "£", "€", "₽", "¢", "^", "°", "=", "{", "}",
			"\\", "?123", "%", "©", "®", "™", "℅", "[", "]", "\u2190", "A",
			"<", "\u02fd", ">", "\u21b5" };

	KeyboardSymbols(Context context)
	{
		keyboard = new Keyboard(context, R.xml.sym);
	}

	/**
	 * Flips the table and relabels every key in layout order, so the layout must hold at most 34
	 * keys.
	 */
	public void Toggle()
	{
		if (status == SELECTION.SYMBOLS1)
		{
			status = SELECTION.SYMBOLS2;
			int count = 0;
			for (Key key : keyboard.getKeys())
			{
				key.label = symbols2[count];
				count++;
			}
		}
		else
		{
			status = SELECTION.SYMBOLS1;
			int count = 0;
			for (Key key : keyboard.getKeys())
			{
				key.label = symbols1[count];
				count++;
			}
		}
	}

	public Keyboard GetKeyboard()
	{
		// Always returns to the first table, so fetching the keyboard after Toggle undoes the
		// toggle for both the labels and GetCharacter.
		status = SELECTION.SYMBOLS1;
		int count = 0;
		for (Key key : keyboard.getKeys())
		{
			key.label = symbols1[count];
			count++;
		}

		return keyboard;
	}

	/**
	 * Code 1 gives entry 0 of the table now showing; for example, code 11 is "@" in the first
	 * table and "£" in the second.
	 */
	public String GetCharacter(int primaryCode)
	{
		if(status == SELECTION.SYMBOLS1)
			return symbols1[primaryCode - 1];
		else	
			return symbols2[primaryCode - 1];
	}
}
