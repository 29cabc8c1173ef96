package com.amazonservices.mws.offamazonpaymentsipn.model;

import com.amazonservices.mws.offamazonpaymentsipn.notifications.INotification;
import com.amazonservices.mws.offamazonpaymentsipn.notifications.NotificationType;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stand-in for the Off-Amazon Payments SDK's notification model class of this name (stubs/).
 */
@XmlRootElement(name = "OrderReferenceNotification")
public class OrderReferenceNotification implements INotification {

	/**
	 * This stub has no setOrderReference, unlike the SDK class.
	 */
	@XmlElement(name = "OrderReference")
	private OrderReference orderReference;

	public OrderReference getOrderReference() {
		return orderReference;
	}

	@Override
	public NotificationType getNotificationType() {
		return NotificationType.OrderReferenceNotification;
	}
}
