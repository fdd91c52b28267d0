/*
 * Callback given to SGSDK.showExit; it sends "true" to Unity's SmileGamesExitController only when
 * isExit is false, and otherwise sends nothing.
 */
package com.calvanix.atkp.smilegamessdkhelper;

import com.smilegames.sdk.open.SGExitCallback;
import com.unity3d.player.UnityPlayer;

public class SmileExitCallBack implements SGExitCallback {

	@Override
	public void sgExitCallback(boolean isExit) 
	{
		if(!isExit)
		{
			 UnityPlayer.UnitySendMessage( "SmileGamesExitController", "SmileGamesEixtCallBack" ,"true") ;
		}
		
	}

}
