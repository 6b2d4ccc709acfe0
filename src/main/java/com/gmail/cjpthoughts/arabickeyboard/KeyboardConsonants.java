/*
 * Drives a consonant keyboard whose key labels come from a shared 35-entry string table, where the
 * key with primary code N maps to entry N-1. The constructor loads the layout and fills the table.
 * ApplyVowel rewrites entries 0 to 20 so the keys offer the chosen letter combined with marks and
 * variant forms, and reset restores those entries; both then relabel every key. GetCharacter reads
 * the same table, so it returns whatever the last ApplyVowel or reset left there.
 */
package com.gmail.cjpthoughts.arabickeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.Keyboard.Key;

public class KeyboardConsonants
{
	private Keyboard keyboard;
	/**
	 * Static, so every instance shares and overwrites the same table; entries 21 to 34 are set
	 * only by the constructor.
	 */
	private static final String[] consonants1 = new String[35];

	/**
	 * True between ApplyVowel and reset; _input keeps the letter last passed to ApplyVowel and is
	 * not cleared by reset.
	 */
	boolean specialStatus = false;
	String _input = "";

	KeyboardConsonants(Context context)
	{
		keyboard = new Keyboard(context, R.xml.cons);

		consonants1[0] = "خ";
		consonants1[1] = "ح";
		consonants1[2] = "ج";
		consonants1[3] = "ث";
		consonants1[4] = "ت";
		consonants1[5] = "ب";
		consonants1[6] = "ا";
		consonants1[7] = "ص";
		consonants1[8] = "ش";
		consonants1[9] = "س";
		consonants1[10] = "ز";
		consonants1[11] = "ر";
		consonants1[12] = "ذ";
		consonants1[13] = "د";
		consonants1[14] = "ق";
		consonants1[15] = "ف";
		consonants1[16] = "غ";
		consonants1[17] = "ع";
		consonants1[18] = "ظ";
		consonants1[19] = "ط";
		consonants1[20] = "ض";
		consonants1[21] = "ي";
		consonants1[22] = "و";
		consonants1[23] = "ه";
		consonants1[24] = "ن";
		consonants1[25] = "م";
		consonants1[26] = "ل";
		consonants1[27] = "ك";
		consonants1[28] = "\u21b5";
		consonants1[29] = "A";
		consonants1[30] = "@";
		consonants1[31] = "_";
		consonants1[32] = ".";
		consonants1[33] = "\u2190";
		
		consonants1[34] = "ء";
	}

	public boolean isSpecial()
	{
		return specialStatus;
	}

	/**
	 * True for any code below 8 or from 10 to 14, whatever the stored letter; the other clauses
	 * add codes 8, 9, 20 and 21 only for particular stored letters. For example, code 9 needs one
	 * of the four tested letters, code 8 one of two, and codes 20 and 21 only the first.
	 */
	public boolean isSpecialCharacterClicked(int primaryCode)
	{
		return ((_input.equals("ا")) && (primaryCode < 8 || primaryCode == 10
				|| primaryCode == 11 || primaryCode == 12
				|| primaryCode == 13 || primaryCode == 14 || primaryCode == 20
				|| primaryCode == 21 || primaryCode == 8 || primaryCode == 9)) 
				||
				(((_input.equals("ه") || (_input.equals("و"))) &&( primaryCode < 8 || primaryCode == 10
				|| primaryCode == 11 || primaryCode == 12
				|| primaryCode == 13 || primaryCode == 14 ||  primaryCode == 9)) ) 
				||
				((_input.equals("ي")) && (primaryCode < 8 || primaryCode == 10
						|| primaryCode == 11 || primaryCode == 12
						|| primaryCode == 13 || primaryCode == 14 || primaryCode == 8
						|| primaryCode == 9)) 
				||
				( (primaryCode < 8 || primaryCode == 10
						|| primaryCode == 11 || primaryCode == 12
						|| primaryCode == 13 || primaryCode == 14 ));

	}

	public void reset()
	{
		specialStatus = false;

		consonants1[0] = "خ";
		consonants1[1] = "ح";
		consonants1[2] = "ج";
		consonants1[3] = "ث";
		consonants1[4] = "ت";
		consonants1[5] = "ب";
		consonants1[6] = "ا";
		consonants1[7] = "ص";
		consonants1[8] = "ش";
		consonants1[9] = "س";
		consonants1[10] = "ز";
		consonants1[11] = "ر";
		consonants1[12] = "ذ";
		consonants1[13] = "د";
		consonants1[14] = "ق";
		consonants1[15] = "ف";
		consonants1[16] = "غ";
		consonants1[17] = "ع";
		consonants1[18] = "ظ";
		consonants1[19] = "ط";
		consonants1[20] = "ض";

		int count = 0;
		// Relabels keys in layout order, one table entry per key, so the layout must hold at most
		// 35 keys or the index runs past the table.
		for (Key key : keyboard.getKeys())
		{
			key.label = consonants1[count];
			count++;
		}
	}

	public void ApplyVowel(String input)
	{
		consonants1[0] = "خ";
		consonants1[1] = "ح";
		consonants1[2] = "ج";
		consonants1[3] = "ث";
		consonants1[4] = "ت";
		consonants1[5] = "ب";
		consonants1[6] = "ا";
		consonants1[7] = "ص";
		consonants1[8] = "ش";
		consonants1[9] = "س";
		consonants1[10] = "ز";
		consonants1[11] = "ر";
		consonants1[12] = "ذ";
		consonants1[13] = "د";
		consonants1[14] = "ق";
		consonants1[15] = "ف";
		consonants1[16] = "غ";
		consonants1[17] = "ع";
		consonants1[18] = "ظ";
		consonants1[19] = "ط";
		consonants1[20] = "ض";

		specialStatus = true;

		// Add vowels with Alif
		_input = input;
		// Variant forms go into entries 7, 8, 19 and 20 before the combined labels are written.
		// The later writes skip those entries, so the variants survive; for other letters these
		// entries keep their restored values.
		if (_input.equals("ا"))
		{
			consonants1[19] = "إ";
			consonants1[20] = "أ";
			consonants1[7] = "ٱ";
			consonants1[8] = "آ";
		}
		// Add vowels with AH
		if (_input.equals("ه"))
		{
			consonants1[8] = "ة";
		}

		// Add vowels with Hamza
		if (_input.equals("و"))
		{
			consonants1[8] = "ؤ";
		}

		// Add vowels with Hamza
		if (_input.equals("ي"))
		{
			consonants1[7] = "ى";
			consonants1[8] = "ئ";
		}

		// Each of these keys shows the chosen letter followed by one appended character, while
		// entry 6 becomes the bare letter so its key types it unchanged.
		consonants1[0] = input + "ْ";
		consonants1[1] = input + "ِ";
		consonants1[2] = input + "ٍ";
		consonants1[3] = input + "و";
		consonants1[4] = input + "\u06cc";
		consonants1[5] = input + "ا";
		
		consonants1[6] = input; 
		
		consonants1[9] = input + "َ";
		consonants1[10] = input + "ً";
		consonants1[11] = input + "ُ";
		consonants1[12] = input + "ٌ";
		consonants1[13] = input + "ّ";

		int count = 0;
		for (Key key : keyboard.getKeys())
		{
			key.label = consonants1[count];
			count++;
		}

	}

	/**
	 * Reapplies the current table to the keys before handing out the shared Keyboard instance.
	 */
	public Keyboard GetKeyboard()
	{
		int count = 0;
		for (Key key : keyboard.getKeys())
		{
			key.label = consonants1[count];
			count++;
		}

		return keyboard;
	}

	/**
	 * Primary codes are 1-based: code 1 returns entry 0 and code 35 returns entry 34, while 0 or
	 * anything above 35 throws ArrayIndexOutOfBoundsException.
	 */
	public String GetCharacter(int primaryCode)
	{
		return consonants1[primaryCode - 1];
	}
}
