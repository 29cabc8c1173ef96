/*
 * Holds the plug-in's settings, each injected by name, and returns them unchanged through the
 * AmazonPaymentsConfig getters. AwsPaymentsPlugin binds the interface to this class, and
 * AmazonPaymentsCommonConfigPropertiesProvider copies the four strings into the shared "commons"
 * properties.
 */
package com.epages.amazon.payments;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Reads the plug-in's default config, conf/amazon-payments.conf, which AwsPaymentsPlugin binds by
 * name.
 */
final class AmazonPaymentsConfigImpl implements AmazonPaymentsConfig {

	private final String applicationName;
	private final String applicationVersion;
	private final String signatureVersion;
	private final String signatureMethod;
	/**
	 * When false, AwsPaymentsPingService.checkTimestampDifference makes no request and returns
	 * true.
	 */
	private final boolean synchronizationCheckEnabled;

	@Inject
	public AmazonPaymentsConfigImpl(@Named("applicationName") String applicationName,
			@Named("applicationVersion") String applicationVersion, @Named("signatureVersion") String signatureVersion,
			@Named("signatureMethod") String signatureMethod,
			@Named("synchronizationCheckEnabled") boolean synchronizationCheckEnabled) {
		// Nothing is checked here: a null string is stored as it is and only fails later, when the
		// properties provider passes it to setProperty.
		this.applicationName = applicationName;
		this.applicationVersion = applicationVersion;
		this.signatureVersion = signatureVersion;
		this.signatureMethod = signatureMethod;
		this.synchronizationCheckEnabled = synchronizationCheckEnabled;
	}

	@Override
	public String getApplicationName() {
		return applicationName;
	}

	@Override
	public String getApplicationVersion() {
		return applicationVersion;
	}

	@Override
	public String getSignatureVersion() {
		return signatureVersion;
	}

	@Override
	public String getSignatureMethod() {
		return signatureMethod;
	}

	@Override
	public boolean isSynchronizationCheckEnabled() {
		return synchronizationCheckEnabled;
	}
}
