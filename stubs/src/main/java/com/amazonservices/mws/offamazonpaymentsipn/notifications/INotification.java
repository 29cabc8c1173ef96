package com.amazonservices.mws.offamazonpaymentsipn.notifications;

/**
 * Stand-in for the Off-Amazon Payments SDK's notification interface (stubs/).
 */
public interface INotification {
	NotificationType getNotificationType();
}
