package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.OffAmazonPaymentsServiceException;

/**
 * Unchecked form of the payment service's error, keeping its error code and HTTP status for
 * AwsPaymentsExceptionMapper.
 */
final class AwsPaymentsException extends RuntimeException {

	private final String errorCode;
	private final int statusCode;

	public AwsPaymentsException(OffAmazonPaymentsServiceException cause) {
		super(cause.getMessage(), cause);
		this.errorCode = cause.getErrorCode();
		this.statusCode = cause.getStatusCode();
	}

	public String getErrorCode() {
		return errorCode;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
