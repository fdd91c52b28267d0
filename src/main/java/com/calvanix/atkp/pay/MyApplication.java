/*
 * Application subclass that adds nothing to the SDK's SGApplication.
 */
package com.calvanix.atkp.pay;

import com.smilegames.sdk.open.SGApplication;

public class MyApplication extends SGApplication {

}
