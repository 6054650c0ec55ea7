/*
 * Drives Manager through its list as a user would. It taps entries by title, edits a band through
 * its dialog, and checks that values land in the active route's preference file and that each
 * entry starts the right screen. The tap helper relies on the list adapter exposing Preference
 * objects as its items.
 */
package com.TEST.android.lvh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.widget.ListView;

import com.TEST.android.lvh.Load;
import com.TEST.android.lvh.Save;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ManagerTest {

	/**
	 * Clicks the first row whose Preference title matches. It runs the looper so the opened dialog
	 * or started activity is recorded, and fails when no row matches.
	 */
	private static void tap(Manager manager, String title) {
		ListView list = manager.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			// Rows that are not Preferences, such as category headers, are skipped.
			if (item instanceof Preference && title.equals(((Preference) item).getTitle().toString())) {
				list.performItemClick(null, i, i);
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no entry " + title);
	}

	@Test
	public void keepsTheSwitchAndBandsOfTheActiveRouteAndShowsAProfileAppliedMeanwhile() {
		// The headset is turned on before setup, so Manager's onResume opens the headset file.
		Context context = RuntimeEnvironment.getApplication();
		((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
		ActivityController<Manager> controller = Robolectric.buildActivity(Manager.class).setup();
		Manager manager = controller.get();

		// Tapping the switch turns it on. Band one's dialog is then opened, and -4 is saved
		// through its OK button.
		tap(manager, "Пользовательские настройки");
		tap(manager, "Полоса 1");
		EditTextPreference band = (EditTextPreference) manager.findPreference("BANDONE");
		band.getEditText().setText("-4");
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		SharedPreferences headset = context.getSharedPreferences("com.TEST.android.lvh.headset", 0);
		assertTrue(headset.getBoolean("dsp.eq.enable", false));
		// BandPreference stored -4 as an int, so getInt reads it back directly.
		assertEquals(-4, headset.getInt("BANDONE", 0));

		// Band two is changed while the screen is paused. On resume, onResume rebuilds the list,
		// so the summary shows the new 7.
		controller.pause();
		headset.edit().putInt("BANDTWO", 7).commit();
		controller.resume();
		assertEquals("7", manager.findPreference("BANDTWO").getSummary());
	}

	@Test
	public void entriesOpenTheirScreens() {
		Manager manager = Robolectric.buildActivity(Manager.class).setup().get();
		String[][] entries = {
				{"Сохранить настройки", Save.class.getName()},
				{"Загрузить настройки", Load.class.getName()},
				{"Root инструменты", RootTools.class.getName()},
				{"Что нового", NEW.class.getName()},
				{"Сайт", GO.class.getName()},
				{"Благодарности", CREDITS.class.getName()},
				{"Отказ от ответственности", DISCLAIMER.class.getName()}};
		for (String[] entry : entries) {
			// Each tap starts one activity, and getNextStartedActivity consumes it, so each check
			// sees only its own entry's start.
			tap(manager, entry[0]);
			assertEquals(entry[1], shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
