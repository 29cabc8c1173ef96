package com.amazonservices.mws.offamazonpayments.model;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class CloseOrderReferenceResponse {

	private final ResponseMetadata responseMetadata;

	public CloseOrderReferenceResponse(ResponseMetadata responseMetadata) {
		this.responseMetadata = responseMetadata;
	}

	public ResponseMetadata getResponseMetadata() {
		return responseMetadata;
	}
}
