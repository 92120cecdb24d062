/*
 * Holds the role details handed to a channel's submitExtraData. It only stores values and checks
 * none, so strings that are never set read as null and numbers as 0.
 */
package com._65.sdk;

public class UserExtraData {
	private String roleID;
	private String roleName;
	private String roleLevel;
	/**
	 * Unlike the other identifiers the server ID is an int, so a textual zone ID such as "3" has
	 * to be parsed to fit.
	 */
	private int serverID;
	private String serverName;
	private String rolePartyName;
	private String vipLevel;
	/**
	 * A long, so it holds a timestamp in seconds or in milliseconds alike.
	 */
	private long createRoleTime;

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public int getServerID() {
		return serverID;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRolePartyName() {
		return rolePartyName;
	}

	public void setRolePartyName(String rolePartyName) {
		this.rolePartyName = rolePartyName;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setCreateRoleTime(long createRoleTime) {
		this.createRoleTime = createRoleTime;
	}
}
