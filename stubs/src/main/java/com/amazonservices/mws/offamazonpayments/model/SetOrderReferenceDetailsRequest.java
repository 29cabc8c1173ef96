package com.amazonservices.mws.offamazonpayments.model;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class SetOrderReferenceDetailsRequest {

	private String sellerId;
	private String amazonOrderReferenceId;
	private OrderReferenceAttributes orderReferenceAttributes;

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

	public OrderReferenceAttributes getOrderReferenceAttributes() {
		return orderReferenceAttributes;
	}

	public void setOrderReferenceAttributes(OrderReferenceAttributes orderReferenceAttributes) {
		this.orderReferenceAttributes = orderReferenceAttributes;
	}
}
