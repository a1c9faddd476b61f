/*
 * Robolectric tests for the share action of the detail screen. detailOf opens the screen for one
 * entry id. openSharePopup clicks the share button and returns the popup's list. share then clicks
 * one popup entry and unwraps the chooser intent into the ACTION_SEND intent. The tests check the
 * text and image that are shared, and that a share provider with no listener reports a popup click
 * as unhandled.
 */
package mrd.android.fatemi40hadith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.view.menu.MenuItemImpl;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mrd.android.fatemi40hadith.fragments.MainListFragment;

@RunWith(RobolectricTestRunner.class)
public class ItemDetailActivityTest {

	private final Resources res = RuntimeEnvironment.getApplication().getResources();

	/**
	 * The intent carries only the id and no title extra, which these share checks do not need;
	 * setup runs create, start and resume in order.
	 */
	private static ItemDetailActivity detailOf(int id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemDetailActivity.class)
				.putExtra(MainListFragment.LISTELEMENTID, id);
		ItemDetailActivity activity = Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
		// Drains work posted to the main looper so the fragment's views exist before any lookup.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Clicks a share button and gives back the list of the popup that it opened. */
	private static ListView openSharePopup(View shareView) {
		shareView.findViewById(R.id.share_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Must run right after the click, since it reads the most recent popup window; the cast
		// requires that popup's content to be a ListView.
		return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** Clicks a popup entry and gives back the ACTION_SEND intent of the chooser it started. */
	private static Intent share(Activity activity, int position) {
		ListView popup = openSharePopup(activity.getWindow().getDecorView());
		popup.performItemClick(popup.getChildAt(position), position, position);
		// getNextStartedActivity removes the intent it returns, so each share call sees only the
		// chooser it caused.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	@Test
	public void shareArabicAndFarsiText() {
		// Entry 1, popup position 2: the expected text is index 1 of the arabic array, a newline,
		// then index 1 of the farsi array.
		Intent send = share(detailOf(1), 2);
		assertEquals("text/plain", send.getType());
		assertEquals(res.getStringArray(R.array.arabic)[1] + "\n" + res.getStringArray(R.array.farsi)[1],
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void sharePicture() {
		Intent send = share(detailOf(2), 3);
		assertEquals("image/png", send.getType());
		// The test expects entry id 2 to map to drawable entry_3, addressed by the package name
		// and the numeric resource id.
		assertEquals(Uri.parse("android.resource://mrd.android.fatemi40hadith/" + R.drawable.entry_3),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void popupClickWithoutListenerIsNotHandled() {
		// Built directly instead of through the menu, so no click listener is attached and invoke
		// must return false.
		TextShareActionProvider provider = new TextShareActionProvider(detailOf(0));
		ListView popup = openSharePopup(provider.onCreateActionView());
		assertFalse(((MenuItemImpl) popup.getAdapter().getItem(0)).invoke());
	}
}
