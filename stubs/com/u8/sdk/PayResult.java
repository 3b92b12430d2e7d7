// Stand-in for the U8 SDK's pay result; the Huawei channel here sends none.
package com.u8.sdk;

public class PayResult {
	private String productID;

	public String getProductID() {
		return productID;
	}
}
