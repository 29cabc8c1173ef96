package com.amazonservices.mws.offamazonpayments.model;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class GetCaptureDetailsResult {

	private final CaptureDetails captureDetails;

	public GetCaptureDetailsResult(CaptureDetails captureDetails) {
		this.captureDetails = captureDetails;
	}

	public CaptureDetails getCaptureDetails() {
		return captureDetails;
	}
}
