package com.amazonservices.mws.offamazonpayments.model;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class Constraint {

	private final String constraintID;

	public Constraint(String constraintID) {
		this.constraintID = constraintID;
	}

	public String getConstraintID() {
		return constraintID;
	}
}
