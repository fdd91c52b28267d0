/*
 * A lazily created singleton: GetInstance makes it on the first call, and Init replaces whatever
 * activity was stored before.
 */
package com.gamegravity.doulong;

import android.app.Activity;

/**
 * Singleton holding the game's activity, set up by the activity's onCreate.
 */
public class AndroidUtility {
	private static AndroidUtility instance = null;

	private Activity activity;

	public static AndroidUtility GetInstance()
	{
		if(instance == null)
			instance = new AndroidUtility();
		return instance;
	}

	public void Init(Activity _activity)
	{
		activity = _activity;
	}
}
