package com.amazonservices.mws.offamazonpaymentsipn;

import com.amazonservices.mws.offamazonpaymentsipn.notifications.INotification;

import java.util.Map;

/**
 * Stand-in for the Off-Amazon Payments SDK's notification parser interface (stubs/).
 */
public interface INotificationParser {
	INotification parseRawMessage(Map<String, String> headers, String body) throws NotificationsException;
}
