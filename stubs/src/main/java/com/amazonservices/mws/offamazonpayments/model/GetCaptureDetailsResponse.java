package com.amazonservices.mws.offamazonpayments.model;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class GetCaptureDetailsResponse {

	private final GetCaptureDetailsResult getCaptureDetailsResult;

	public GetCaptureDetailsResponse(GetCaptureDetailsResult getCaptureDetailsResult) {
		this.getCaptureDetailsResult = getCaptureDetailsResult;
	}

	public GetCaptureDetailsResult getGetCaptureDetailsResult() {
		return getCaptureDetailsResult;
	}
}
