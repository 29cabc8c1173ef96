package com.amazonservices.mws.offamazonpayments.model;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class GetAuthorizationDetailsResult {

	private final AuthorizationDetails authorizationDetails;

	public GetAuthorizationDetailsResult(AuthorizationDetails authorizationDetails) {
		this.authorizationDetails = authorizationDetails;
	}

	public AuthorizationDetails getAuthorizationDetails() {
		return authorizationDetails;
	}
}
