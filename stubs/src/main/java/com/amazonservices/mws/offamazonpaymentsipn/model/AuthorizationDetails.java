package com.amazonservices.mws.offamazonpaymentsipn.model;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the Off-Amazon Payments SDK's notification model class of this name (stubs/).
 */
public class AuthorizationDetails {

	@XmlElement(name = "AmazonAuthorizationId")
	private String amazonAuthorizationId;
	@XmlElement(name = "AuthorizationReferenceId")
	private String authorizationReferenceId;
	@XmlElement(name = "AuthorizationAmount")
	private Price authorizationAmount;
	/**
	 * Unlike the SDK class, this stub has no getter for the fee or the expiration timestamp below;
	 * both can only be set.
	 */
	@XmlElement(name = "AuthorizationFee")
	private Price authorizationFee;
	@XmlElement(name = "CreationTimestamp")
	private XMLGregorianCalendar creationTimestamp;
	@XmlElement(name = "ExpirationTimestamp")
	private XMLGregorianCalendar expirationTimestamp;
	@XmlElement(name = "AuthorizationStatus")
	private Status authorizationStatus;

	public String getAmazonAuthorizationId() {
		return amazonAuthorizationId;
	}

	public void setAmazonAuthorizationId(String amazonAuthorizationId) {
		this.amazonAuthorizationId = amazonAuthorizationId;
	}

	public String getAuthorizationReferenceId() {
		return authorizationReferenceId;
	}

	public void setAuthorizationReferenceId(String authorizationReferenceId) {
		this.authorizationReferenceId = authorizationReferenceId;
	}

	public Price getAuthorizationAmount() {
		return authorizationAmount;
	}

	public void setAuthorizationAmount(Price authorizationAmount) {
		this.authorizationAmount = authorizationAmount;
	}

	public void setAuthorizationFee(Price authorizationFee) {
		this.authorizationFee = authorizationFee;
	}

	public XMLGregorianCalendar getCreationTimestamp() {
		return creationTimestamp;
	}

	public void setCreationTimestamp(XMLGregorianCalendar creationTimestamp) {
		this.creationTimestamp = creationTimestamp;
	}

	public void setExpirationTimestamp(XMLGregorianCalendar expirationTimestamp) {
		this.expirationTimestamp = expirationTimestamp;
	}

	public Status getAuthorizationStatus() {
		return authorizationStatus;
	}

	public void setAuthorizationStatus(Status authorizationStatus) {
		this.authorizationStatus = authorizationStatus;
	}
}
