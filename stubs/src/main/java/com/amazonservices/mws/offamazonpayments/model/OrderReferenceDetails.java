/*
 * Unlike the SDK class, this stub lets only the order total be set after construction; every other
 * field is fixed by the constructor.
 */
package com.amazonservices.mws.offamazonpayments.model;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class OrderReferenceDetails {

	private final String amazonOrderReferenceId;
	private final Status orderReferenceStatus;
	private final Destination destination;
	private final BillingAddress billingAddress;
	private final XMLGregorianCalendar creationTimestamp;
	private final Constraints constraints;
	private OrderTotal orderTotal;

	public OrderReferenceDetails(String amazonOrderReferenceId, Status orderReferenceStatus, Destination destination, BillingAddress billingAddress, XMLGregorianCalendar creationTimestamp, Constraints constraints) {
		this.amazonOrderReferenceId = amazonOrderReferenceId;
		this.orderReferenceStatus = orderReferenceStatus;
		this.destination = destination;
		this.billingAddress = billingAddress;
		this.creationTimestamp = creationTimestamp;
		this.constraints = constraints;
	}

	public String getAmazonOrderReferenceId() {
		return amazonOrderReferenceId;
	}

	public Status getOrderReferenceStatus() {
		return orderReferenceStatus;
	}

	public Destination getDestination() {
		return destination;
	}

	public BillingAddress getBillingAddress() {
		return billingAddress;
	}

	public XMLGregorianCalendar getCreationTimestamp() {
		return creationTimestamp;
	}

	public Constraints getConstraints() {
		return constraints;
	}

	public OrderTotal getOrderTotal() {
		return orderTotal;
	}

	public void setOrderTotal(OrderTotal orderTotal) {
		this.orderTotal = orderTotal;
	}
}
