/*
 * Shows the SDK exit prompt on the UI thread. A lazily created singleton keeps the activity given
 * to Init, and the helper tells Unity whether showExit returned true.
 */
package com.calvanix.atkp.smilegamessdkhelper;

import com.calvanix.atkp.ultraman.DouLongActivity;
import com.smilegames.sdk.open.SGSDK;
import com.unity3d.player.UnityPlayer;

public class SmileExitHelper {
	private static SmileExitHelper instance = null;
	
	public static SmileExitHelper GetInstance()
	{
		if(instance == null)
			instance = new SmileExitHelper();
		return instance;
	}
	
	private DouLongActivity activity;

	public void Init(DouLongActivity _activity)
	{
		activity = _activity;
	}
	
	/**
	 * Requires GetInstance and Init first. The answer to the prompt arrives separately as the
	 * SmileGamesEixtCallBack message from SmileExitCallBack.
	 */
	public static void SmileExit()
	{
		instance.activity.runOnUiThread(new Runnable(){
			public void run() 
			{
				if(SGSDK.showExit(new SmileExitCallBack()))
		        {
		            UnityPlayer.UnitySendMessage( "SmileGamesExitController", "SmileGamesEixtCallBack0" , 
		            		"true") ; 
		        }
		        else {
		        	UnityPlayer.UnitySendMessage( "SmileGamesExitController", "SmileGamesEixtCallBack0" , 
		            		"false") ; 
				}
			}
		});
	}

}
