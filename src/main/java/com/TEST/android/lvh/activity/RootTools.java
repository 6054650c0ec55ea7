/*
 * An Android screen whose buttons run root shell commands to back up, restore and edit
 * /system/build.prop and /system/etc/audio_effects.conf, using the Volume+/Backups folder on
 * external storage, and to reboot the device. Most action buttons open a Да/Нет confirmation
 * dialog, and its positive handler makes one or more RunAsRoot calls and reports the outcome
 * through Toasty. Every "_help" button only shows an information dialog with an empty Ок handler.
 * Backups call FolderCheck before copying, and restores call FileCheck so they go ahead only when
 * a backup exists. The build.prop edits, the restores and the patch all remount /system read-write
 * first, and because each RunAsRoot call starts its own su process, those calls share state only
 * through the mount table and the files.
 */
package com.TEST.android.lvh.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.TEST.android.lvh.R;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * All work happens in listeners that onCreate attaches. The two fields pass the in-call step value
 * from the Apply click to the confirmation handler that later writes it.
 */
public class RootTools extends Activity {
	/**
	 * Parsed step count, or 0 when the text is not a valid int. The "Да" handler reads it when
	 * that button is pressed, so it holds the value from the most recent Apply click.
	 */
	int IncallStepInt;
	/**
	 * Raw text of the step field, captured at the Apply click and kept only so it can be parsed.
	 */
	String IncallStepString;

	/**
	 * Inflates root_tools and attaches the listeners. No root command runs until the user confirms
	 * a dialog.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.root_tools);
		
		Button BackupBuildprop = (Button) findViewById(R.id.backupbuild);
		Button BackupBuildprop_help = (Button) findViewById(R.id.backuphelp);
		Button RestoreBuildprop = (Button) findViewById(R.id.applybuild);
		Button RestoreBuildprop_help = (Button) findViewById(R.id.applyhelp);
		Button BackupAudioEffects = (Button) findViewById(R.id.backupaudio);
		Button BackupAudioEffects_help = (Button) findViewById(R.id.backupaudiohelp);
		Button RestoreAudioEffects = (Button) findViewById(R.id.restoreaudio);
		Button RestoreAudioEffects_help = (Button) findViewById(R.id.restoreaudiohelp);
		// Declared final so the anonymous Apply listener can read its text when clicked.
		final EditText IncallStep = (EditText) findViewById(R.id.incallstep);
		Button IncallStepApply = (Button) findViewById(R.id.incallstepapply);
		Button IncallStep_help = (Button) findViewById(R.id.incallstephelp);
		Button RemoveIncallStep = (Button) findViewById(R.id.removeincall);
		Button RemoveIncallStep_help = (Button) findViewById(R.id.removeincallhelp);
		Button PatchAudioEffects = (Button) findViewById(R.id.patchaudioeffects);
		Button PatchAudioEffects_help = (Button) findViewById(R.id.patchaudiohelp);
		Button Reboot= (Button) findViewById(R.id.reboot);
		   

		// Backing up build.prop runs FolderCheck and then a root cp, and the toast depends only on
		// cp's exit status.
		BackupBuildprop.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
       		   AlertDialog.Builder alertbox = new AlertDialog.Builder(RootTools.this);
       		   CharSequence AlertText="Резервная копия файла 'build.prop' (см. помощь). \n" +
       		   		"Существующая резервная копия будет перезаписана. \n" +
       		   		"Продолжить?";
       		   alertbox.setMessage(AlertText);
       		   alertbox.setPositiveButton("Да",
       		      new DialogInterface.OnClickListener() {
       		         
       			  public void onClick(DialogInterface dialog, int which) {
       				   // cp does not create missing parent directories, so Volume+ and Backups
       				   // must exist before the copy.
       				   FolderCheck();
       				   // With -f, an earlier backup is overwritten with no prompt. The copy runs
       				   // as root, so reading /system does not depend on the app's own permissions.
       				   if(RunAsRoot("cp -f /system/build.prop /sdcard/Volume+/Backups/build.prop\n"))				   
       				   Toasty("Создана резервная копия [sdcard/Volume+/Backups/build.prop]");
       				   else{Toasty("Ошибка резервного копирования");}
       		         }
       		      });
       		   // The empty negative handler only closes the dialog, so nothing runs.
       		   alertbox.setNegativeButton("Нет",
       		      new DialogInterface.OnClickListener() {
       		         public void onClick(DialogInterface dialog, int which) {
       		         }
       		      }
       		  );
       		   alertbox.show();
      		 }
      	});
		// The help dialogs follow one pattern: a message and an Ок button whose handler does
		// nothing.
		BackupBuildprop_help.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
       		   AlertDialog.Builder alertbox = new AlertDialog.Builder(RootTools.this);
       		   CharSequence AlertText="Резервное копирование 'build.prop' необходимо перед любой модификацией." +
       		   		" \n Резервная копия будет расположена '/sdcard/Volume+/Backups/build.prop'.\n";
       		   alertbox.setMessage(AlertText);
       		   alertbox.setPositiveButton("Ок",
       		      new DialogInterface.OnClickListener() {
       		         public void onClick(DialogInterface dialog, int which) {
       		         }
       		      });
       		   alertbox.show();
      		 }
      	});
		// The restore copies the SD backup over /system/build.prop, but only when FileCheck finds
		// the backup.
		RestoreBuildprop.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
       		   AlertDialog.Builder alertbox = new AlertDialog.Builder(RootTools.this);
       		   CharSequence AlertText="Восстановление файла 'build.prop' (см. помощь). \n" +
       		   		"Текущий build.prop будет заменен. \n" +
       		   		"Продолжить?";
       		   alertbox.setMessage(AlertText);
       		   alertbox.setPositiveButton("Да",
       		      new DialogInterface.OnClickListener() {
       		         public void onClick(DialogInterface dialog, int which) {
       				   // FileCheck tests existence through the app's view of external storage, not
       				   // through the root shell. It does not check the file's contents or size.
       				   if(FileCheck("build.prop"))
       				   { 
       					   // /system must be remounted writable before the copy. Each RunAsRoot
       					   // call is a separate su process, but the remount changes the mount
       					   // table, so it is still in effect for the next call.
       					   RunAsRoot("mount -o rw,remount -t yaffs2  /dev/block/mtdblock03 /system\n");
       					   // The remount's return value is not checked, so a remount that fails
       					   // shows up here only as a failed cp.
       					   if(RunAsRoot("cp -f  /sdcard/Volume+/Backups/build.prop /system/build.prop\n"))				   
       					   Toasty("build.prop восстановлен! Перезагрузите устройство для применения изменений.");
       					   else{Toasty(FAILED);}
       				   } 
       				   else {Toasty("Ошибка: не удалось резервное копирование");}
       				 
       		         }
       		      });
       		   alertbox.setNegativeButton("Нет",
       		      new DialogInterface.OnClickListener() {
       		         public void onClick(DialogInterface dialog, int which) {
       		         }
       		      }
       		  );
       		   alertbox.show();
      		 }
      	});
		RestoreBuildprop_help.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
       		   AlertDialog.Builder alertbox = new AlertDialog.Builder(RootTools.this);
       		   CharSequence AlertText="Восстановление 'build.prop' из резервной копии ('/sdcard/Volume+/Backups/build.prop)" +
       		   		" для замены в 'system'. \n" +
       		   		"Без резервной копии на SD ничего не изменится.";
       		   alertbox.setMessage(AlertText);
       		   alertbox.setPositiveButton("Ок",
       		      new DialogInterface.OnClickListener() {
       		         public void onClick(DialogInterface dialog, int which) {
       		         }
       		      });
       		   alertbox.show();
      		 }
      	});
		// The audio backup is like the build.prop backup, except that success also needs the
		// copied file to be visible on the SD card.
		BackupAudioEffects.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
       		   AlertDialog.Builder alertbox = new AlertDialog.Builder(RootTools.this);
       		   CharSequence AlertText="Будет создана резервная копия файла 'audio_effects' (см. ЧаВо). \n" +
  		   		"Существующие резервные копии будут перезаписаны. \n" +
  		   		"Продолжить?";
       		   alertbox.setMessage(AlertText);
       		   alertbox.setPositiveButton("Да",
       		      new DialogInterface.OnClickListener() {
       		         public void onClick(DialogInterface dialog, int which) {
       		    	 FolderCheck();
       				   // Holds cp's exit status only, and the existence check is added on the next
       				   // line.
       				   boolean Copied = RunAsRoot("cp -f /system/etc/audio_effects.conf /sdcard/Volume+/Backups/audio_effects.conf\n");				   
       				   // Success needs both the copy's exit status and the file on the SD card.
       				   if(Copied && FileCheck("audio_effects.conf")){Toasty("Создана резервная копия [sdcard/Volume+/Backups/audio_effects.conf]");}
       				   else{Toasty("Ошибка резервного копирования");}
       		         }
       		      });
       		   alertbox.setNegativeButton("Нет",
       		      new DialogInterface.OnClickListener() {
       		         public void onClick(DialogInterface dialog, int which) {
       		         }
       		      }
       		  );
       		   alertbox.show();
     		 }
		});
		BackupAudioEffects_help.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
       		   AlertDialog.Builder alertbox = new AlertDialog.Builder(RootTools.this);
       		   CharSequence AlertText="Будет создана резервная копия файла 'audio_effects.conf' из 'system/etc'. \n" +
       		   		"Файл содержит настройки звуковых эффектов устройства.";
       		   alertbox.setMessage(AlertText);
       		   alertbox.setPositiveButton("Ок",
       		      new DialogInterface.OnClickListener() {
       		         public void onClick(DialogInterface dialog, int which) {
       		         }
       		      });
       		   alertbox.show();
     		 }
		});
		// This restore mirrors the build.prop restore: it checks the backup, remounts /system and
		// copies the file into /system/etc.
		RestoreAudioEffects.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
       		   AlertDialog.Builder alertbox = new AlertDialog.Builder(RootTools.this);
       		   CharSequence AlertText="Восстановление файла 'audio_effects.conf' (см. помощь). \n " +
       		   		"Текущий audio_effects.conf будет заменен. \n" +
 		   		"Продолжить?";
       		   alertbox.setMessage(AlertText);
       		   alertbox.setPositiveButton("Да",
       		      new DialogInterface.OnClickListener() {
       		         public void onClick(DialogInterface dialog, int which) {
       		        	// Without a backup the handler shows an error toast and runs no root
       		        	// command.
       		        	if(FileCheck("audio_effects.conf"))
       		        	{
       		        		RunAsRoot("mount -o rw,remount -t yaffs2  /dev/block/mtdblock03 /system\n");
       		        		if(RunAsRoot("cp -f  /sdcard/Volume+/Backups/audio_effects.conf /system/etc/audio_effects.conf\n"))				   
       		        		Toasty("Audio_effects.conf восстановлен! Перезагрузите устройство для применения изменений.");
       		        		else{Toasty(FAILED);}
       		        	}
       		        	else {Toasty("Ошибка: резервное копирование не выполнено.");}
       		        }
       		      });
       		   alertbox.setNegativeButton("Нет",
       		      new DialogInterface.OnClickListener() {
       		         public void onClick(DialogInterface dialog, int which) {
       		         }
       		      }
       		  );
       		   alertbox.show();
     		 }
		});
		RestoreAudioEffects_help.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
       		   AlertDialog.Builder alertbox = new AlertDialog.Builder(RootTools.this);
       		   CharSequence AlertText="Восстановление 'audio_effects.conf' из резервной копии " +
       		   		"('/sdcard/Volume+/Backups/audio_effects.conf). \n" +
       		   		"Это заменит audio_effects.conf в 'system/etc' . \n" +
       		   		"Без резервной копии 'audio_effects.conf' на SD ничего не изменится.";
       		   alertbox.setMessage(AlertText);
       		   alertbox.setPositiveButton("Ок",
       		      new DialogInterface.OnClickListener() {
       		         public void onClick(DialogInterface dialog, int which) {
       		         }
       		      });
       		   alertbox.show();
     		 }
		});
		// Apply validates the step value before any dialog appears, so input outside the range
		// never reaches the root commands.
		IncallStepApply.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			// The text is read when Apply is clicked, not when "Да" is confirmed.
			IncallStepString = IncallStep.getText().toString(); 
			// Non-numeric or empty input falls through to the range message
			try {
				// For example, "15" gives 15. "abc", "" or "99999999999", which is too large for
				// an int, throws NumberFormatException, so the value becomes 0.
				IncallStepInt = Integer.parseInt(IncallStepString);
			} catch (NumberFormatException e) {
				IncallStepInt = 0;
			}
			// The accepted range is 6 to 100 inclusive: 5 and 101 fail, while 6 and 100 pass. The
			// operator is a non-short-circuit &, but both operands are plain comparisons, so the
			// result is the same as with &&.
			if(IncallStepInt<101&IncallStepInt>5)
				{
	       		   AlertDialog.Builder alertbox = new AlertDialog.Builder(RootTools.this);
	       		   CharSequence AlertText="Восстановление файла 'audio_effects' (см. помощь). \n" +
	       		   		"Текущий audio_effects.conf будет заменен. \n" +
				   		"Продолжить?";
	       		   alertbox.setMessage(AlertText);
	       		   alertbox.setPositiveButton("Да",
	       		      new DialogInterface.OnClickListener() {
	       		         public void onClick(DialogInterface dialog, int which) {
	       		        	 // Deleting existing ro.config.vc_call_vol_steps lines before
	       		        	 // appending keeps repeated applies from stacking duplicate keys. /system is
	       		        	 // remounted writable first, as for the other edits.
	       		        	 RunAsRoot("mount -o rw,remount -t yaffs2  /dev/block/mtdblock03 /system\n");
	       		        	 // Done starts with sed's status. In the sed pattern the dots match
	       		        	 // any character, and every line that matches is deleted.
	       		        	 boolean Done = RunAsRoot("sed -i '/ro.config.vc_call_vol_steps=/d' system/build.prop\n");
	       		        	 Done &= RunAsRoot("echo  \n >> /system/build.prop\n");
	       		        	 // With &=, Done stays true only if every call succeeded, and each
	       		        	 // call still runs even after an earlier one fails. For example, the
	       		        	 // value 20 appends the line ro.config.vc_call_vol_steps=20.
	       		        	 Done &= RunAsRoot("echo ro.config.vc_call_vol_steps="+IncallStepInt+" >> /system/build.prop\n");
	       		        	 if(Done) Toasty("Уровень громкости звонка установлен:"+IncallStepInt);
	       		        	 else{Toasty(FAILED);}
	       		         }
	       		      });
	       		   alertbox.setNegativeButton("Нет",
	       		      new DialogInterface.OnClickListener() {
	       		         public void onClick(DialogInterface dialog, int which) {
	       		         }
	       		      }
	       		  );
	       		   alertbox.show();
		     	}
			else{Toasty("Пожалуйста, введите значение от 6 до 100");}
		}
		});
			IncallStep_help.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
	       		   AlertDialog.Builder alertbox = new AlertDialog.Builder(RootTools.this);
	       		   CharSequence AlertText="Это позволит определить громкость во время разговора (нажать увел./уменьш. громкости для изменения)" +
	       		   		" путем редактирования build.prop. \n" +
	       		   		"Это НЕ повысит громкость звонка, но позволит точно настроить громкость по своему вкусу.";
	       		   alertbox.setMessage(AlertText);
	       		   alertbox.setPositiveButton("Ок",
	       		      new DialogInterface.OnClickListener() {
	       		         public void onClick(DialogInterface dialog, int which) {
	       		         }
	       		      });
	       		   alertbox.show();
	      		 }
	      	});
		// Removal deletes every ro.config.vc_call_vol_steps line from build.prop and makes no
		// backup first.
		RemoveIncallStep.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
       		   AlertDialog.Builder alertbox = new AlertDialog.Builder(RootTools.this);
       		   CharSequence AlertText="Будут удалены все параметры громкости в build.prop (см. помощь). \n" +
       		   		"Продолжить?";
       		   alertbox.setMessage(AlertText);
       		   alertbox.setPositiveButton("Да",
       		      new DialogInterface.OnClickListener() {
       		   		public void onClick(DialogInterface dialog, int which) {
       		   			   RunAsRoot("mount -o rw,remount -t yaffs2  /dev/block/mtdblock03 /system\n");
       		   			   // The toast reports sed's exit status, and sed also succeeds when no
       		   			   // line matched.
       		   			   if(RunAsRoot("sed -i '/ro.config.vc_call_vol_steps=/d' system/build.prop\n"))				   
       		   			 Toasty("Все экземпляры ro.config.vc_call_vol_steps = были удалены");
       		   			   else{Toasty(FAILED);}
        		          }
        		      });
       		   alertbox.setNegativeButton("Нет",
       		      new DialogInterface.OnClickListener() {
       		         public void onClick(DialogInterface dialog, int which) {
       		         }
       		      }
       		  );
       		   alertbox.show();
     		 }
		});
		RemoveIncallStep_help.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
       		   AlertDialog.Builder alertbox = new AlertDialog.Builder(RootTools.this);
       		   CharSequence AlertText="Будут удалены все экземпляры ro.config.vc_call_vol_steps = в build.prop, " +
       		   		"что определяет уровень громкости. Будут восстановлены умолчания.";
       		   alertbox.setMessage(AlertText);
       		   alertbox.setPositiveButton("Ок",
       		      new DialogInterface.OnClickListener() {
       		         public void onClick(DialogInterface dialog, int which) {
       		         }
       		      });
       		   alertbox.show();
     		 }
		});
		
	   // The patch copies the bundled raw resource audioeffects into a cache file, then a root mv
	   // moves it over /system/etc/audio_effects.conf.
	   PatchAudioEffects.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
       		   AlertDialog.Builder alertbox = new AlertDialog.Builder(RootTools.this);
       		   CharSequence AlertText="Патч протестирован на HTC One X для файла 'audio_effects.conf'" +
       		   		" и может привести телефон к bootloop. " +
       		   		"Продолжить?";
       		   alertbox.setMessage(AlertText);
       		   alertbox.setPositiveButton("Ок",
       		      new DialogInterface.OnClickListener() {
       		         public void onClick(DialogInterface dialog, int which) {
       		        	 // The raw resource is read through the base context's Resources. The
       		        	 // stream is closed only on the success path inside the try.
       		        	 InputStream myInput = getBaseContext().getResources().openRawResource(R.raw.audioeffects);
   							byte[] buffer;
   							// The temp file sits in the app's private cache directory. The root mv
   							// moves it away, so no copy stays in the cache after a successful
   							// move.
   							File tempFile = new File(getCacheDir(), "audioeffectTEMP");
   							try 
   							{
   							OutputStream myOutput = new FileOutputStream(tempFile);
   							
   							// The resource is copied in 1024-byte chunks until read returns -1.
   							// For example, a 2500-byte resource is written as 1024, 1024 and 452
   							// bytes.
   							buffer =new byte[1024];
   							int length;
   							while ((length = myInput.read(buffer))>0)
   							{
   							myOutput.write(buffer, 0, length);
   							}
   							// Flushing and closing before the mv makes sure the whole content is
   							// on disk when the root shell moves the file.
   							myOutput.flush();
   							myOutput.close();
   							myInput.close();
   							}
   							catch (FileNotFoundException e) 
   							{
   							e.printStackTrace();
   							}
   							catch (IOException e) 
   							{
   							e.printStackTrace();
   							}
       		        	 // This runs after the try block whatever its outcome, because exceptions
       		        	 // there are only logged. /system is remounted writable before the move.
       		        	 RunAsRoot("mount -o rw,remount -t yaffs2  /dev/block/mtdblock03 /system\n");
       		        	 // The absolute path is needed because the su shell's working directory is
       		        	 // not the app's. A move between filesystems is done by copying and then
       		        	 // deleting.
       		        	 if(RunAsRoot("mv " + tempFile.getAbsolutePath() + " /system/etc/audio_effects.conf\n"))
       		        	 Toasty("Файл был записан в 'system/etc/audio_effects.conf");
       		        	 else{Toasty(FAILED);}
       		         }
       		      });
       		   alertbox.setNegativeButton("Нет",
       		      new DialogInterface.OnClickListener() {
       		         public void onClick(DialogInterface dialog, int which) {
       		         }
       		      }
       		  );
       		   alertbox.show();
     		 }
		});
		PatchAudioEffects_help.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
       		   AlertDialog.Builder alertbox = new AlertDialog.Builder(RootTools.this);
       		   CharSequence AlertText="Будет пропатчен файл 'system/etc/audio_effects.conf'.\n" + 
       		   		"\nВНИМАНИЕ. \n"+
       		   		"\nДанный патч на некоторых устройствах может привести к bootloop, сделайте резервную копию.";
       		   alertbox.setMessage(AlertText);
       		   alertbox.setPositiveButton("Ок",
       		      new DialogInterface.OnClickListener() {
       		         public void onClick(DialogInterface dialog, int which) {
       		         }
       		      });
       		   alertbox.show();
     		 }
		});
		   
	 // The reboot handler issues a plain reboot, then busybox reboot. Neither result is checked,
	 // so no toast appears in either case.
	 Reboot.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
       		   AlertDialog.Builder alertbox = new AlertDialog.Builder(RootTools.this);
       		   CharSequence AlertText="Устройство будет перезагружено. \n" +
       		   		"Продолжить?";
       		   alertbox.setMessage(AlertText);
       		   alertbox.setPositiveButton("Да",
       		      new DialogInterface.OnClickListener() {
       		         public void onClick(DialogInterface dialog, int which) {
       		        	 RunAsRoot("reboot\n");
       		        	 // This call is made whatever the first one returned, which covers systems
       		        	 // where only busybox provides a working reboot.
       		        	 RunAsRoot("busybox reboot\n");
     		         }
       		      });
       		   alertbox.setNegativeButton("Нет",
       		      new DialogInterface.OnClickListener() {
       		         public void onClick(DialogInterface dialog, int which) {
       		         }
       		      }
       		  );
       		   alertbox.show();
      		 }
      	});
	 }
	/**
	 * Closes this activity with finish().
	 */
	public void KillActivity(){ finish();}
	/**
	 * Shows a short toast tied to this activity. The callers here are dialog handlers, which run
	 * on the main thread.
	 */
	public void Toasty(String string) {
		Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
	}
	/**
	 * Shared message for the restore, patch and build.prop edit handlers when the root command
	 * fails.
	 */
	static final String FAILED = "Ошибка: команда root не выполнена";
	// Runs the given command in a root shell, waits for it to finish and tells whether it succeeded
	public boolean RunAsRoot(String cmd) {

		
		try{

			// Starts a new su process for each call. Commands reach it through its standard input
			// instead of as arguments.
			Process process = Runtime.getRuntime().exec("su");
			
			DataOutputStream os = new DataOutputStream(process.getOutputStream());
			// The command must end with a newline for the shell to run it, and every caller here
			// passes one. It runs synchronously, so the UI thread waits until the command
			// finishes.
			os.writeBytes(cmd);
			os.flush();

			// Without exit the shell would keep waiting for input, and waitFor would block
			// forever.
			os.writeBytes("exit \n");
			os.flush();
			
			// "exit" passes on the command's exit status; 0 is success. A missing or denied su,
			// and IO or interrupt errors, count as failure.
			return process.waitFor() == 0;
			
		}catch (IOException e){
			e.printStackTrace();
		}catch (InterruptedException e){
			e.printStackTrace();
		}
		// Reached only after an IOException or InterruptedException, which are logged and reported
		// as failure.
		return false;
	}
	/**
	 * Creates external-storage/Volume+ and then Volume+/Backups. The order matters because mkdir
	 * creates only one level. The mkdir results are ignored, so callers find out about a failure
	 * only when the later copy fails.
	 */
	public void FolderCheck()
	{
		   File mediaStorage = new File(Environment.getExternalStorageDirectory()+"/Volume+");
		   File backupStorage = new File(Environment.getExternalStorageDirectory()+"/Volume+/Backups");
			  // The directory is also created when the path does not exist. If a plain file with
			  // that name exists, mkdir fails and the folder is still missing.
			  if (!mediaStorage.exists() || !mediaStorage.isDirectory()) {
					mediaStorage.mkdir();
				  }
			  if (!backupStorage.exists() || !backupStorage.isDirectory()) {
					backupStorage.mkdir();
				  }
	}
	/**
	 * Path is relative to the backup folder, so "build.prop" resolves to <external
	 * storage>/Volume+/Backups/build.prop. The method returns true whenever that entry exists.
	 */
	public boolean FileCheck(String Path){
		File mediaStorage = new File(Environment.getExternalStorageDirectory()+"/Volume+/Backups/"+Path);
		return mediaStorage.exists();	
	}
}
