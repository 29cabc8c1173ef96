package com.amazonservices.mws.offamazonpayments.model;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class CaptureResponse {

	private final CaptureResult captureResult;

	public CaptureResponse(CaptureResult captureResult) {
		this.captureResult = captureResult;
	}

	public CaptureResult getCaptureResult() {
		return captureResult;
	}
}
