package com.amazonservices.mws.offamazonpayments.model;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class OrderTotal {

	private String amount;
	private String currencyCode;

	public String getAmount() {
		return amount;
	}

	public OrderTotal withAmount(String amount) {
		this.amount = amount;
		return this;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public OrderTotal withCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
		return this;
	}
}
