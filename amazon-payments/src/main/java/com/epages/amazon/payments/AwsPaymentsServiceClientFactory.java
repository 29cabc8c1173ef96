/*
 * Creates an Amazon Payments client for one request by passing the request's config properties to
 * the injected config builder and handing the built config to the client constructor.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.OffAmazonPaymentsService;
import com.amazonservices.mws.offamazonpayments.OffAmazonPaymentsServiceClient;

import javax.inject.Inject;

class AwsPaymentsServiceClientFactory {

	private final AwsPaymentsServiceConfigBuilder configBuilder;

	@Inject
	public AwsPaymentsServiceClientFactory(AwsPaymentsServiceConfigBuilder configBuilder) {
		this.configBuilder = configBuilder;
	}
	
	public OffAmazonPaymentsService create(AmazonPaymentsRequestConfigProperties configProperties) {
		// build reads the field set here, so this call must come first.
		configBuilder.setConfigProperties(configProperties);
		return new OffAmazonPaymentsServiceClient(configBuilder.build());
	}


}
