package com.amazonservices.mws.offamazonpayments.model;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class AuthorizeResponse {

	private final AuthorizeResult authorizeResult;

	public AuthorizeResponse(AuthorizeResult authorizeResult) {
		this.authorizeResult = authorizeResult;
	}

	public AuthorizeResult getAuthorizeResult() {
		return authorizeResult;
	}
}
