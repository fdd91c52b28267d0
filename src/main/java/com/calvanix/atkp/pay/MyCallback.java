/*
 * Sends each payment result to Unity's SmileGamesPayController as one string: result, pay code,
 * order ID and message joined by "**00**".
 */
package com.calvanix.atkp.pay;

import com.smilegames.sdk.open.SGCallback;
import com.unity3d.player.UnityPlayer;

public class MyCallback implements SGCallback {
	
	public final String spliter="**00**";
	
	@Override
	public void sgCallback(int payResult, final String payCode, final String orderID, String msg) {
		UnityPlayer.UnitySendMessage( "SmileGamesPayController", "SmileGamesPayCallBack" ,
				 ""+payResult+spliter+payCode+spliter+orderID+spliter+msg) ;
	}

}
