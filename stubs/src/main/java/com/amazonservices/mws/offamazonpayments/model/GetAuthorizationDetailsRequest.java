package com.amazonservices.mws.offamazonpayments.model;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class GetAuthorizationDetailsRequest {

	private String sellerId;
	private String amazonAuthorizationId;

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getAmazonAuthorizationId() {
		return amazonAuthorizationId;
	}

	public void setAmazonAuthorizationId(String amazonAuthorizationId) {
		this.amazonAuthorizationId = amazonAuthorizationId;
	}
}
