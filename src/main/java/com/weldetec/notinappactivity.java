/*
 * Shows a placeholder screen without a title bar, whose single back button closes this activity
 * and returns to whichever screen started it.
 */
package com.weldetec;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

public class notinappactivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.bgcbuttonunderconstr);
		ImageButton message_home_backhome = (ImageButton)findViewById(R.id.message_home_backhome); 
		try{
			// Any exception raised while attaching the listener is only printed, so the screen
			// still opens even if the button cannot be wired.
			message_home_backhome.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

}
