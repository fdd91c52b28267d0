package com.smilegames.sdk.open;

/** Stand-in for the pay/ad SDK: its WeChat share entry, which closes once opened. */
public class SGShareActivity extends SGWXActivity {
}
