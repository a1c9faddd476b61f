/*
 * Hosts the list of items and shows a chosen item either in a detail pane beside the list or in a
 * separate detail activity, depending on the layout. The list fragment reports clicks through
 * onItemSelected, which uses mTwoPane to choose between the two. Preference changes arrive through
 * onSharedPreferenceChanged. They are passed to the list fragment and, when one has been placed,
 * to the detail fragment, so both restyle their text.
 */
package mrd.android.fatemi40hadith;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;

import mrd.android.fatemi40hadith.fragments.ItemDetailFragment;
import mrd.android.fatemi40hadith.fragments.MainListFragment;
import mrd.android.fatemi40hadith.utils.PreferenceUtils;

public class MainActivity extends ActionBarActivity implements
		MainListFragment.Callbacks ,OnSharedPreferenceChangeListener
{
	/**
	 * True only when the inflated layout contains the detail_place container, which is how a
	 * two-pane layout is told apart from a single-pane one.
	 */
	private boolean mTwoPane;
	private MainListFragment mListFragment ;
	/**
	 * Set only by changeFragment, so it stays null in single-pane mode and is skipped when
	 * preferences change.
	 */
	private ItemDetailFragment mItemDetailFragment;
	public final static String THISAPP = "mrd.android.fatemi40hadith";
	public PreferenceUtils mPreference;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPreference = new PreferenceUtils(this);
		setContentView(R.layout.activity_main);
		mListFragment = (MainListFragment) getSupportFragmentManager()
				.findFragmentById(R.id.list_fragment);
		if (findViewById(R.id.detail_place) != null) {
			mTwoPane = true;
		}
		// The listener is held for the activity's whole life, as settings change in SettingsActivity
		// while this one is paused. Registration here and removal in onDestroy must stay paired.
		PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean doDefault = false;
		int id = item.getItemId();
		switch (id) {
		case R.id.action_settings:
			Intent settingActivity = new Intent(this,
					SettingsActivity.class);
			startActivity(settingActivity);
			doDefault = true;
			break;
		case R.id.menu_about:
			MainActivity.displayAbout(this);
		default:
			doDefault = super.onOptionsItemSelected(item);
			break;
		}
		return doDefault;
	}

	/**
	 * Static and needs only a Context, so it can be called without a MainActivity instance; the
	 * dialog is not kept in a field.
	 */
	public static void displayAbout(Context context) {
		Dialog dialog = new Dialog(context);
		dialog.setTitle(R.string.app_name);
		dialog.setContentView(R.layout.dialog_about);
		dialog.show();
	}

	@Override
	public void onItemSelected(ListElemet item) {
		if (mTwoPane) 
			changeFragment(item.getId());
		else
			showDetails(item);
	}

	/**
	 * Puts the item id into the new fragment's arguments, where ItemDetailFragment.onCreateView
	 * reads it, then replaces whatever the detail pane currently holds.
	 */
	private void changeFragment(int id) {
		Bundle arguments = new Bundle();
		arguments.putInt(MainListFragment.LISTELEMENTID, id);
		ItemDetailFragment fragment = new ItemDetailFragment();
		fragment.setArguments(arguments);
		mItemDetailFragment=fragment;
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.detail_place, fragment).commit();

	}

	/**
	 * Passes the id and the item's details text to ItemDetailActivity under the list fragment's
	 * extra keys.
	 */
	private void showDetails(ListElemet item) {
		Intent detailsIntent = new Intent(this, ItemDetailActivity.class);
		detailsIntent.putExtra(MainListFragment.LISTELEMENTID, item.getId());
		detailsIntent.putExtra(MainListFragment.LISTELEMENTTITLE, item.getDetails());
		startActivity(detailsIntent);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
	}
	/**
	 * Any changed key triggers a full restyle; the key itself is not inspected.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		mListFragment.notifySharedPreferenceChanged();
		if(mItemDetailFragment != null)
			mItemDetailFragment.notifySharedPreferenceChanged();
	}

}
