/*
 * Reads the user's display settings from the app's default shared preferences and turns them into
 * a typeface, three tiers of text size and a view visibility for Arabic text. Constructing an
 * instance stores the context, the preferences and the instance itself in static fields, and the
 * static getters then delegate to it, so construction must happen before any getter is called. All
 * three size tiers read the same preference key.
 */
package mrd.android.fatemi40hadith.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.View;

import mrd.android.fatemi40hadith.R;

public class PreferenceUtils {
	
	/**
	 * Static state shared by every instance; each new construction overwrites it, so the most
	 * recent context wins.
	 */
	private static Context mContext;
	private static SharedPreferences prefs;
	private static Typeface mFont;
	private static String mFontName;
	private static PreferenceUtils mPreferenceUtils;
	
	/**
	 * Must run before any static getter, otherwise mPreferenceUtils is null and those calls throw
	 * NullPointerException.
	 */
	public PreferenceUtils(Context context){
		mContext=context;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		mPreferenceUtils=this;
	}
	
	public static PreferenceUtils getInstance()
	{
		return mPreferenceUtils;
	}
	
	public static Typeface getFont()
	{
		return mPreferenceUtils._getFont();
	}
	public static float getFontSize()
	{
		return mPreferenceUtils._getFontSize();
	}
	
	public static float getFontSizeSmall()
	{
		return mPreferenceUtils._getFontSizeSmall();
	}
	
	public static float getFontLarge()
	{
		return mPreferenceUtils._getFontSizeLarge();
	}
	
	public static int getArabicVisibility(){
		return mPreferenceUtils._getArabicVisibility();
	}
	
	/**
	 * A missing preference defaults to true, so Arabic text shows; false gives GONE, which also
	 * removes the view from the layout.
	 */
	private int _getArabicVisibility(){
		boolean isVisible=prefs.getBoolean(
				mContext.getResources().getString(R.string.setting_key_show_arabic), true);
		return isVisible?View.VISIBLE:View.GONE;
	}
	
	/**
	 * The font file name comes from preferences, defaulting to the nazanin string, and is loaded
	 * from the assets fonts folder, with the result kept in static fields.
	 */
	private Typeface _getFont(){
		String fontface=prefs.getString(
						mContext.getResources().getString(R.string.setting_key_fontface), 
						mContext.getResources().getString(R.string.fontface_nazanin));
		// reload the typeface only when the chosen font changes
		if (mFontName!=fontface){			
			mFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + fontface);
			mFontName=fontface;
		}
		return mFont;
	}
	
	/**
	 * getDimension returns pixels: "x" gives font_x, "xx" gives font_xx, and any other value,
	 * including the default "1", gives font_1.
	 */
	private float _getFontSize(){
		String fontsize=prefs.getString(
				mContext.getResources().getString(R.string.setting_key_fontsize), 
				"1");
		return (fontsize.equals("x")?mContext.getResources().getDimension(R.dimen.font_x)
				:(fontsize.equals("xx")?mContext.getResources().getDimension(R.dimen.font_xx)
						:mContext.getResources().getDimension(R.dimen.font_1)));
	}
	
	
	/**
	 * Same choice as _getFontSize, mapped to the small tier: font_sx, font_sxx or font_s1.
	 */
	private float _getFontSizeSmall(){
		String fontsize=prefs.getString(
				mContext.getResources().getString(R.string.setting_key_fontsize), 
				"1");
		return (fontsize.equals("x")?mContext.getResources().getDimension(R.dimen.font_sx)
				:(fontsize.equals("xx")?mContext.getResources().getDimension(R.dimen.font_sxx)
						:mContext.getResources().getDimension(R.dimen.font_s1)));
	}

	/**
	 * Large tier of the same choice: font_lx, font_lxx or font_l1.
	 */
	private float _getFontSizeLarge(){
		String fontsize=prefs.getString(
				mContext.getResources().getString(R.string.setting_key_fontsize), 
				"1");
		return (fontsize.equals("x")?mContext.getResources().getDimension(R.dimen.font_lx)
				:(fontsize.equals("xx")?mContext.getResources().getDimension(R.dimen.font_lxx)
						:mContext.getResources().getDimension(R.dimen.font_l1)));
	}
}
