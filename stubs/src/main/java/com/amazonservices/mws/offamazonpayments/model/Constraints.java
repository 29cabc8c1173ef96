package com.amazonservices.mws.offamazonpayments.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class Constraints {

	private final List<Constraint> constraint = new ArrayList<>();

	public List<Constraint> getConstraint() {
		return constraint;
	}
}
