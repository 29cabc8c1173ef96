/*
 * Capture details are fixed by the constructor, with getters only; the SDK's model class also has
 * setters.
 */
package com.amazonservices.mws.offamazonpayments.model;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class CaptureDetails {

	private final String amazonCaptureId;
	private final String captureReferenceId;
	private final Status captureStatus;
	private final XMLGregorianCalendar creationTimestamp;
	private final Price captureAmount;

	public CaptureDetails(String amazonCaptureId, String captureReferenceId, Status captureStatus, XMLGregorianCalendar creationTimestamp, Price captureAmount) {
		this.amazonCaptureId = amazonCaptureId;
		this.captureReferenceId = captureReferenceId;
		this.captureStatus = captureStatus;
		this.creationTimestamp = creationTimestamp;
		this.captureAmount = captureAmount;
	}

	public String getAmazonCaptureId() {
		return amazonCaptureId;
	}

	public String getCaptureReferenceId() {
		return captureReferenceId;
	}

	public Status getCaptureStatus() {
		return captureStatus;
	}

	public XMLGregorianCalendar getCreationTimestamp() {
		return creationTimestamp;
	}

	public Price getCaptureAmount() {
		return captureAmount;
	}
}
