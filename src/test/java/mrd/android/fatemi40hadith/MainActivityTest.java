/*
 * Robolectric tests for the main list screen in the phone layout and the sw600dp two-pane layout,
 * covering the about dialog and how settings reach the screen. row idles the main looper before
 * reading a list child, and clickRow idles again after the click so that started intents and
 * fragment changes have landed. selectMenuItem inflates the activity's own options menu into a
 * fresh RoboMenu and selects from it without going through the UI. The settings test keeps the
 * ActivityController so it can drive pause, stop, restart and resume around a separate
 * SettingsActivity.
 */
package mrd.android.fatemi40hadith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import mrd.android.fatemi40hadith.fragments.MainListFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Resources res = RuntimeEnvironment.getApplication().getResources();

	private static TextView text(View root, int id) {
		return (TextView) root.findViewById(id);
	}

	/**
	 * getChildAt indexes laid-out child views, not adapter positions, so it matches the position
	 * only while the list starts at its first entry; an index past the last laid-out row returns
	 * null.
	 */
	private static View row(MainActivity activity, int position) {
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		return list.getChildAt(position);
	}

	private static void clickRow(MainActivity activity, int position) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		// The position is passed as both the position and the row id.
		list.performItemClick(row(activity, position), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks a menu item from the activity's own options menu. */
	private static void selectMenuItem(MainActivity activity, int id) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findItem(id));
	}

	@Test
	public void listShowsOneRowPerEntry() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		String[] titles = res.getStringArray(R.array.titles);
		String[] details = res.getStringArray(R.array.details);
		assertEquals(titles.length, ((ListView) activity.findViewById(android.R.id.list)).getCount());
		// Each index is read through row, so this loop requires every entry to be laid out as a
		// child view.
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], text(row(activity, i), R.id.textText).getText().toString());
			assertEquals(details[i], text(row(activity, i), R.id.textView2).getText().toString());
		}
	}

	@Test
	public void phoneRowOpensDetailActivity() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		clickRow(activity, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ItemDetailActivity.class.getName(), intent.getComponent().getClassName());
		// The default of -1 makes a missing extra fail instead of passing as id 0.
		assertEquals(1, intent.getIntExtra(MainListFragment.LISTELEMENTID, -1));
		ItemDetailActivity detail = Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
		View screen = detail.getWindow().getDecorView();
		// ItemDetailActivity sets its title from the title extra, so this proves the intent
		// carries the details string under that key.
		assertEquals(res.getStringArray(R.array.details)[1], detail.getTitle().toString());
		assertEquals(res.getStringArray(R.array.titles)[1], text(screen, R.id.texttitle).getText().toString());
		assertEquals(res.getStringArray(R.array.arabic)[1], text(screen, R.id.textArabic).getText().toString());
		assertEquals(res.getStringArray(R.array.farsi)[1], text(screen, R.id.textFarsi).getText().toString());
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void tabletRowShowsDetailBesideList() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		clickRow(activity, 2);
		// In the two-pane layout a click must start no activity, so the next started intent is
		// null.
		assertNull(shadowOf(activity).getNextStartedActivity());
		View pane = activity.findViewById(R.id.detail_place);
		assertEquals(res.getStringArray(R.array.titles)[2], text(pane, R.id.texttitle).getText().toString());
		assertEquals(res.getStringArray(R.array.farsi)[2], text(pane, R.id.textFarsi).getText().toString());
	}

	@Test
	public void aboutShowsDialog() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		selectMenuItem(activity, R.id.menu_about);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(res.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
		ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.content);
		assertEquals(res.getString(R.string.about_text), ((TextView) content.getChildAt(0)).getText().toString());
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void settingsChangedInSettingsActivityReachListAndDetailPane() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		// Row 0 is opened first so that the detail pane exists and can be checked after the
		// settings change.
		clickRow(main.get(), 0);
		selectMenuItem(main.get(), R.id.action_settings);
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		// The main activity is stopped, not destroyed, so the assertions below check values picked
		// up when it returns through restart and resume.
		main.pause().stop();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
		// Three preferences: font face, font size and Arabic visibility; the font face starts at
		// nazanin.
		assertEquals(3, settings.getPreferenceScreen().getPreferenceCount());
		assertEquals(res.getString(R.string.fontface_nazanin), ((ListPreference) settings
				.findPreference(res.getString(R.string.setting_key_fontface))).getValue());
		((ListPreference) settings.findPreference(res.getString(R.string.setting_key_fontsize))).setValue("xx");
		((CheckBoxPreference) settings.findPreference(res.getString(R.string.setting_key_show_arabic))).setChecked(false);
		// Runs only after both preference values are set, so the list and the pane read the
		// changed values.
		main.restart().resume();

		// Size "xx" maps to font_xx for list rows; the 0.01 delta allows for float rounding.
		assertEquals(res.getDimension(R.dimen.font_xx), text(row(main.get(), 0), R.id.textText).getTextSize(), 0.01);
		View pane = main.get().findViewById(R.id.detail_place);
		assertEquals(res.getDimension(R.dimen.font_xx), text(pane, R.id.textFarsi).getTextSize(), 0.01);
		// The same setting gives the title the larger font_lxx dimension.
		assertEquals(res.getDimension(R.dimen.font_lxx), text(pane, R.id.texttitle).getTextSize(), 0.01);
		// Unchecking show_arabic hides the Arabic text as GONE, not INVISIBLE.
		assertEquals(View.GONE, text(pane, R.id.textArabic).getVisibility());
	}

	@Test
	public void unknownFontSizeFallsBackToNormal() {
		// Written with commit before the activity is built, so the unknown value "big" is in place
		// when the fonts are first read; it falls back to font_1.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString(res.getString(R.string.setting_key_fontsize), "big").commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(res.getDimension(R.dimen.font_1), text(row(activity, 0), R.id.textText).getTextSize(), 0.01);
	}
}
