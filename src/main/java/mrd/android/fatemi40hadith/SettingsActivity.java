package mrd.android.fatemi40hadith;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Font face, font size and Arabic visibility, stored in the default shared preferences that
 * PreferenceUtils reads.
 */
public class SettingsActivity extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
