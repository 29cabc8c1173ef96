package com.amazonservices.mws.offamazonpayments.model;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class AuthorizeResult {

	private final AuthorizationDetails authorizationDetails;

	public AuthorizeResult(AuthorizationDetails authorizationDetails) {
		this.authorizationDetails = authorizationDetails;
	}

	public AuthorizationDetails getAuthorizationDetails() {
		return authorizationDetails;
	}
}
