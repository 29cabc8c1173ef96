package com.amazonservices.mws.offamazonpayments.model;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class SetOrderReferenceDetailsResult {

	private final OrderReferenceDetails orderReferenceDetails;

	public SetOrderReferenceDetailsResult(OrderReferenceDetails orderReferenceDetails) {
		this.orderReferenceDetails = orderReferenceDetails;
	}

	public OrderReferenceDetails getOrderReferenceDetails() {
		return orderReferenceDetails;
	}
}
