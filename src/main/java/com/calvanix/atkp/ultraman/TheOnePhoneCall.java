/*
 * Dials the given number with ACTION_CALL on DouLongActivity.Instance's UI thread. The number
 * passes through the static PhoneNumber field, and Instance must be non-null.
 */
package com.calvanix.atkp.ultraman;

import android.content.Intent;
import android.net.Uri;

public class TheOnePhoneCall {
	
	public static String PhoneNumber = "";
	
	public static void makePhoneCall(String phoneNumber)
	{
		
		PhoneNumber = phoneNumber;
		
		DouLongActivity.Instance.runOnUiThread(new Runnable(){
			public void run()
			{
				String uri = "tel:" + PhoneNumber;  
			    Intent intent = new Intent(Intent.ACTION_CALL);  
			    intent.setData(Uri.parse(uri));  
			    DouLongActivity.Instance.startActivity(intent);  
			}
		});
	}
}
