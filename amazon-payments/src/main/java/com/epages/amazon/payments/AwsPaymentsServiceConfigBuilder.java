/*
 * Assembles the client configuration by layering per-request values (region, environment, seller
 * id and access key pair) over the common properties. The request values sit in a mutable field,
 * so setConfigProperties must be called before build.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.OffAmazonPaymentsServiceConfig;

import java.util.Properties;

import javax.inject.Inject;
import javax.inject.Named;

final class AwsPaymentsServiceConfigBuilder {
	
	private final Properties commonProperties;
	private AmazonPaymentsRequestConfigProperties configProperties;

	@Inject
	public AwsPaymentsServiceConfigBuilder(@Named("commons") Properties commonProperties) {
		this.commonProperties = commonProperties;
	}
	
	public void setConfigProperties(AmazonPaymentsRequestConfigProperties configProperties) {
		this.configProperties = configProperties;
	}

	public OffAmazonPaymentsServiceConfig build() {
		// The common properties become defaults of the new object instead of being copied in, so
		// getProperty falls back to them and the shared instance is never written to.
		Properties props = new Properties(commonProperties);
		// Throws NullPointerException if setConfigProperties was never called or if any getter
		// returns null, because Properties rejects null values.
		props.setProperty("region", configProperties.getRegion().toString());
		props.setProperty("environment", configProperties.getEnvironment().toString());
		props.setProperty("sellerId", configProperties.getMerchantId());
		props.setProperty("accessKeyId", configProperties.getAccessKeyId());
		props.setProperty("secretAccessKey", configProperties.getAccessKeySecret());
		return new OffAmazonPaymentsServiceConfig(props);
	}
}
