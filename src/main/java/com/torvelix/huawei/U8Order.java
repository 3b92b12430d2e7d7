/*
 * Holds the orderID and the extension from an order server's answer, both final and set only by
 * the constructor.
 */
package com.torvelix.huawei;

// An order made by the game's order server for a U8 payment.
public class U8Order {
	private final String order;
	private final String extension;

	public U8Order(String order, String extension) {
		this.order = order;
		this.extension = extension;
	}

	public String getOrder() {
		return order;
	}

	public String getExtension() {
		return extension;
	}
}
