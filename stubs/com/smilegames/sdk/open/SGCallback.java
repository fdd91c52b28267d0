package com.smilegames.sdk.open;

/** Stand-in for the pay/ad SDK: the payment result callback. */
public interface SGCallback {
	void sgCallback(int payResult, String payCode, String orderID, String msg);
}
