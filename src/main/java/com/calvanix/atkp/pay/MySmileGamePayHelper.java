/*
 * Starts an SDK payment for the given payment point string.
 */
package com.calvanix.atkp.pay;

import com.smilegames.sdk.open.SGSDK;

public class MySmileGamePayHelper {
	public void pay(String PaymentPoint)
	{
		SGSDK.pay(PaymentPoint);
	}	

}
