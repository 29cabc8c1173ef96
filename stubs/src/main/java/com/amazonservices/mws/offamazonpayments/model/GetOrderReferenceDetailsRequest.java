package com.amazonservices.mws.offamazonpayments.model;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class GetOrderReferenceDetailsRequest {

	private String sellerId;
	private String amazonOrderReferenceId;

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getAmazonOrderReferenceId() {
		return amazonOrderReferenceId;
	}

	public void setAmazonOrderReferenceId(String amazonOrderReferenceId) {
		this.amazonOrderReferenceId = amazonOrderReferenceId;
	}
}
