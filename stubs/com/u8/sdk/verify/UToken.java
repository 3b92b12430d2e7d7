// Stand-in for the U8 server's login answer.
package com.u8.sdk.verify;

public class UToken {
	private final boolean suc;
	private final String userID;
	private final String localAccount;
	private final String localPassWord;
	private final String token;

	public UToken(boolean suc, String userID, String localAccount, String localPassWord, String token) {
		this.suc = suc;
		this.userID = userID;
		this.localAccount = localAccount;
		this.localPassWord = localPassWord;
		this.token = token;
	}

	public boolean isSuc() { return suc; }
	public String getUserID() { return userID; }
	public String getLocalAccount() { return localAccount; }
	public String getLocalPassWord() { return localPassWord; }
	public String getToken() { return token; }
}
