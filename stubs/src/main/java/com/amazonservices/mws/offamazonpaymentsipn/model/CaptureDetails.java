package com.amazonservices.mws.offamazonpaymentsipn.model;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the Off-Amazon Payments SDK's notification model class of this name (stubs/).
 */
public class CaptureDetails {

	/**
	 * Unlike the SDK class, this stub has no setters; its fields are only read.
	 */
	@XmlElement(name = "AmazonCaptureId")
	private String amazonCaptureId;
	@XmlElement(name = "CaptureReferenceId")
	private String captureReferenceId;
	@XmlElement(name = "CaptureAmount")
	private Price captureAmount;
	@XmlElement(name = "CreationTimestamp")
	private XMLGregorianCalendar creationTimestamp;
	@XmlElement(name = "CaptureStatus")
	private Status captureStatus;

	public String getAmazonCaptureId() {
		return amazonCaptureId;
	}

	public String getCaptureReferenceId() {
		return captureReferenceId;
	}

	public Price getCaptureAmount() {
		return captureAmount;
	}

	public XMLGregorianCalendar getCreationTimestamp() {
		return creationTimestamp;
	}

	public Status getCaptureStatus() {
		return captureStatus;
	}
}
