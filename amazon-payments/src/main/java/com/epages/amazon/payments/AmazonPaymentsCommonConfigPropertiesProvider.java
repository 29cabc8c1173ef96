/*
 * Builds, once at construction, a Properties holding the four application-wide Amazon Payments
 * settings read from the injected config, and returns that same instance from every get call.
 */
package com.epages.amazon.payments;

import java.util.Properties;

import javax.annotation.concurrent.Immutable;
import javax.inject.Inject;
import javax.inject.Provider;

@Immutable
final class AmazonPaymentsCommonConfigPropertiesProvider implements Provider<Properties> {
	
	private final Properties properties = new Properties();

	@Inject
	public AmazonPaymentsCommonConfigPropertiesProvider(AmazonPaymentsConfig config) {
		// Properties rejects null values, so any of these config getters returning null makes
		// construction fail with NullPointerException.
		properties.setProperty("applicationName", config.getApplicationName());
		properties.setProperty("applicationVersion", config.getApplicationVersion());
		properties.setProperty("signatureMethod", config.getSignatureMethod());
		properties.setProperty("signatureVersion", config.getSignatureVersion());
	}
	
	@Override
	public Properties get() {
		// No copy is made, so every caller shares this one instance.
		return properties;
	}

}
