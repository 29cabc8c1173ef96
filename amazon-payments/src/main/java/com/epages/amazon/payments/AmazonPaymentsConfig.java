/*
 * Supplies application identity, signing settings and the clock-check switch.
 */
package com.epages.amazon.payments;

interface AmazonPaymentsConfig {
	String getApplicationName();

	String getApplicationVersion();

	String getSignatureVersion();

	String getSignatureMethod();

	boolean isSynchronizationCheckEnabled();
}
