package com.smilegames.sdk.open;

/** Stand-in for the pay/ad SDK: the exit dialog's answer, true when the player exits. */
public interface SGExitCallback {
	void sgExitCallback(boolean isExit);
}
