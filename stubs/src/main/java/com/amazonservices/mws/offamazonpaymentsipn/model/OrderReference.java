package com.amazonservices.mws.offamazonpaymentsipn.model;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the Off-Amazon Payments SDK's notification model class of this name (stubs/).
 */
public class OrderReference {

	/**
	 * Unlike the SDK class, this stub has no setters; fields are only read.
	 */
	@XmlElement(name = "AmazonOrderReferenceId")
	private String amazonOrderReferenceId;
	@XmlElement(name = "OrderReferenceStatus")
	private Status orderReferenceStatus;
	@XmlElement(name = "CreationTimestamp")
	private XMLGregorianCalendar creationTimestamp;

	public String getAmazonOrderReferenceId() {
		return amazonOrderReferenceId;
	}

	public Status getOrderReferenceStatus() {
		return orderReferenceStatus;
	}

	public XMLGregorianCalendar getCreationTimestamp() {
		return creationTimestamp;
	}
}
