/*
 * Mutable bean for a capture as returned to callers: Amazon's capture id, the caller's reference
 * id, the creation time, the status and the amount. Both converters fill it from Amazon's models,
 * and CaptureResource returns it as the JSON entity.
 */
package com.epages.amazon.payments;

import com.epages.commons.time.DateTimeAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.joda.time.DateTime;

public class CaptureDetails {
	
	private String captureId;
	private String captureReferenceId;
	private DateTime creationTimestamp;
	private CaptureStatus captureStatus;
	private Amount captureAmount;
	
	public String getCaptureId() {
		return captureId;
	}
	
	public void setCaptureId(String captureId) {
		this.captureId = captureId;
	}
	
	public String getCaptureReferenceId() {
		return captureReferenceId;
	}
	
	public void setCaptureReferenceId(String captureReferenceId) {
		this.captureReferenceId = captureReferenceId;
	}
	
	/**
	 * The adapter lets JAXB-based serialization read and write the Joda DateTime, which JAXB
	 * cannot map on its own.
	 */
	@XmlJavaTypeAdapter(DateTimeAdapter.class)
	public DateTime getCreationTimestamp() {
		return creationTimestamp;
	}
	
	public void setCreationTimestamp(DateTime creationTimestamp) {
		this.creationTimestamp = creationTimestamp;
	}
	
	public CaptureStatus getCaptureStatus() {
		return captureStatus;
	}
	
	public void setCaptureStatus(CaptureStatus captureStatus) {
		this.captureStatus = captureStatus;
	}
	
	public Amount getCaptureAmount() {
		return captureAmount;
	}
	
	public void setCaptureAmount(Amount captureAmount) {
		this.captureAmount = captureAmount;
	}
	
}
