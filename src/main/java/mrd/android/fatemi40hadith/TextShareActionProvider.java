/*
 * Supplies a share button for the action bar. Tapping it opens a popup menu, and the chosen entry
 * is turned into an Items value and handed to the one registered listener. Items.fa, ar, faar and
 * pic correspond to the Farsi, Arabic, combined and picture entries of the popup_share menu.
 */
package mrd.android.fatemi40hadith;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

public class TextShareActionProvider extends ActionProvider {

	private Context mContext;

	public TextShareActionProvider(Context context) {
		super(context);
		Log.d(MainActivity.THISAPP, "contezt: " + context.getClass().toString());
		mContext = context;
	}
	public interface OnTextShareActionProviderMenuItemSelected
	{
		public void onTextShareActionProviderMenuItemSelected(Items item);
	}
	public static enum Items{fa,ar,faar,pic};
	
	/**
	 * Only one listener is held; a later call to the setter replaces it, and it stays null until
	 * set.
	 */
	private OnTextShareActionProviderMenuItemSelected mOnTextShareActionProviderMenuItemSelected;
	
	public void setOnTextShareActionProviderMenuItemSelected(OnTextShareActionProviderMenuItemSelected handel){
		mOnTextShareActionProviderMenuItemSelected=handel;
	}
	@Override
	public View onCreateActionView() {
		// Inflates with the context given to the constructor, which is also used to anchor each
		// popup.
		LayoutInflater layoutInflater = LayoutInflater.from(mContext);
		View v = layoutInflater.inflate(R.layout.actionprovider_share, null);
		ImageButton button=(ImageButton) v.findViewById(R.id.share_button);
		button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new popup is built on each tap and anchored to the tapped button.
				PopupMenu popup = new PopupMenu(mContext, v);
				MenuInflater inflater = popup.getMenuInflater();
				inflater.inflate(R.menu.popup_share, popup.getMenu());
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						// With no listener set, the click is reported as not handled.
						if(mOnTextShareActionProviderMenuItemSelected == null){
							return false;
						}
						switch (item.getItemId()) {
						case R.id.item_share_farsi:
							mOnTextShareActionProviderMenuItemSelected.onTextShareActionProviderMenuItemSelected(Items.fa);
							break;
						case R.id.item_share_arabic:
							mOnTextShareActionProviderMenuItemSelected.onTextShareActionProviderMenuItemSelected(Items.ar);
							break;
						
						case R.id.item_share_farsiarabic:
							mOnTextShareActionProviderMenuItemSelected.onTextShareActionProviderMenuItemSelected(Items.faar);
							break;
						case R.id.item_share_picture:
							mOnTextShareActionProviderMenuItemSelected.onTextShareActionProviderMenuItemSelected(Items.pic);
							break;
						// Unknown item ids reach no listener but are still reported as handled.
						default:
							break;
						}
						return true;
					}
				});
				popup.show();
			}
		});
		return v;
	}
}
