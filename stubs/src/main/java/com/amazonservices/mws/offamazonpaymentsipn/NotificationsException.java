package com.amazonservices.mws.offamazonpaymentsipn;

/**
 * Stand-in for the Off-Amazon Payments SDK's notification error (stubs/): a message that can't be
 * read as a notification.
 */
public class NotificationsException extends Exception {

	public NotificationsException(String message, Throwable cause) {
		super(message, cause);
	}
}
