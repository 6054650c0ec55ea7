/*
 * Shows a change list in a dialog that cannot be cancelled, and finishes the activity when its one
 * button is pressed; the activity sets no layout, so the dialog is all the user sees.
 */
package com.TEST.android.lvh.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

public class NEW extends Activity {
	boolean CheckBoxPreference;
	boolean TERMS;
	Button agree;
	Button disagree;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		// With cancelling off, the back key and taps outside do not close the dialog, so the close
		// button is the only way out and is what finishes the activity.
		alertbox.setCancelable(false);
		alertbox.setMessage("ЧТО НОВОГО:\n\nV1.9.0.5.1 Мод\n- Перевод от SampleTranslator, исправлены ошибки с сохранением настроек\n- Тестировалось на JB 4.1.2, работает и на более ранних версиях\n- Полностью работают твики гарнитур и динамика.\n\n");
		alertbox.setPositiveButton("ЗАКРЫТЬ",
				new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialog, int which) {
						KillActivity();
					}
				});
		alertbox.show();
	}

	public void KillActivity() {
		finish();
	}

}
