package com.amazonservices.mws.offamazonpaymentsipn.notifications;

/**
 * Stand-in for the Off-Amazon Payments SDK's notification types (stubs/).
 */
public enum NotificationType {
	AuthorizationNotification, CaptureNotification, OrderReferenceNotification
}
