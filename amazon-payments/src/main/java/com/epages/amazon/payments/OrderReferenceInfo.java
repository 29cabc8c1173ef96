/*
 * Carries an order reference back to the plug-in's callers as a plain mutable bean. The converters
 * bound in AwsPaymentsPlugin build it from API responses and from IPN order references, and the
 * tests read its properties back as JSON fields of the same names.
 */
package com.epages.amazon.payments;

import com.epages.commons.time.DateTimeAdapter;

import java.util.List;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.joda.time.DateTime;

/**
 * The order reference as the plug-in returns it, filled by the API and the IPN converters.
 */
final class OrderReferenceInfo {
	private String id;

	/**
	 * Wraps the state rather than holding it, so it appears in JSON as status.state, e.g. "Draft"
	 * or "Closed".
	 */
	private OrderReferenceStatus status;

	private AddressInfo address;

	private AddressInfo billingAddress;

	private DateTime createdOn;

	/**
	 * The order's open requirements; the tests see ["AmountNotSet"] before a total is set and []
	 * once one is.
	 */
	private List<Constraint> constraints;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public OrderReferenceStatus getStatus() {
		return status;
	}

	public void setStatus(OrderReferenceStatus status) {
		this.status = status;
	}

	public AddressInfo getAddress() {
		return address;
	}

	public void setAddress(AddressInfo address) {
		this.address = address;
	}

	public AddressInfo getBillingAddress() {
		return billingAddress;
	}

	public void setBillingAddress(AddressInfo billingAddress) {
		this.billingAddress = billingAddress;
	}

	@XmlJavaTypeAdapter(DateTimeAdapter.class)
	public DateTime getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(DateTime createdOn) {
		this.createdOn = createdOn;
	}

	public List<Constraint> getConstraints() {
		return constraints;
	}

	public void setConstraints(List<Constraint> constraints) {
		this.constraints = constraints;
	}

	/**
	 * The constants are the payments API's constraint ids exactly.
	 */
	static enum Constraint {
		ShippingAddressNotSet,
		PaymentPlanNotSet,
		AmountNotSet,
		PaymentMethodNotAllowed,
		BuyerEqualsSeller
	}
}
