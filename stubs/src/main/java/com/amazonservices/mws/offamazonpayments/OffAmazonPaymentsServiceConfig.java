package com.amazonservices.mws.offamazonpayments;

import java.util.Properties;

/**
 * Stand-in for the Off-Amazon Payments SDK's client config (stubs/), read from the properties
 * sellerId, accessKeyId, secretAccessKey, region and environment.
 */
public class OffAmazonPaymentsServiceConfig {

	private final String sellerId;
	private final String accessKeyId;
	private final String secretAccessKey;
	private final Region region;
	private final Environment environment;

	public OffAmazonPaymentsServiceConfig(Properties properties) {
		this.sellerId = properties.getProperty("sellerId");
		this.accessKeyId = properties.getProperty("accessKeyId");
		this.secretAccessKey = properties.getProperty("secretAccessKey");
		// Region and environment are parsed but choose no endpoint, unlike the SDK, where they
		// select the service URL.
		String region = properties.getProperty("region");
		this.region = region == null ? null : Region.valueOf(region);
		String environment = properties.getProperty("environment");
		this.environment = environment == null ? null : Environment.valueOf(environment);
	}

	public String getAccessKeyId() {
		return accessKeyId;
	}

	public String getSecretAccessKey() {
		return secretAccessKey;
	}
}
