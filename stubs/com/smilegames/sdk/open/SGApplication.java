package com.smilegames.sdk.open;

import android.app.Application;

/** Stand-in for the pay/ad SDK: its Application. */
public class SGApplication extends Application {
}
