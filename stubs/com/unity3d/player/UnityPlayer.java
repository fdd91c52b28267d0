/*
 * Only logs the message; real Unity delivers it to the named method on the named game object.
 */
package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine: a message sent to Unity is written to the Android log under the
 * tag "Unity", so a run shows what Unity received.
 */
public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + ": " + message);
	}
}
