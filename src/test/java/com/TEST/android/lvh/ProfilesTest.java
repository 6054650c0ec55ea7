/*
 * Robolectric tests for the profile screens. Save writes the active route's bands to a text file
 * on the card, Load lists the card's folder, and ApplyLoad copies a file's bands back into the
 * route's preferences after confirmation. Each test starts with an empty Volume+ folder on a
 * mounted card. The active route is the headset, with its switch on and bands 3, -2, 0, 1 and 4.
 */
package com.TEST.android.lvh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.TEST.android.lvh.activity.START;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
	/**
	 * The folder Save writes to and Load lists. It is wiped before each test, so file counts and
	 * listings start from nothing.
	 */
	private static final File VOLUME = new File("/sdcard/Volume+");
	/**
	 * The preference file that Save reads and ApplyLoad writes, because setUp turns the wired
	 * headset on.
	 */
	private SharedPreferences headset;

	@Before
	public void setUp() {
		new File("/sdcard").mkdirs();
		START.deleteDir(VOLUME);
		ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard"));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Turning the wired headset on makes "headset" the active route, which matches the file
		// opened next.
		Context context = RuntimeEnvironment.getApplication();
		((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
		headset = context.getSharedPreferences("com.TEST.android.lvh.headset", 0);
		headset.edit().putBoolean("dsp.eq.enable", true).putInt("BANDONE", 3).putInt("BANDTWO", -2)
				.putInt("BANDTHREE", 0).putInt("BANDFOUR", 1).putInt("BANDFIVE", 4).commit();
	}

	/**
	 * Presses a button of the newest dialog, then runs the main looper. Work queued by the click,
	 * such as a toast or finishing, is done before the asserts.
	 */
	private static void click(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void saveAs(String name) {
		// The content view of Save's dialog is the name field. The typed name becomes <name>.txt,
		// as the first test shows.
		Robolectric.buildActivity(Save.class).setup();
		((EditText) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView()).setText(name);
		click(AlertDialog.BUTTON_POSITIVE);
	}

	private static void write(String name, String text) throws Exception {
		VOLUME.mkdirs();
		Files.write(new File(VOLUME, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void saveWritesTheActiveRoutesBandsOnlyWithCustomSettingsAndAWritableCard() throws Exception {
		saveAs("rock");
		// A profile is a blank first line followed by one band per line, bands one to five in
		// order.
		assertEquals("\n3\n-2\n0\n1\n4\n", new String(Files.readAllBytes(Paths.get("/sdcard/Volume+/rock.txt")), StandardCharsets.UTF_8));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		saveAs("readonly");
		// A read-only card only gives a warning toast, and no file is created.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Внимание! SD карта в режиме только для чтения."));
		assertFalse(new File(VOLUME, "readonly.txt").exists());

		headset.edit().putBoolean("dsp.eq.enable", false).commit();
		// With the switch off, Save warns and finishes at once, without using a dialog.
		Save off = Robolectric.buildActivity(Save.class).setup().get();
		assertEquals("Включите опцию 'Пользовательские настройки' для сохранения своих настроек!)", ShadowToast.getTextOfLatestToast());
		assertTrue(off.isFinishing());
		// Only rock.txt exists, so neither the read-only attempt nor the disabled one wrote
		// anything.
		assertEquals(1, VOLUME.list().length);
	}

	@Test
	public void loadListsFoldersThenFilesAndHandsOnlyAFileToApplyLoad() throws Exception {
		new File(VOLUME, "Backups").mkdirs();
		new File(VOLUME, "alpha").mkdirs();
		write("zeta.txt", "\n");
		write("Beta.txt", "\n");

		Load load = Robolectric.buildActivity(Load.class).setup().get();
		ListView list = load.getListView();
		// ".." comes first, then folders, then files, each group sorted without case. That puts
		// "alpha" before "Backups" and "Beta.txt" before "zeta.txt".
		String[] names = {"..", "alpha", "Backups", "Beta.txt", "zeta.txt"};
		assertEquals(names.length, list.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], ((Option) list.getAdapter().getItem(i)).getName());
		}
		// Row 2 is the Backups folder, and its label line reads "Папка".
		assertEquals("Папка", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.TextView02)).getText().toString());

		// Tapping ".." or a folder must not start ApplyLoad. Only the file row at index 3 does,
		// and it passes the bare file name in FileName, not a path.
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 2, 2);
		assertNull(shadowOf(load).getNextStartedActivity());

		list.performItemClick(null, 3, 3);
		Intent apply = shadowOf(load).getNextStartedActivity();
		assertEquals(ApplyLoad.class.getName(), apply.getComponent().getClassName());
		assertEquals("Beta.txt", apply.getStringExtra("FileName"));
	}

	/**
	 * Starts ApplyLoad for a file in Volume+, named by the FileName extra. Its confirmation dialog
	 * then becomes the latest dialog.
	 */
	private static ApplyLoad applyLoad(String name) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyLoad.class).putExtra("FileName", name);
		return Robolectric.buildActivity(ApplyLoad.class, intent).setup().get();
	}

	@Test
	public void applyLoadWritesTheFilesBandsOnlyWhenAllAreNumbersAndConfirmed() throws Exception {
		write("jazz.txt", "\n5\n-1\n2\n0\n-3\n");
		// The second band line of bad.txt is not a number, so the whole load must fail.
		write("bad.txt", "\n9\nloud\n9\n9\n9\n");

		ApplyLoad declined = applyLoad("jazz.txt");
		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(declined.isFinishing());
		// Declining finishes the screen and leaves band one at the setUp value 3.
		assertEquals(3, headset.getInt("BANDONE", 0));

		applyLoad("bad.txt");
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("bad.txt Не удалось загрузить! : (", ShadowToast.getTextOfLatestToast());
		// A failed load writes no band at all: band one is still 3, even though the file's first
		// value, 9, was a valid number.
		assertEquals(3, headset.getInt("BANDONE", 0));

		applyLoad("jazz.txt");
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(5, headset.getInt("BANDONE", 0));
		assertEquals(-1, headset.getInt("BANDTWO", 0));
		assertEquals(2, headset.getInt("BANDTHREE", 0));
		// The default 9 proves that 0 was actually written and not just missing.
		assertEquals(0, headset.getInt("BANDFOUR", 9));
		assertEquals(-3, headset.getInt("BANDFIVE", 0));
	}
}
