package com.TEST.android.lvh.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class DISCLAIMER extends Activity {

 Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
		    Uri.parse("http://app-site.example/?page_id=33"));

		@Override
		public void onCreate(Bundle savedInstanceState)	{
		super.onCreate(savedInstanceState);
		
         
		// If no app can open the link, close() is skipped and this activity stays open with
		// nothing shown.
		try {
		startActivity(intent);
		close();
		} 	catch (ActivityNotFoundException e) {
	
		}
		}
		
	     public void close(){    
		     finish(); 
		     } 	
}
