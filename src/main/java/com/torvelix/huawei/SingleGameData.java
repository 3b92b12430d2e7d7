/*
 * Carries the lobby's login data as 24 independent text fields, each with a plain getter and
 * setter. Every value is a String, even the scores, counts, port and IDs, so whoever reads them
 * must parse them. Nothing here checks, converts or defaults a value: a field never set stays
 * null, and a setter stores null or empty text as given. The object holds no logic of its own and
 * keeps no rule between fields. It only carries values from whoever fills it to whoever reads
 * them.
 */
package com.torvelix.huawei;

// The lobby's login data, handed on to a single game that it starts.
public class SingleGameData {
	/**
	 * The account fields keep the login exactly as passed in, the password included, as plain
	 * text.
	 */
	private String userAccount;
	private String userNickName;
	private String userAccountPassword;
	private String userId;
	/**
	 * These score and count fields are text, not numbers; for example a score of 1500 is stored as
	 * "1500", and adding to it needs parsing first.
	 */
	private String userScore;
	private String coin2Award;
	private String competeScore;
	private String awardTicketNum;
	private String gender;
	private String phoneRechargePoint;
	private String siteId;
	private String channelId;
	private String lotteryCount;
	private String thirdParty;
	/**
	 * The address and port are separate strings; a caller joining them must parse the port itself,
	 * since "8080" is kept as text.
	 */
	private String connectIP;
	private String connectPort;
	private String avatar;
	/**
	 * The settings fields are opaque strings here; no format or path check is made on them.
	 */
	private String settingFlags;
	private String settingPath;
	/**
	 * The channel fields are stored as given, with no link checked between the pack, the rate and
	 * channelId.
	 */
	private String channelPack;
	private String channelRate;
	/**
	 * The last game and server IDs start as null until a setter stores them, so readers must
	 * handle null.
	 */
	private String lastGameID;
	private String lastServerID;
	private String lobbyType;

	public String getUserAccount() { return userAccount; }
	public void setUserAccount(String userAccount) { this.userAccount = userAccount; }
	public String getUserNickName() { return userNickName; }
	public void setUserNickName(String userNickName) { this.userNickName = userNickName; }
	public String getUserAccountPassword() { return userAccountPassword; }
	public void setUserAccountPassword(String userAccountPassword) { this.userAccountPassword = userAccountPassword; }
	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
	public String getUserScore() { return userScore; }
	public void setUserScore(String userScore) { this.userScore = userScore; }
	public String getCoin2Award() { return coin2Award; }
	public void setCoin2Award(String coin2Award) { this.coin2Award = coin2Award; }
	public String getCompeteScore() { return competeScore; }
	public void setCompeteScore(String competeScore) { this.competeScore = competeScore; }
	public String getAwardTicketNum() { return awardTicketNum; }
	public void setAwardTicketNum(String awardTicketNum) { this.awardTicketNum = awardTicketNum; }
	public String getGender() { return gender; }
	public void setGender(String gender) { this.gender = gender; }
	public String getPhoneRechargePoint() { return phoneRechargePoint; }
	public void setPhoneRechargePoint(String phoneRechargePoint) { this.phoneRechargePoint = phoneRechargePoint; }
	public String getSiteId() { return siteId; }
	public void setSiteId(String siteId) { this.siteId = siteId; }
	public String getChannelId() { return channelId; }
	public void setChannelId(String channelId) { this.channelId = channelId; }
	public String getLotteryCount() { return lotteryCount; }
	public void setLotteryCount(String lotteryCount) { this.lotteryCount = lotteryCount; }
	public String getThirdParty() { return thirdParty; }
	public void setThirdParty(String thirdParty) { this.thirdParty = thirdParty; }
	public String getConnectIP() { return connectIP; }
	public void setConnectIP(String connectIP) { this.connectIP = connectIP; }
	public String getConnectPort() { return connectPort; }
	public void setConnectPort(String connectPort) { this.connectPort = connectPort; }
	public String getAvatar() { return avatar; }
	public void setAvatar(String avatar) { this.avatar = avatar; }
	public String getSettingFlags() { return settingFlags; }
	public void setSettingFlags(String settingFlags) { this.settingFlags = settingFlags; }
	public String getSettingPath() { return settingPath; }
	public void setSettingPath(String settingPath) { this.settingPath = settingPath; }
	public String getChannelPack() { return channelPack; }
	public void setChannelPack(String channelPack) { this.channelPack = channelPack; }
	public String getChannelRate() { return channelRate; }
	public void setChannelRate(String channelRate) { this.channelRate = channelRate; }
	public String getLastGameID() { return lastGameID; }
	public void setLastGameID(String lastGameID) { this.lastGameID = lastGameID; }
	public String getLastServerID() { return lastServerID; }
	public void setLastServerID(String lastServerID) { this.lastServerID = lastServerID; }
	public String getLobbyType() { return lobbyType; }
	public void setLobbyType(String lobbyType) { this.lobbyType = lobbyType; }
}
