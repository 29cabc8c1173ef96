/*
 * Contract for checking Amazon Payments credentials supplied as per-request config properties.
 */
package com.epages.amazon.payments;

interface AwsPaymentsService {

	AwsPaymentsServiceImpl.CheckResult check(AmazonPaymentsRequestConfigProperties requestProperties);

}
