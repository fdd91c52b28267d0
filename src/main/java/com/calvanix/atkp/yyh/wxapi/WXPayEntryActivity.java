/*
 * Activity subclass of the SDK's SGWXActivity with no code of its own.
 */
package com.calvanix.atkp.yyh.wxapi;

import com.smilegames.sdk.open.SGWXActivity;

public class WXPayEntryActivity extends SGWXActivity {

}
