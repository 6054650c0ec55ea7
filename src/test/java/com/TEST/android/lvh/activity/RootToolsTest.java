/*
 * Runs RootTools against real files under /system and /sdcard and against the su found first on
 * PATH, which must be stubs/su. The file named by SU_LOG is read back to see which commands
 * reached su. Each test begins with a one-line build.prop and an empty effects block. It then taps
 * a button, confirms its dialog, and checks the files, toasts and logged commands that follow.
 */
package com.TEST.android.lvh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.TEST.android.lvh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class RootToolsTest {
	/**
	 * The two system files that the screen backs up, restores and edits.
	 */
	private static final Path BUILD_PROP = Paths.get("/system/build.prop");
	private static final Path AUDIO_EFFECTS = Paths.get("/system/etc/audio_effects.conf");
	private Path log;
	private RootTools tools;

	@Before
	public void setUp() throws Exception {
		// This machine's own su is real: go no further unless the su found on PATH is the stand-in.
		File su = null;
		// Takes the first executable su along PATH, the same one a shell would run.
		for (String dir : System.getenv("PATH").split(File.pathSeparator)) {
			if (su == null && new File(dir, "su").canExecute()) su = new File(dir, "su");
		}
		// If no su is on PATH, su stays null and this line throws, so setup stops before touching
		// any file.
		assertEquals(new File("stubs/su").getCanonicalFile(), su.getCanonicalFile());
		log = Paths.get(System.getenv("SU_LOG"));

		// The log is removed so that log() returns "" until some command reaches su.
		Files.deleteIfExists(log);
		new File("/sdcard").mkdirs();
		START.deleteDir(new File("/sdcard/Volume+"));
		ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard"));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Files.createDirectories(AUDIO_EFFECTS.getParent());
		write(BUILD_PROP, "ro.build.id=PHONE\n");
		write(AUDIO_EFFECTS, "effects {\n}\n");
		// The activity is built only after both system files exist.
		tools = Robolectric.buildActivity(RootTools.class).setup().get();
	}

	private static void write(Path file, String text) throws Exception {
		Files.write(file, text.getBytes(StandardCharsets.UTF_8));
	}

	private static String read(Path file) throws Exception {
		return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
	}

	/**
	 * Returns "" when su has received nothing yet.
	 */
	private String log() throws Exception {
		return Files.exists(log) ? read(log) : "";
	}

	/** Taps a button, then "Да" (or "Ок") in the dialog it opens. */
	private void confirm(int button) {
		tools.findViewById(button).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Walks one file through four steps: a restore before any backup, a failed backup, a good
	 * backup, and a restore. The first restore only toasts noBackupToast, leaving the file and su
	 * untouched. A backup copies the file into Volume+/Backups under its own name, and the later
	 * restore puts that text back by way of su.
	 */
	private void backupAndRestore(int backup, int restore, Path system, String noBackupToast) throws Exception {
		String original = read(system);
		confirm(restore);
		assertEquals(noBackupToast, ShadowToast.getTextOfLatestToast());
		assertEquals(original, read(system));
		// An empty log proves the refused restore never called su.
		assertEquals("", log());

		// With the system file gone, the backup has nothing to copy and must report an error.
		Files.delete(system);
		confirm(backup);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Ошибка"));
		// The file is put back before the backup that is meant to succeed.
		write(system, original);

		confirm(backup);
		assertEquals(original, read(Paths.get("/sdcard/Volume+/Backups", system.getFileName().toString())));

		write(system, "changed\n");
		confirm(restore);
		assertEquals(original, read(system));
		// The restore goes through su, with mount as its first command.
		assertTrue(log().startsWith("mount "));
	}

	@Test
	public void buildPropBacksUpAndRestores() throws Exception {
		backupAndRestore(R.id.backupbuild, R.id.applybuild, BUILD_PROP, "Ошибка: не удалось резервное копирование");
	}

	@Test
	public void audioEffectsBacksUpAndRestores() throws Exception {
		backupAndRestore(R.id.backupaudio, R.id.restoreaudio, AUDIO_EFFECTS, "Ошибка: резервное копирование не выполнено.");
	}

	@Test
	public void inCallStepsAreSetOnceWithinRangeAndRemoved() throws Exception {
		EditText steps = (EditText) tools.findViewById(R.id.incallstep);
		steps.setText("15");
		confirm(R.id.incallstepapply);
		// The first apply already went through su, starting with a mount.
		assertTrue(log().startsWith("mount "));
		steps.setText("20");
		confirm(R.id.incallstepapply);
		String prop = read(BUILD_PROP);
		assertTrue(prop.startsWith("ro.build.id=PHONE\n"));
		// Split with limit -1 counts occurrences of the key. One key after two applies means the
		// second apply replaced the line instead of adding another.
		assertEquals(1, prop.split("vc_call_vol_steps", -1).length - 1);
		// The line comes after the original content and ends with a newline.
		assertTrue(prop.contains("\nro.config.vc_call_vol_steps=20\n"));

		// "5" is below the minimum of 6, and "" is no number at all.
		for (String outOfRange : new String[] {"5", ""}) {
			Dialog before = ShadowDialog.getLatestDialog();
			steps.setText(outOfRange);
			tools.findViewById(R.id.incallstepapply).performClick();
			assertEquals("Пожалуйста, введите значение от 6 до 100", ShadowToast.getTextOfLatestToast());
			// The same latest dialog shows that no confirmation was opened.
			assertSame(before, ShadowDialog.getLatestDialog());
		}
		// The rejected values left build.prop exactly as the last good apply wrote it.
		assertEquals(prop, read(BUILD_PROP));

		// Removing deletes the key entirely, not only its value.
		confirm(R.id.removeincall);
		assertFalse(read(BUILD_PROP).contains("vc_call_vol_steps"));
	}

	@Test
	public void patchWritesTheBundledAudioEffects() throws Exception {
		confirm(R.id.patchaudioeffects);
		assertTrue(log().startsWith("mount "));
		// The patched file must match the bundled raw resource byte for byte.
		try (InputStream raw = tools.getResources().openRawResource(R.raw.audioeffects)) {
			assertEquals(new String(raw.readAllBytes(), StandardCharsets.UTF_8), read(AUDIO_EFFECTS));
		}
	}

	@Test
	public void rebootIsSentToTheRootShell() throws Exception {
		confirm(R.id.reboot);
		// Reboot reaches su as its first command, with no mount before it.
		assertTrue(log().startsWith("reboot"));
	}

	@Test
	public void helpShowsItsText() {
		tools.findViewById(R.id.backuphelp).performClick();
		// The help text names the exact path where the build.prop backup goes.
		assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString()
				.contains("'/sdcard/Volume+/Backups/build.prop'"));
	}
}
