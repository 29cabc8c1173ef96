package com.amazonservices.mws.offamazonpaymentsipn.model;

import javax.xml.bind.annotation.XmlElement;

/**
 * Stand-in for the Off-Amazon Payments SDK's notification model class of this name (stubs/).
 */
public class Price {

	@XmlElement(name = "Amount")
	private String amount;
	@XmlElement(name = "CurrencyCode")
	private String currencyCode;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
}
