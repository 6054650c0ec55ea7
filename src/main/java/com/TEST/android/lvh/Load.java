/*
 * Lists the Volume+ folder so a saved equalizer profile can be picked, then hands the chosen name
 * to ApplyLoad. onCreate first checks that custom settings are on for the active route and closes
 * otherwise. fill builds the list, and a click on a file entry starts ApplyLoad and finishes this
 * screen.
 */
package com.TEST.android.lvh;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Load extends ListActivity {

	private String FileName;
	private File currentDir;
	private FileArrayAdapter adapter;
	private AudioManager mAudioManager;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		String tag = null;
		mAudioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
		if (mAudioManager.isBluetoothA2dpOn()){ tag  = "bluetooth";	}
		else if (mAudioManager.isWiredHeadsetOn()){ tag =  "headset";	}
		else {tag  = "speaker";	}
		SharedPreferences customPrefs = getSharedPreferences("com.TEST.android.lvh."+tag, MODE_PRIVATE);
		Log.d("PREFERENCE IS: ",    "com.TEST.android.lvh."+tag);
		// A missing flag reads as false, so a route that was never configured also closes the
		// screen.
		final boolean CustomCheck = customPrefs.getBoolean("dsp.eq.enable", false);
		// The custom settings flag is per route, so it is checked in the same preferences file
		// that ApplyLoad will write. Without it the screen closes before the listing is built.
		if(!CustomCheck){
			Toast.makeText(getBaseContext(), "Требуется включить 'Пользовательские настройки', чтобы загрузить сохраненные настройки!)",Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		
		currentDir = new File("/sdcard/Volume+");
		fill(currentDir);
	}

	private void fill(File f)
	{
		File[]dirs = f.listFiles();
		this.setTitle("Current Dir: "+f.getName());
		List<Option>dir = new ArrayList<Option>();
		List<Option>fls = new ArrayList<Option>();
		// If listFiles returned null, the loop throws and the empty catch leaves both lists empty,
		// so the screen still gets an adapter.
		try{
			for(File ff: dirs)
			{ 
				if(ff.isDirectory())
					dir.add(new Option(ff.getName(),"Папка",ff.getAbsolutePath()));
				else
				{
					fls.add(new Option(ff.getName(),"Размер файла:" + ff.length(),ff.getAbsolutePath()));
				}
			}
		}catch(Exception e)
		{    

		}
		// Folders and files are sorted separately by Option's ordering, and folders are placed
		// first.
		Collections.sort(dir);
		Collections.sort(fls);
		dir.addAll(fls);
		// Every directory except one named sdcard gets a leading .. entry pointing at its parent.
		if(!f.getName().equalsIgnoreCase("sdcard"))
			dir.add(0,new Option("..","Домашний каталог",f.getParent()));
		adapter = new FileArrayAdapter(Load.this,R.layout.file_view,dir);
		this.setListAdapter(adapter);	
	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Option o = adapter.getItem(position);
		// Folder and parent entries are recognised by their data label and ignored, so only file
		// entries act.
		if(o.getData().equalsIgnoreCase("Папка")||o.getData().equalsIgnoreCase("Домашний каталог")){

		}
		else
		{
			onFileClick(o);
		}
	}

	private void onFileClick(Option o)
	{
		FileName = o.getName();
		Intent intent = new Intent(Load.this, ApplyLoad.class);
        // Only the bare name is passed; ApplyLoad rebuilds the path itself.
        intent.putExtra("FileName", FileName);
        startActivity(intent); 
		finish();
	}
}
