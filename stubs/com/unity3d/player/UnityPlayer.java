package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Unity, the host that loads this plug-in: it holds the game's activity and
 * delivers a message to a game object by logging it under the tag "Unity".
 */
public class UnityPlayer {

	public static Activity currentActivity;

	/**
	 * Only logs the message under the Unity tag, unlike Unity, which calls the game object's
	 * method.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
