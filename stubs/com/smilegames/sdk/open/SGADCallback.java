package com.smilegames.sdk.open;

/** Stand-in for the pay/ad SDK: the ad event callback. */
public interface SGADCallback {
	void sgADCallback(int event, String adInfo, String errcode);
}
