/*
 * Chooses at launch between a first-run path and going straight to the Manager activity, based on
 * a boolean in the private PREFERENCE store. On the first run it deletes the app's data folders
 * except lib and stores the flag as false. It then shows two dialogs: one whose button opens
 * Manager and finishes, and one that can open a web page. Otherwise Manager is started at once and
 * this activity finishes.
 */
package com.TEST.android.lvh.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.io.File;

public class START extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing key reads as true, so a fresh install or a store without this key takes the
		// first-run path.
		final boolean firstrun = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("firstrun1.9.0.5", true);

		if(firstrun){
			File cache = getCacheDir();

			// The parent of the cache directory is the app's data directory; each entry in it
			// except lib is removed recursively.
			File appDir = new File(cache.getParent());
			if(appDir.exists()){
				String[] children = appDir.list();
				for(String s : children){
					if(!s.equals("lib")){
						deleteDir(new File(appDir, s));
					}
				}
			}

			// Written after the cleanup so the deletion above cannot remove it; commit writes
			// synchronously, and later launches take the else branch.
			getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("firstrun1.9.0.5", false).commit();


			AlertDialog.Builder welcomeBox = new AlertDialog.Builder(this);
			welcomeBox.setMessage("Добро пожаловать в Volume+ v1.9.0.5! \nИзменения: Новое усиление без эквалайзера. Усиление басов и Реверберация исправлены! Новое меню Root инструментов - патчи, исправления, и т.д. На Android 4.1 только для музыки, но не для системы. Я делаю всё возможное! Спасибо! ExampleAuthor");
			welcomeBox.setPositiveButton("Звучит хорошо!", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface v, int id)
				{
					Intent intent = new Intent(START.this, Manager.class);
					startActivity(intent);
					Exit();
				}
			});
			welcomeBox.show();

			// Shown second, so it appears above the welcome box; its negative button only
			// dismisses it.
			AlertDialog.Builder powerampBox = new AlertDialog.Builder(this);
			powerampBox.setMessage("Если используете PowerAMP, отключите в меню PowerAMP Управление громкостью и Нажмите ниже Исправить!");
			powerampBox.setPositiveButton("Исправить!", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface v, int id)
				{
					LaunchSite();
				}
			});
			powerampBox.setNegativeButton("Нет, спасибо", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface v, int id)
				{

				}
			});
			powerampBox.show();

		} else {

			Intent intent = new Intent(this, Manager.class);
			startActivity(intent);
			Exit();
		}
	}

	/**
	 * Deletes depth first, removing a directory's children before the directory itself, and the
	 * first child that fails stops the walk with false. A plain file skips the loop. Example:
	 * directory a holding file b deletes b, then a, and returns true.
	 */
	public static boolean deleteDir(File dir) {
		boolean deletedAll = false;
		if (dir != null & dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					// a child could not be deleted, so the directory is kept
					return false;
				}
			}
		}
		deletedAll = dir.delete();
		return deletedAll;
	}
	public void Exit(){
		finish();
	}
	/**
	 * From API 11 up, asks the user to pick this app in sound effects settings. Both buttons start
	 * Manager, and the positive one also opens system sound settings, with its button id, -1, as
	 * the request code. Below API 11 it only starts Manager and does not finish.
	 */
	public void PromptSoundEffects(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			alertbox.setMessage("Для работы Volume+ на CyanogenMod потребуются дополнительные действия. Перейдите: Настройки - Звуковые эффекты и выберите Volume+, если данной настройки не нашлось, то ничего не требуется!");

			alertbox.setPositiveButton("Перейти к настройкам", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface v, int id)
				{
					Intent intent = new Intent(START.this, Manager.class);
					startActivity(intent);
					startActivityForResult(new Intent("android.settings.SOUND_SETTINGS"), id);
					Exit();
				}
			});
			alertbox.setNegativeButton("Нет, спасибо", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface v, int id)
				{
					Intent intent = new Intent(START.this, Manager.class);
					startActivity(intent);
					Exit();
				}
			});
			alertbox.show();
		}else{
			Intent intent = new Intent(this, Manager.class);
			startActivity(intent);
		}
	}

	/**
	 * Does not finish, so the welcome dialog is still waiting when the user comes back.
	 */
	public void LaunchSite()
	{
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://app-site.example/?page_id=571"));
		startActivity(intent);
	}
}
