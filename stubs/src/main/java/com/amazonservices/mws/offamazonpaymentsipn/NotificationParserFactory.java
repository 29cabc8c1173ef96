package com.amazonservices.mws.offamazonpaymentsipn;

import com.amazonservices.mws.offamazonpayments.OffAmazonPaymentsServiceConfig;

/**
 * Stand-in for the Off-Amazon Payments SDK's notification parser factory (stubs/).
 */
public class NotificationParserFactory {

	public NotificationParserFactory(OffAmazonPaymentsServiceConfig config) {
	}

	public INotificationParser createNewInstance() {
		return new NotificationParser();
	}
}
