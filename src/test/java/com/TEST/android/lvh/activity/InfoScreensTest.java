/*
 * Checks the info screens. The what's-new dialog finishes its activity on its close button, and
 * each site page activity opens its page address and then finishes at once.
 */
package com.TEST.android.lvh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

	@Test
	public void whatsNewClosesOnItsButton() {
		NEW news = Robolectric.buildActivity(NEW.class).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The only button is the positive one, labelled "ЗАКРЫТЬ".
		assertEquals("ЗАКРЫТЬ", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(news.isFinishing());
	}

	@Test
	public void sitePagesOpenAndClose() {
		// Each row pairs an activity class with the page_id its address must carry.
		Object[][] pages = {{GO.class, "16"}, {CREDITS.class, "375"}, {DISCLAIMER.class, "33"}};
		for (Object[] page : pages) {
			@SuppressWarnings("unchecked")
			Activity activity = Robolectric.buildActivity((Class<Activity>) page[0]).setup().get();
			// The started intent is the one holding the page address as its data. The activity
			// must then be finishing, without waiting for any input.
			assertEquals("http://app-site.example/?page_id=" + page[1],
					shadowOf(activity).getNextStartedActivity().getDataString());
			assertTrue(activity.isFinishing());
		}
	}
}
