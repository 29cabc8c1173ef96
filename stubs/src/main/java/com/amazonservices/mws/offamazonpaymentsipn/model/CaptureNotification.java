package com.amazonservices.mws.offamazonpaymentsipn.model;

import com.amazonservices.mws.offamazonpaymentsipn.notifications.INotification;
import com.amazonservices.mws.offamazonpaymentsipn.notifications.NotificationType;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stand-in for the Off-Amazon Payments SDK's notification model class of this name (stubs/).
 */
@XmlRootElement(name = "CaptureNotification")
public class CaptureNotification implements INotification {

	/**
	 * This stub has no setCaptureDetails, unlike the SDK class.
	 */
	@XmlElement(name = "CaptureDetails")
	private CaptureDetails captureDetails;

	public CaptureDetails getCaptureDetails() {
		return captureDetails;
	}

	@Override
	public NotificationType getNotificationType() {
		return NotificationType.CaptureNotification;
	}
}
