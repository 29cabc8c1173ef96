package com.amazonservices.mws.offamazonpaymentsipn.model;

import com.amazonservices.mws.offamazonpaymentsipn.notifications.INotification;
import com.amazonservices.mws.offamazonpaymentsipn.notifications.NotificationType;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stand-in for the Off-Amazon Payments SDK's notification model class of this name (stubs/).
 */
@XmlRootElement(name = "AuthorizationNotification")
public class AuthorizationNotification implements INotification {

	@XmlElement(name = "AuthorizationDetails")
	private AuthorizationDetails authorizationDetails;

	public AuthorizationDetails getAuthorizationDetails() {
		return authorizationDetails;
	}

	public void setAuthorizationDetails(AuthorizationDetails authorizationDetails) {
		this.authorizationDetails = authorizationDetails;
	}

	@Override
	public NotificationType getNotificationType() {
		return NotificationType.AuthorizationNotification;
	}
}
