/*
 * Lets the dialog edit a band as text while the preference file keeps an int. Reads turn the
 * stored int into a string, and writes parse the typed text back into an int.
 */
package com.TEST.android.lvh;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

/**
 * An equalizer band, entered as a signed whole number and kept as an int: Save reads the bands
 * with getInt and ApplyLoad writes them with putInt. Its summary shows the stored value.
 */
public class BandPreference extends EditTextPreference {

	public BandPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected String getPersistedString(String defaultReturnValue) {
		// An unset band reads as "0" because of the 0 passed here. The string default handed in is
		// not used.
		return Integer.toString(getPersistedInt(0));
	}

	@Override
	protected boolean persistString(String value) {
		try {
			return persistInt(Integer.parseInt(value));
		} catch (NumberFormatException e) {
			// Text that is no whole number, such as "" or "1.5", writes nothing, so the stored
			// band keeps its old value.
			return false;
		}
	}

	@Override
	public CharSequence getSummary() {
		return getText();
	}
}
