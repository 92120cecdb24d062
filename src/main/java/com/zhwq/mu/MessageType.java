package com.zhwq.mu;

/**
 * The messages U3DInterface.SendMessage hands to the game; the name is the game's method.
 */
public enum MessageType {
	ON_LOGIN,
	ON_LOGOUT
}
