package com.amazonservices.mws.offamazonpayments.model;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class GetAuthorizationDetailsResponse {

	private final GetAuthorizationDetailsResult getAuthorizationDetailsResult;

	public GetAuthorizationDetailsResponse(GetAuthorizationDetailsResult getAuthorizationDetailsResult) {
		this.getAuthorizationDetailsResult = getAuthorizationDetailsResult;
	}

	public GetAuthorizationDetailsResult getGetAuthorizationDetailsResult() {
		return getAuthorizationDetailsResult;
	}
}
