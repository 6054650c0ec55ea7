/*
 * Covers START's launch flow. On the first run it clears the app's data folder except lib, records
 * that the first run is done, and shows a welcome dialog and a second dialog above it. Later runs
 * go straight to Manager and finish. A second test checks the sound effects hint.
 */
package com.TEST.android.lvh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class STARTTest {

	/**
	 * Clicks a button and runs the looper, then returns the dialog so a caller can keep using it.
	 */
	private static AlertDialog click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void firstLaunchWipesDataButLibShowsBothDialogsThenLaterLaunchesGoStraightToManager() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The parent of the cache folder is the app's data folder, where lib and files sit.
		File appDir = context.getCacheDir().getParentFile();
		File lib = new File(appDir, "lib");
		lib.mkdirs();
		File old = new File(appDir, "files/old.txt");
		old.getParentFile().mkdirs();
		assertTrue(old.createNewFile());

		START start = Robolectric.buildActivity(START.class).setup().get();

		assertTrue(lib.exists());
		// The whole files folder is gone, while lib is left in place.
		assertFalse(old.getParentFile().exists());
		// After the first launch the first-run flag is stored as false. That is why the second
		// launch below skips both dialogs.
		assertFalse(context.getSharedPreferences("PREFERENCE", 0).getBoolean("firstrun1.9.0.5", true));

		// The welcome dialog is shown first, and the second dialog opens on top of it.
		List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
		assertEquals(2, shown.size());
		AlertDialog welcome = (AlertDialog) shown.get(0);
		AlertDialog powerAmp = (AlertDialog) shown.get(1);

		// The second dialog's positive button opens the site but leaves START running.
		click(powerAmp, AlertDialog.BUTTON_POSITIVE);
		Intent site = shadowOf(start).getNextStartedActivity();
		assertEquals("http://app-site.example/?page_id=571", site.getDataString());
		assertFalse(start.isFinishing());

		// Only the welcome dialog's button starts Manager and finishes START.
		click(welcome, AlertDialog.BUTTON_POSITIVE);
		assertEquals(Manager.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		assertTrue(start.isFinishing());

		START later = Robolectric.buildActivity(START.class).setup().get();
		assertEquals(Manager.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
		assertTrue(later.isFinishing());
	}

	@Test
	public void cyanogenModHintOpensManagerAndSoundSettings() {
		// Only created, so onResume does not run, and the hint is then called directly.
		START start = Robolectric.buildActivity(START.class).create().get();
		start.PromptSoundEffects();

		// Confirming the hint starts Manager first and then the sound settings screen.
		click((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
		// Robolectric hands the started activities back newest first.
		assertEquals("android.settings.SOUND_SETTINGS", shadowOf(start).getNextStartedActivity().getAction());
		assertEquals(Manager.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}
}
