/*
 * Mutable request body of the authorize POST, filled by the JSON provider through its setters. Its
 * three values are passed unchanged into `AuthorizeRequestBuilder`.
 */
package com.epages.amazon.payments;

final class Authorization {
	private String orderReferenceId;
	
	private String authorizationReferenceId;
	
	private Amount authorizationAmount;

	public String getOrderReferenceId() {
		return orderReferenceId;
	}

	public void setOrderReferenceId(String orderReferenceId) {
		this.orderReferenceId = orderReferenceId;
	}

	public String getAuthorizationReferenceId() {
		return authorizationReferenceId;
	}

	public void setAuthorizationReferenceId(String authorizationReferenceId) {
		this.authorizationReferenceId = authorizationReferenceId;
	}

	public Amount getAuthorizationAmount() {
		return authorizationAmount;
	}

	public void setAuthorizationAmount(Amount authorizationAmount) {
		this.authorizationAmount = authorizationAmount;
	}

	/**
	 * Prints all fields; none of them is masked.
	 */
	@Override
	public String toString() {
		return String.format("Authorization [orderReferenceId=%s, authorizationReferenceId=%s, authorizationAmount=%s]",
			orderReferenceId, authorizationReferenceId, authorizationAmount);
	}	
}
