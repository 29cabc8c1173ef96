/*
 * Bean returned to REST clients for one Amazon authorization, whether it was just created or
 * looked up. Both converters fill it field by field from the Amazon API model or the IPN model.
 * Its creation time is a Joda `DateTime` that is marshalled through `DateTimeAdapter`.
 */
package com.epages.amazon.payments;

import com.epages.commons.time.DateTimeAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.joda.time.DateTime;

public class AuthorizationDetails {
	/**
	 * Amazon's own authorization id, which is also used as the path segment of the resource URI.
	 */
	private String authorizationId;
	
	/**
	 * Caller-chosen reference echoed back by Amazon.
	 */
	private String authorizationReferenceId;

	private DateTime creationTimestamp;
	
	private AuthorizationStatus authorizationStatus;
	
	private Amount authorizationAmount;

	public String getAuthorizationId() {
		return authorizationId;
	}

	public void setAuthorizationId(String authorizationId) {
		this.authorizationId = authorizationId;
	}

	public String getAuthorizationReferenceId() {
		return authorizationReferenceId;
	}

	public void setAuthorizationReferenceId(String authorizationReferenceId) {
		this.authorizationReferenceId = authorizationReferenceId;
	}

	/**
	 * The adapter is on the getter, so it governs the serialized form of the timestamp.
	 */
	@XmlJavaTypeAdapter(DateTimeAdapter.class)
	public DateTime getCreationTimestamp() {
		return creationTimestamp;
	}

	public void setCreationTimestamp(DateTime creationTimestamp) {
		this.creationTimestamp = creationTimestamp;
	}

	public AuthorizationStatus getAuthorizationStatus() {
		return authorizationStatus;
	}

	public void setAuthorizationStatus(AuthorizationStatus authorizationStatus) {
		this.authorizationStatus = authorizationStatus;
	}

	public Amount getAuthorizationAmount() {
		return authorizationAmount;
	}

	public void setAuthorizationAmount(Amount authorizationAmount) {
		this.authorizationAmount = authorizationAmount;
	}
}
