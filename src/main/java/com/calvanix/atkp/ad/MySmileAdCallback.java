/*
 * Forwards each SDK ad event to Unity's SmileGamesADController as one string of event, ad info and
 * error code.
 */
package com.calvanix.atkp.ad;

import com.smilegames.sdk.open.SGADCallback;
import com.unity3d.player.UnityPlayer;

/**
 * @brief:广告回调监听
 */
public class MySmileAdCallback implements SGADCallback {
	
	/**
	 * Joins the fields, e.g. event 2, "a", "0" gives "2**00**a**00**0".
	 */
	public final String spliter="**00**";
	
	@Override
	public void sgADCallback(final int event, final String adInfo, String errcode) {
		 UnityPlayer.UnitySendMessage( "SmileGamesADController", "SmileGamesADCallBack" ,
				 ""+event+spliter+adInfo+spliter+errcode) ;
	}

}
