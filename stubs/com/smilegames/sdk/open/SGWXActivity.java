package com.smilegames.sdk.open;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the pay/ad SDK: its WeChat pay entry, which closes once opened. */
public class SGWXActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
