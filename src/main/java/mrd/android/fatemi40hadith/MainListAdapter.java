/*
 * Binds an array of list elements to rows that show a title, a details line and an icon, styled
 * with the font and sizes read from PreferenceUtils.
 */
package mrd.android.fatemi40hadith;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import mrd.android.fatemi40hadith.utils.PreferenceUtils;

public class MainListAdapter extends ArrayAdapter<ListElemet> {
	private Context context;
	/**
	 * The same array handed to the superclass; getObjects returns it so the list can be rebuilt
	 * with identical items.
	 */
	private ListElemet[] objects;

	public MainListAdapter(Context context, ListElemet[] objects) {

		super(context, R.layout.row_main, objects);
		init(context, objects);

	}

	private void init(Context context, ListElemet[] objects) {
		this.context = context;
		this.objects = objects;
	}

	/**
	 * Inflates a fresh row on every call, so font and size settings are read again each time a row
	 * is shown; the title uses the normal size and the details line the small size.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.row_main, null);

		((TextView) rowView.findViewById(R.id.textText)).setText(objects[position].getTitle());
		((TextView) rowView.findViewById(R.id.textText)).setTextSize(PreferenceUtils.getFontSize());
		((TextView) rowView.findViewById(R.id.textText)).setTypeface(PreferenceUtils.getFont());
		
		((TextView) rowView.findViewById(R.id.textView2)).setText(objects[position].getDetails());
		((TextView) rowView.findViewById(R.id.textView2)).setTextSize(PreferenceUtils.getFontSizeSmall());
		((TextView) rowView.findViewById(R.id.textView2)).setTypeface(PreferenceUtils.getFont());
		
		((ImageView) rowView.findViewById(R.id.imageItem)).setImageResource(objects[position].getIcon());
		
		return rowView;
	}
	/**
	 * 
	 * @return array of {@link ListElemet}
	 */
	public ListElemet[] getObjects()
	{
		return objects;
	}
}
