package mrd.android.fatemi40hadith;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import mrd.android.fatemi40hadith.fragments.ItemDetailFragment;
import mrd.android.fatemi40hadith.fragments.MainListFragment;
import mrd.android.fatemi40hadith.utils.PreferenceUtils;

/**
 * Shows one item in single-pane mode. The details string of the item is the title.
 */
public class ItemDetailActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment reads its fonts through PreferenceUtils, which may not exist yet when this
		// activity is the first one re-created.
		new PreferenceUtils(getApplicationContext());
		setTitle(getIntent().getStringExtra(MainListFragment.LISTELEMENTTITLE));
		// On re-creation the fragment manager restores the fragment itself.
		if (savedInstanceState == null) {
			Bundle arguments = new Bundle();
			arguments.putInt(MainListFragment.LISTELEMENTID,
					getIntent().getIntExtra(MainListFragment.LISTELEMENTID, 0));
			ItemDetailFragment fragment = new ItemDetailFragment();
			fragment.setArguments(arguments);
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, fragment).commit();
		}
	}
}
