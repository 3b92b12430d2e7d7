// Stand-in for the U8 SDK's role data, which the game submits to the channel.
package com.u8.sdk;

/**
 * In this stub moneyNum and roleID can be set but never read back, unlike the U8 SDK's class,
 * which has getters for them.
 */
public class UserExtraData {
	private int dataType;
	private int moneyNum;
	private String roleID;
	private String roleName;
	private String roleLevel;
	private int serverID;
	private String serverName;

	public int getDataType() { return dataType; }
	public void setDataType(int dataType) { this.dataType = dataType; }
	public void setMoneyNum(int moneyNum) { this.moneyNum = moneyNum; }
	public void setRoleID(String roleID) { this.roleID = roleID; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public String getRoleLevel() { return roleLevel; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public int getServerID() { return serverID; }
	public void setServerID(int serverID) { this.serverID = serverID; }
	public String getServerName() { return serverName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
}
