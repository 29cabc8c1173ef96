/*
 * Authorization details here are fixed by the constructor and have only getters, whereas the SDK's
 * model class also has setters.
 */
package com.amazonservices.mws.offamazonpayments.model;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class AuthorizationDetails {

	private final String amazonAuthorizationId;
	private final String authorizationReferenceId;
	private final Status authorizationStatus;
	private final XMLGregorianCalendar creationTimestamp;
	private final Price authorizationAmount;

	public AuthorizationDetails(String amazonAuthorizationId, String authorizationReferenceId, Status authorizationStatus, XMLGregorianCalendar creationTimestamp, Price authorizationAmount) {
		this.amazonAuthorizationId = amazonAuthorizationId;
		this.authorizationReferenceId = authorizationReferenceId;
		this.authorizationStatus = authorizationStatus;
		this.creationTimestamp = creationTimestamp;
		this.authorizationAmount = authorizationAmount;
	}

	public String getAmazonAuthorizationId() {
		return amazonAuthorizationId;
	}

	public String getAuthorizationReferenceId() {
		return authorizationReferenceId;
	}

	public Status getAuthorizationStatus() {
		return authorizationStatus;
	}

	public XMLGregorianCalendar getCreationTimestamp() {
		return creationTimestamp;
	}

	public Price getAuthorizationAmount() {
		return authorizationAmount;
	}
}
