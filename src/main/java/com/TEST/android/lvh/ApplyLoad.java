/*
 * Loads a saved five-band equalizer profile from a text file and writes it into the preferences of
 * the active audio route. onCreate works out the route and asks for confirmation in a dialog. The
 * Yes handler reads the file named by the "FileName" extra into the static BAND fields, then calls
 * ApplyValues, which parses them and stores them as ints. The BAND fields are shared between the
 * handler and ApplyValues, so they must be filled before ApplyValues runs. No closes the screen
 * without touching any preferences.
 */
package com.TEST.android.lvh;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ApplyLoad extends PreferenceActivity {
	
	/**
	 * Raw text of the five band lines, kept as strings until ApplyValues parses them.
	 */
	static String BAND1;
	static String BAND2;
	static String BAND3;
	static String BAND4;
	static String BAND5;
	static int Routing;
	private AudioManager mAudioManager;
	protected boolean useHeadphone;
	static SharedPreferences preferences; 
 
	@Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	
	mAudioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
	// Check to see if bluetooth is being used
	String tag = null;
	// Bluetooth A2DP wins over a wired headset when both report on; the resulting tag names the
	// preferences file, e.g. com.TEST.android.lvh.headset.
	if (mAudioManager.isBluetoothA2dpOn()){ tag  = "bluetooth"; }
	// Check to see if a headset is connected
	else if (mAudioManager.isWiredHeadsetOn()){ tag = "headset"; }
   // If nothing is connected, default to speaker?
   else {tag  = "speaker"; }
	SharedPreferences sharedPreferences = getSharedPreferences("com.TEST.android.lvh."+tag, MODE_PRIVATE);
	
    final String PassedFile = getIntent().getStringExtra("FileName");
    Log.i("DEBUG", "Попытка чтения: /sdcard/Volume+/" +PassedFile);

	AlertDialog.Builder alertbox = new AlertDialog.Builder(this);	
	alertbox.setMessage("Выбранный файл будет применен к активной маршрутизации -" + tag + " - settings\n\n" +
			"Если вы хотите применить профиль на другой маршрут, подключите проводную или bluetooth гарнитуры. \n\n" +
			"Нажать Ок, чтобы применить профиль" + tag +" настройки?");
	alertbox.setPositiveButton("Да", new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(final DialogInterface dialog, final int which) {

		    try {
		    	// The extra holds only a file name, so the path is always built under the Volume+
		    	// folder of external storage.
		    	File f = new File(Environment.getExternalStorageDirectory() + "/Volume+/" + PassedFile);
		    	FileInputStream fileIS = new FileInputStream(f);
		        BufferedReader buf = new BufferedReader(new InputStreamReader(fileIS));
		        // Skip the first line, the five band values follow it
		        buf.readLine();
		        String lineIn = null;
		    	// Lines two to six map in order to BAND1 to BAND5; a file of Header, 3, -2, 0, 5,
		    	// 1 gives bands 3, -2, 0, 5 and 1.
		    	for (int count = 0; count < 5; count++) {					
					lineIn = buf.readLine();
					if (count == 0 ){
					BAND1 = lineIn ;
					}
					else if (count == 1 ){
						BAND2 = lineIn ;
					}
					else if (count == 2 ){
						BAND3 = lineIn ;
					}
					else if (count == 3 ){
						BAND4 = lineIn ;
					}
					else if (count == 4 ){
						BAND5 = lineIn ;
					}
		    	}
		    	buf.close();
		    	// ApplyValues runs inside the try, so a band line that is not an integer makes
		    	// parseInt throw and lands in the catch, which shows the failure toast instead of
		    	// the success one.
		    	ApplyValues();
				Toasty(PassedFile + " Загружено успешно!");
				}
		        catch (Exception e) {
		            System.out.println("Не удалось прочитать из файла");
		            Toasty( PassedFile + " Не удалось загрузить! : (");
		        }
					
		    }
	});

	alertbox.setNegativeButton("Нет", new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(final DialogInterface dialog, final int which) {
			Kill();
		}
	});

  alertbox.show();
}
	
	public void Toasty(final String string){
		Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
	}

    public void ApplyValues() {
        Log.i("BAND1", BAND1);
        Log.i("BAND2", BAND2);
        Log.i("BAND3", BAND3);
        Log.i("BAND4", BAND4);
        Log.i("BAND5", BAND5);
    	// The route is looked up again at apply time, so the values go to the route active when
    	// Yes is tapped, not necessarily the one named in the dialog.
    	mAudioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
    	// Check to see if bluetooth is being used
    	String tag = null;
    if (mAudioManager.isBluetoothA2dpOn()) { tag  = "bluetooth"; }		
    // Check to see if a headset is connected
    else if (mAudioManager.isWiredHeadsetOn()){ tag = "headset"; }
    // If nothing is connected, default to speaker?
    else {tag  = "speaker"; }
    preferences = getSharedPreferences("com.TEST.android.lvh."+tag, MODE_PRIVATE);
	int EqBand1 = Integer.parseInt(BAND1);
	int EqBand2 = Integer.parseInt(BAND2);
	int EqBand3 = Integer.parseInt(BAND3);
	int EqBand4 = Integer.parseInt(BAND4);
	int EqBand5 = Integer.parseInt(BAND5);
	// Each value is committed at once under the keys BANDONE to BANDFIVE in the route's
	// preferences file.
	final SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("BANDONE", EqBand1).commit();
    editor.putInt("BANDTWO", EqBand2).commit();
	editor.putInt("BANDTHREE", EqBand3).commit();
	editor.putInt("BANDFOUR", EqBand4).commit();
	editor.putInt("BANDFIVE", EqBand5).commit();
	// Reached only when all five values parsed.
	finish();

	}
	public void Kill(){
		finish();
	}
}
