// Stand-in for the U8 SDK's pay result: what the channel reports as paid.
package com.u8.sdk;

public class PayResult {
	private String productID;

	public String getProductID() {
		return productID;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}
}
