package com.zhwq.mu;

import com.unity3d.player.UnityPlayer;

/**
 * Sends the SDK's answers to the game object that receives them in the Unity scene.
 */
public class U3DInterface {
	private static final String GAME_OBJECT = "SDKManager";

	public static void Call(String method, String arg) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, method, arg);
	}

	public static void SendMessage(MessageType type, String msg) {
		Call(type.name(), msg);
	}
}
