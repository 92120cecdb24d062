/*
 * Unity-facing activity whose public methods the game invokes by name. The channel calls are empty
 * here, for a channel subclass to fill. CreateRole, UpdatePlayerInfo and UpdateLevel keep the
 * current role in protected fields that subclasses read.
 */
package com.zhwq.mu;

import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity the game calls. A channel build overrides the calls it supports; the role calls
 * keep the role the game sends, a JSON object whose keys are the role fields' names.
 */
public class CommonBaseActivity extends UnityPlayerActivity {
	private static final String TAG = "Unity";

	protected String zoneId;
	protected String zoneName;
	protected String roleId;
	protected String roleName;
	protected String roleLevel;
	protected String balance;
	protected String partyName;
	protected String vip;
	protected String roleCTime;

	public void Init() {
	}

	public void Login() {
	}

	public void LoginOut() {
	}

	public void Pay(String payInfo) {
	}

	public void ShowCenter() {
	}

	public void SwitchUser() {
	}

	public void Exit() {
	}

	public void CreateRole(String roleInfo) {
		readRole(roleInfo);
	}

	public void UpdatePlayerInfo(String roleInfo) {
		readRole(roleInfo);
	}

	/**
	 * Stores the level as text, so 11 becomes "11", the same form as the JSON field.
	 */
	public void UpdateLevel(int level) {
		roleLevel = String.valueOf(level);
	}

	public void Print(String msg) {
		Log.i(TAG, msg);
	}

	private void readRole(String roleInfo) {
		try {
			JSONObject role = new JSONObject(roleInfo);
			// optString keeps the old value for any key the JSON lacks, so a partial update such
			// as {"roleLevel":"12"} changes only the level; numbers are read as text.
			zoneId = role.optString("zoneId", zoneId);
			zoneName = role.optString("zoneName", zoneName);
			roleId = role.optString("roleId", roleId);
			roleName = role.optString("roleName", roleName);
			roleLevel = role.optString("roleLevel", roleLevel);
			balance = role.optString("balance", balance);
			partyName = role.optString("partyName", partyName);
			vip = role.optString("vip", vip);
			roleCTime = role.optString("roleCTime", roleCTime);
		} catch (JSONException e) {
			// Invalid JSON leaves every field as it was and is only logged.
			Print("role info is not JSON: " + roleInfo);
		}
	}
}
