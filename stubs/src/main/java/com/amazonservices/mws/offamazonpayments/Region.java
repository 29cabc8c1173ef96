package com.amazonservices.mws.offamazonpayments;

/**
 * Stand-in for the Off-Amazon Payments SDK's regions (stubs/).
 */
public enum Region {
	DE, UK, US, JP
}
