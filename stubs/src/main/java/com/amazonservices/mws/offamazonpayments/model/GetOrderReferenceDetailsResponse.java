package com.amazonservices.mws.offamazonpayments.model;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class GetOrderReferenceDetailsResponse {

	private final GetOrderReferenceDetailsResult getOrderReferenceDetailsResult;

	public GetOrderReferenceDetailsResponse(GetOrderReferenceDetailsResult getOrderReferenceDetailsResult) {
		this.getOrderReferenceDetailsResult = getOrderReferenceDetailsResult;
	}

	public GetOrderReferenceDetailsResult getGetOrderReferenceDetailsResult() {
		return getOrderReferenceDetailsResult;
	}
}
