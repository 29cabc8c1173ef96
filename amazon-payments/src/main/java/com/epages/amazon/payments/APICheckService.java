/*
 * Contract for probing Amazon Payments configuration, reporting an ApiStatus.
 */
package com.epages.amazon.payments;

interface APICheckService {
	APICheckServiceImpl.ApiStatus check(AmazonPaymentsRequestConfigProperties configProperties) throws AwsPaymentsException;
}
