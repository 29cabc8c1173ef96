package com.amazonservices.mws.offamazonpayments.model;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class SetOrderReferenceDetailsResponse {

	private final SetOrderReferenceDetailsResult setOrderReferenceDetailsResult;

	public SetOrderReferenceDetailsResponse(SetOrderReferenceDetailsResult setOrderReferenceDetailsResult) {
		this.setOrderReferenceDetailsResult = setOrderReferenceDetailsResult;
	}

	public SetOrderReferenceDetailsResult getSetOrderReferenceDetailsResult() {
		return setOrderReferenceDetailsResult;
	}
}
