package com.TEST.android.lvh.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

public class CREDITS extends Activity {

 Intent intent = new Intent(Intent.ACTION_VIEW,
		    Uri.parse("http://app-site.example/?page_id=375"));

		@Override
		public void onCreate(Bundle savedInstanceState)	{
		super.onCreate(savedInstanceState);
		
         
		// If no app can open the link, a toast says so and the activity closes all the same.
		try {
		startActivity(intent);
		close();
		} catch (ActivityNotFoundException e) {
		Toast.makeText(this, "Не найдено приложение для открытия ссылки", Toast.LENGTH_SHORT).show();
		close();
		}	
		}
		
	     public void close(){    
		     finish(); 
		     } 	
}
