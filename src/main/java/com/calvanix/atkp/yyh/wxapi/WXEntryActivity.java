/*
 * Activity subclass that adds nothing to the SDK's SGShareActivity.
 */
package com.calvanix.atkp.yyh.wxapi;

import com.smilegames.sdk.open.SGShareActivity;

public class WXEntryActivity extends SGShareActivity {

}
