package com.smilegames.sdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the pay/ad SDK (billing and ads), which is not rebuilt here: it never takes a
 * payment and never shows an ad. pay reports result 1 (not paid), showAD reports event -1 (no ad
 * shown); the lifecycle calls are written to the log under the tag "SGSDK".
 */
public class SGSDK {
	private static final String TAG = "SGSDK";
	private static Activity activity;
	private static SGCallback callback;
	private static SGADCallback adCallback;

	public static void init(Activity a, SGCallback c) {
		activity = a;
		callback = c;
	}

	public static void init(Activity a, SGADCallback c) {
		activity = a;
		adCallback = c;
	}

	public static void pay(String payCode) {
		callback.sgCallback(1, payCode, "", "not paid");
	}

	public static void showAD(SGADInfo info, int type) {
		adCallback.sgADCallback(-1, "type " + type, "no ad");
	}

	public static boolean showExit(final SGExitCallback exitCallback) {
		new AlertDialog.Builder(activity).setMessage("Exit?")
				.setPositiveButton("exit", (dialog, which) -> {
					exitCallback.sgExitCallback(true);
					activity.finish();
				})
				.setNegativeButton("stay", (dialog, which) -> exitCallback.sgExitCallback(false))
				.show();
		return true;
	}

	public static void onStart() { Log.i(TAG, "onStart"); }

	public static void onPause() { Log.i(TAG, "onPause"); }

	public static void onResume() { Log.i(TAG, "onResume"); }

	public static void onStop() { Log.i(TAG, "onStop"); }

	public static void onRestart() { Log.i(TAG, "onRestart"); }

	public static void onDestroy() { Log.i(TAG, "onDestroy"); }

	public static void onNewIntent(Intent intent) { Log.i(TAG, "onNewIntent " + intent); }

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
	}
}
