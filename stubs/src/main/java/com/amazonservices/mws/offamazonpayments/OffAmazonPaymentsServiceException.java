package com.amazonservices.mws.offamazonpayments;

/**
 * Stand-in for the Off-Amazon Payments SDK's service error (stubs/): the error code and HTTP
 * status the payment service answered.
 */
public class OffAmazonPaymentsServiceException extends Exception {

	private final int statusCode;
	private final String errorCode;

	public OffAmazonPaymentsServiceException(int statusCode, String errorCode, String message) {
		super(message);
		this.statusCode = statusCode;
		this.errorCode = errorCode;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getErrorCode() {
		return errorCode;
	}
}
