package com.amazonservices.mws.offamazonpayments.model;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class OrderReferenceAttributes {

	private OrderTotal orderTotal;

	public OrderTotal getOrderTotal() {
		return orderTotal;
	}

	public OrderReferenceAttributes withOrderTotal(OrderTotal orderTotal) {
		this.orderTotal = orderTotal;
		return this;
	}
}
