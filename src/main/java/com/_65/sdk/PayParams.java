/*
 * Holds one order for a channel payment: the game side fills it, and _65Pay.pay hands it
 * unchanged, with the activity kept at init, to the channel adapter's pay. The class only stores
 * and returns values and checks neither range nor null.
 */
package com._65.sdk;

public class PayParams {
	/**
	 * An int, so the price is always a whole number in the unit the channel uses.
	 */
	private int price;
	private String productId;
	private String productName;
	private String productDesc;
	private int buyNum;
	private String roleId;
	private String roleName;
	private String orderID;
	private String extension;
	private String serverId;
	private String serverName;
	private int ratio;

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public int getBuyNum() {
		return buyNum;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public int getRatio() {
		return ratio;
	}
}
