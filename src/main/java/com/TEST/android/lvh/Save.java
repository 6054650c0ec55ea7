/*
 * Exports the five equalizer band levels for the current audio output to a text file on external
 * storage. On creation it picks a preference file by output route and stops at once if that file's
 * custom-equalizer flag is off. Otherwise it reads the five band values, makes sure a "Volume+"
 * folder exists, and asks for a name in a dialog. The OK handler checks the storage state through
 * SDCardCheck and then writes the file. Cancel and a successful write both end the activity.
 */
package com.TEST.android.lvh;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class Save extends Activity {
    
    EditText edittext;
	protected boolean useHeadphone;
	private AudioManager mAudioManager;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.savelayout);
		
		sendBroadcast(new Intent("com.TEST.android.lvh.UPDATE"));
		
		edittext = (EditText) findViewById(R.id.edits); 
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		String mode;
		
		// Bluetooth A2DP is tested before the wired headset, so when both are on the "bluetooth"
		// preferences are used; "headset" selects the file "com.TEST.android.lvh.headset".
		if (mAudioManager.isBluetoothA2dpOn())
			mode = "bluetooth";
        else
        	if (mAudioManager.isWiredHeadsetOn())
        		mode = "headset";
        	else mode = "speaker";
        
        SharedPreferences customPrefs = getSharedPreferences("com.TEST.android.lvh." + mode,
        		Context.MODE_PRIVATE);
        
        boolean CustomCheck = customPrefs.getBoolean("dsp.eq.enable", false);
// A missing flag reads as false, so this exit is also taken when nothing was ever saved for this
// route; the return is needed because finish does not stop the rest of onCreate.
if (CustomCheck == false) {
			Toast.makeText(getBaseContext(), "Включите опцию 'Пользовательские настройки' для сохранения своих настроек!)",Toast.LENGTH_LONG).show();
			 End();
			 return;
		}
// Missing band keys read as 0, so an unset band is written as "0".
int EqBand1 = customPrefs.getInt("BANDONE", 0);
int EqBand2 = customPrefs.getInt("BANDTWO", 0);
int EqBand3 = customPrefs.getInt("BANDTHREE", 0);
int EqBand4 = customPrefs.getInt("BANDFOUR", 0);
int EqBand5 = customPrefs.getInt("BANDFIVE", 0);

final String BAND1 = Integer.toString(EqBand1);
final String BAND2 = Integer.toString(EqBand2);
final String BAND3 = Integer.toString(EqBand3);
final String BAND4 = Integer.toString(EqBand4);
final String BAND5 = Integer.toString(EqBand5);
File dir= new File(Environment.getExternalStorageDirectory()+"/Volume+");
// mkdir creates only the last folder level; the toast shows even when mkdir fails.
if (!dir.exists() || !dir.isDirectory()) {         // create a folder
	dir.mkdir();
Toast.makeText(getBaseContext(), "Папка 'sdcard/Volume+' создана", Toast.LENGTH_SHORT).show();
			
} 
{
	 // This bare block follows the if rather than belonging to it, so the dialog is shown whether
	 // or not the folder already existed.
	 AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
	 
  alertbox.setTitle("Сохранение настроек эквалайзера");
  alertbox.setMessage("Введите название настроек"); 

  // Set an EditText view to get user input 
  final EditText input = new EditText(this);
  alertbox.setView(input);

  alertbox.setPositiveButton("Ок", new DialogInterface.OnClickListener() {
  public void onClick(DialogInterface dialog, int whichbutton) {

    Editable value = input.getText(); 
    edittext.setText(value);
    String Name = value.toString();
    if (SDCardCheck()){
    	
    	try {
			// The entered text is used unchanged as the file name, so the name "Rock" gives
			// /sdcard/Volume+/Rock.txt.
			File myFile = new File("/sdcard/Volume+/"+Name+".txt");
			myFile.createNewFile();
			FileOutputStream fOut = new FileOutputStream(myFile);
			OutputStreamWriter myOutWriter = 
			new OutputStreamWriter(fOut);
			// The file starts with one empty line, followed by bands 1 to 5 on one line each, such
			// as "\n300\n0\n-200\n0\n150\n"; anything that reads these files must skip that first
			// line.
			myOutWriter.append("\n");
			myOutWriter.append(BAND1 + "\n");
			myOutWriter.append(BAND2 + "\n");
			myOutWriter.append(BAND3 + "\n");
			myOutWriter.append(BAND4 + "\n");
			myOutWriter.append(BAND5 + "\n");
			myOutWriter.close();
			fOut.close();
			Toast.makeText(getBaseContext(),"сохранено в /sdcard/Volume+/"+Name+".txt", Toast.LENGTH_SHORT).show();
			End();
			} 
    	catch (Exception e) {
           Toast.makeText(getBaseContext(), e.getMessage(), 
           Toast.LENGTH_SHORT).show();
       }
    } 
    }
  });

  alertbox.setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
  public void onClick(DialogInterface dialog, int whichbutton) {
	  finish();
    // Cancel
   }
  });

   alertbox.show();				
}
	}
	
	/**
	 * Returns true for a mounted card and for any state not listed below. Each listed failure
	 * state shows its own toast before returning false, so the caller reports nothing itself. A
	 * read-only card counts as a failure because saving needs write access.
	 */
	public Boolean SDCardCheck()
		{
			String auxSDCardStatus = Environment.getExternalStorageState();
			
			if(auxSDCardStatus.equals(Environment.MEDIA_MOUNTED))
			{
				return true;
			}
			else if(auxSDCardStatus.equals(Environment.MEDIA_MOUNTED_READ_ONLY))
			{
				//Special case for read-only SDCard, targeting this as an error.
				Toast.makeText(this, "Внимание! SD карта в режиме только для чтения. Невозможно сохранить пользовательские настройки, только загрузить.",Toast.LENGTH_LONG).show();
				return false;
			}
			else if(auxSDCardStatus.equals(Environment.MEDIA_NOFS))
			{
				Toast.makeText(this, "Ошибка, SD карта не может быть использована. Неподдерживаемая файловая система или сломана.",Toast.LENGTH_LONG).show();
				return false;
			}
			else if(auxSDCardStatus.equals(Environment.MEDIA_REMOVED))
			{
				Toast.makeText(this, "Ошибка, нет SD карты. Установите SD карту и попробуйте снова.",Toast.LENGTH_LONG).show();
				return false;
			}
			else if(auxSDCardStatus.equals(Environment.MEDIA_SHARED))
			{
				Toast.makeText(this, "Ошибка, SD карта недоступна. Отключите от компьютера и попробуйте еще раз.",Toast.LENGTH_LONG).show();
				return false;
			}
			else if(auxSDCardStatus.equals(Environment.MEDIA_UNMOUNTABLE))
			{
				Toast.makeText(this, "Ошибка, SD карта не установлена. Нарушена файловая система.",Toast.LENGTH_LONG).show();
				return false;
			}
			else if(auxSDCardStatus.equals(Environment.MEDIA_UNMOUNTED))
			{
				Toast.makeText(this, "Ошибка, SD карта не установлена.",Toast.LENGTH_LONG).show();
				return false;
			}
			
			//For any other status, we'll assume SDCard is present and mounted
			return true;
		}

	

	/**
	 * Closes the activity; it is called both from the early exit in onCreate and after a
	 * successful write.
	 */
	public void End()
	{
		finish();
	}
}
