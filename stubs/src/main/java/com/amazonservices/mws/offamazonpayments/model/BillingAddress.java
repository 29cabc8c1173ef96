package com.amazonservices.mws.offamazonpayments.model;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class BillingAddress {

	private final Address physicalAddress;

	public BillingAddress(Address physicalAddress) {
		this.physicalAddress = physicalAddress;
	}

	public Address getPhysicalAddress() {
		return physicalAddress;
	}
}
