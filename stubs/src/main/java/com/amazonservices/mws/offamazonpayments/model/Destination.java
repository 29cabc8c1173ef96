package com.amazonservices.mws.offamazonpayments.model;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class Destination {

	private final Address physicalDestination;

	public Destination(Address physicalDestination) {
		this.physicalDestination = physicalDestination;
	}

	public Address getPhysicalDestination() {
		return physicalDestination;
	}
}
