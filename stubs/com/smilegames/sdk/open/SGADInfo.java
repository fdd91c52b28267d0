package com.smilegames.sdk.open;

/** Stand-in for the pay/ad SDK: the ad request details. */
public class SGADInfo {
}
