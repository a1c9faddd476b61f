/*
 * Shows one item's image, title, Arabic text and Farsi translation, and lets the user share them.
 * The item index comes from the fragment arguments and is resolved against the same parallel
 * resource arrays the list uses. Text styling comes from PreferenceUtils in setupComponents, which
 * runs when the view is built and again when the host forwards a preference change. The share
 * action provider calls back here with an Items value, which selects text or picture sharing.
 */
package mrd.android.fatemi40hadith.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import mrd.android.fatemi40hadith.ListElemet;
import mrd.android.fatemi40hadith.MainActivity;
import mrd.android.fatemi40hadith.R;
import mrd.android.fatemi40hadith.TextShareActionProvider;
import mrd.android.fatemi40hadith.TextShareActionProvider.Items;
import mrd.android.fatemi40hadith.TextShareActionProvider.OnTextShareActionProviderMenuItemSelected;
import mrd.android.fatemi40hadith.utils.PreferenceUtils;

/**
 * A fragment representing a single Item detail screen.
 */
public class ItemDetailFragment extends  Fragment implements OnTextShareActionProviderMenuItemSelected {

	private TextView mTexttitle;
	private TextView mTextArabic;
	private TextView mTextFarsi;
	private ImageView mImageItem;
	/**
	 * Set in onCreateView; getActivityTitle and the share handlers read it, so they must run only
	 * after the view exists.
	 */
	private ListElemet mElement;
	private TextShareActionProvider mTextShareActionProvider;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override 
	public void onAttach(Activity activity) { 
		// Called before super so that onCreateOptionsMenu is invoked and the share item is added.
		setHasOptionsMenu(true);
		super.onAttach(activity);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mainView = inflater.inflate(R.layout.fragment_item_detail,
				container, false);
		// The arguments must carry LISTELEMENTID, as MainActivity.changeFragment sets.
		int elementId = getArguments().getInt(MainListFragment.LISTELEMENTID);
		mElement=getElementbyId(elementId);
		
		mImageItem = (ImageView) mainView.findViewById(R.id.imageItem);
		mImageItem.setImageResource(mElement.getImage());
		mImageItem.setContentDescription( mElement.getDetails());
		
		
		mTexttitle=(TextView) mainView.findViewById(R.id.texttitle);
		mTexttitle.setText(mElement.getTitle());
		
		
		mTextArabic = (TextView) mainView.findViewById(R.id.textArabic);
		mTextArabic.setText(mElement.getArabic());
		
		mTextFarsi = (TextView) mainView.findViewById(R.id.textFarsi);
		mTextFarsi.setText(mElement.getFarsi());

		setupComponents();
		return mainView;
	}
	public String getActivityTitle()
	{
		return mElement.getDetails();
	}
	/**
	 * Reapplies fonts and sizes to the existing views without rebuilding them: Arabic small, Farsi
	 * normal, title large, with the Arabic view's visibility also taken from preferences; the
	 * views must already be inflated.
	 */
	private void setupComponents()
	{
		mTextArabic.setTextSize(PreferenceUtils.getFontSizeSmall());
		mTextArabic.setTypeface(PreferenceUtils.getFont());
		mTextArabic.setVisibility(PreferenceUtils.getArabicVisibility());
		
		mTextFarsi.setTextSize(PreferenceUtils.getFontSize());
		mTextFarsi.setTypeface(PreferenceUtils.getFont());
		
		mTexttitle.setTextSize(PreferenceUtils.getFontLarge());
		mTexttitle.setTypeface(PreferenceUtils.getFont());

	}
	/**
	 * Reads index elementId from each parallel resource array, so the id must be valid in all of
	 * them; details is read first, so an out-of-range id throws ArrayIndexOutOfBoundsException
	 * there. Missing image or icon entries fall back to btn_star.
	 */
	private ListElemet getElementbyId(int elementId) {
		String[] arabics=getResources().getStringArray(R.array.arabic);
		String[] farsis=getResources().getStringArray(R.array.farsi);
		String[] details=getResources().getStringArray(R.array.details);
		TypedArray images=getResources().obtainTypedArray(R.array.images);
		TypedArray icons=getResources().obtainTypedArray(R.array.icons);		
		String[]titles=getResources().getStringArray(R.array.titles);		
		ListElemet ret= new ListElemet();
		ret.setDetails(details[elementId]);
		ret.setId(elementId);
		ret.setImage(images.getResourceId(elementId, android.R.drawable.btn_star));
		ret.setIcon(icons.getResourceId(elementId, android.R.drawable.btn_star));
		ret.setFarsi(farsis[elementId]);
		ret.setArabic(arabics[elementId]);
		ret.setTitle(titles[elementId]);
		images.recycle();
		icons.recycle();
		return ret;
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		Log.d(MainActivity.THISAPP,"1");
		inflater.inflate(R.menu.item_detail, menu);
		MenuItem item = menu.findItem(R.id.action_share);
			// The cast requires the menu resource to declare TextShareActionProvider for this
			// item; registering this fragment routes share choices to
			// onTextShareActionProviderMenuItemSelected.
			mTextShareActionProvider=(TextShareActionProvider)MenuItemCompat.getActionProvider(item);
			mTextShareActionProvider.setOnTextShareActionProviderMenuItemSelected(this);
			Log.d(MainActivity.THISAPP,"2");
	}
	@Override
	public void onTextShareActionProviderMenuItemSelected(Items item) {
		switch (item) {
		case fa:
			shareString(mElement.getFarsi());
			break;
		case ar:
			shareString(mElement.getArabic());
			break;
		case faar:
			// Arabic text first, then Farsi on the next line, joined by the platform line
			// separator.
			shareString(mElement.getArabic()+System.getProperty("line.separator")+mElement.getFarsi());
			break;
		case pic:
			sharePicture(mElement.getImage());
			break;
		default:
			break;
		}
	}
	private void shareString(String toShare)
	{
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(
				R.string.app_name));
		sharingIntent.putExtra(Intent.EXTRA_TEXT, toShare);
		startActivity(Intent.createChooser(sharingIntent, getResources()
				.getString(R.string.share_with)));
	}
	private void sharePicture(int image)
	{
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.setType("image/png");
		Uri uri = Uri.parse("android.resource://" + MainActivity.THISAPP + "/"
				+ image);
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(
				R.string.app_name));
		startActivity(Intent.createChooser(shareIntent, getResources()
				.getString(R.string.share_with)));
	}
	/**
	 * listener to change of preference
	 */
	public void notifySharedPreferenceChanged() {
		// Restyles the current views in place; the item and its text are not reloaded.
		setupComponents();
	}
}
