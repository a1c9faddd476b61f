package mrd.android.fatemi40hadith.fragments;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import mrd.android.fatemi40hadith.ListElemet;
import mrd.android.fatemi40hadith.MainActivity;
import mrd.android.fatemi40hadith.MainListAdapter;
import mrd.android.fatemi40hadith.R;

/**
 * A list fragment representing a list of Items.
 * <p>
 * Activities containing this fragment MUST implement the {@link Callbacks}
 * interface.
 */
public class MainListFragment extends ListFragment {

	/**
	 * These keys are shared by intent extras and fragment arguments, and are prefixed with the
	 * package name to stay unique.
	 */
	public static final String LISTELEMENTID = MainActivity.THISAPP + ".intent.listElementId";
	public static final String LISTELEMENTTITLE = MainActivity.THISAPP + ".intent.listElementTITLE";
	/**
	 * The serialization (saved instance state) Bundle key representing the
	 * activated item position.
	 */
	private static final String STATE_ACTIVATED_POSITION = MainActivity.THISAPP + ".fragments.state_activated_position";

	/**
	 * The fragment's current callback object, which is notified of list item
	 * clicks.
	 */
	private Callbacks mCallbacks;

	/**
	 * The current activated item position.
	 */
	private int mActivatedPosition;

	/**
	 * A callback interface that all activities containing this fragment must
	 * implement. This mechanism allows activities to be notified of item
	 * selections.
	 */
	public interface Callbacks {
		/**
		 * Callback for when an item has been selected.
		 */
		public void onItemSelected(ListElemet id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Items are loaded once from resources and the adapter is set before the view exists.
		// Later refreshes reuse these elements.
		setListAdapter(new MainListAdapter(getActivity(), getItems()));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Activities containing this fragment must implement its callbacks.
		if (!(activity instanceof Callbacks)) {
			Log.e(MainActivity.THISAPP, "Activity is not a CallBack");
			throw new IllegalStateException("Activity is not a CallBack");
		}
		mCallbacks = (Callbacks) activity;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The position is saved only when it differs from INVALID_POSITION, so a missing key means
		// there is nothing to restore.
		if (savedInstanceState != null
				&& savedInstanceState.containsKey(STATE_ACTIVATED_POSITION)) {
			mActivatedPosition = savedInstanceState
					.getInt(STATE_ACTIVATED_POSITION);
			updateSelected();
		}
	}
	private void updateSelected() {
		// INVALID_POSITION clears the check mark, and any other position marks that row checked.
		if (mActivatedPosition == ListView.INVALID_POSITION)
			getListView().setItemChecked(mActivatedPosition, false);
		else
			getListView().setItemChecked(mActivatedPosition, true);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mActivatedPosition != ListView.INVALID_POSITION) {
			outState.putInt(STATE_ACTIVATED_POSITION, mActivatedPosition);
		}
	}

	@Override
	public void onListItemClick(ListView listView, View view, int position,
			long id) {
		// The owning activity is notified with the clicked element before the default list
		// handling runs.
		mCallbacks.onItemSelected(((ListElemet) getListAdapter().getItem(
				position)));
		super.onListItemClick(listView, view, position, id);
	}
	
	private ListElemet[] getItems()
	{
		String[] arabics=getResources().getStringArray(R.array.arabic);
		String[] farsis=getResources().getStringArray(R.array.farsi);
		String[] details=getResources().getStringArray(R.array.details);
		TypedArray images=getResources().obtainTypedArray(R.array.images);
		TypedArray icons=getResources().obtainTypedArray(R.array.icons);
		String[]titles=getResources().getStringArray(R.array.titles);
		
		// A size mismatch is only logged and loading continues. The icons array is not compared.
		if(titles.length != farsis.length|| titles.length != arabics.length || titles.length!=details.length||titles.length!=images.length())
		{
			Log.e(MainActivity.THISAPP,"Array Resources size misMathce.");
		}
		// Length follows the Arabic array, so any shorter string array throws inside the loop.
		// Missing drawables fall back to btn_plus.
		ListElemet ret[]=new ListElemet[arabics.length];
		for(int i=0;i<ret.length;i++)
		{
			ret[i]=new ListElemet();
			ret[i].setDetails(details[i]);
			ret[i].setId(i);
			ret[i].setImage(images.getResourceId(i, android.R.drawable.btn_plus));
			ret[i].setIcon(icons.getResourceId(i, android.R.drawable.btn_plus));
			ret[i].setArabic(arabics[i]);
			ret[i].setFarsi(farsis[i]);
			ret[i].setTitle(titles[i]);
		}
		
		images.recycle();
		icons.recycle();
		return ret;
	}

	public void notifySharedPreferenceChanged() {
		// A new adapter over the same elements makes the ListView redraw every row with the
		// current font settings. Element data is not reloaded from resources.
		ListElemet[] elements = ((MainListAdapter)getListAdapter()).getObjects();
		setListAdapter(new MainListAdapter(getActivity(), elements ));
	}
}
