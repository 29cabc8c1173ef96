package com.amazonservices.mws.offamazonpayments;

/**
 * Stand-in for the Off-Amazon Payments SDK's environments (stubs/).
 */
public enum Environment {
	SANDBOX, LIVE
}
