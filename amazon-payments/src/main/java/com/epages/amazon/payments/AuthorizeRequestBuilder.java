/*
 * Builds the Amazon `AuthorizeRequest` from an order reference, a caller reference, an amount and
 * the merchant id. The amount is split into a `Price` with a numeric value and a currency code.
 * Every other option is fixed except the optional soft descriptor. `build` can be called
 * repeatedly, and each call yields a new request.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.model.AuthorizeRequest;
import com.amazonservices.mws.offamazonpayments.model.Price;
import com.epages.commons.builder.IBuilder;

public class AuthorizeRequestBuilder implements IBuilder<AuthorizeRequest> {
	private final String orderReferenceId;
	private final String authorizationReferenceId;
	private final Amount authorizationAmount;
	private final String merchantId;

	/**
	 * Stays null unless `withSoftDescriptor` is called before `build`.
	 */
	private String softDescriptor;

	public AuthorizeRequestBuilder(String orderReferenceId, String authorizationReferenceId, Amount authorizationAmount,
			String merchantId) {
		this.orderReferenceId = orderReferenceId;
		this.authorizationReferenceId = authorizationReferenceId;
		this.authorizationAmount = authorizationAmount;
		this.merchantId = merchantId;
	}
	

	/**
	 * Returns this builder so calls can be chained before `build`.
	 */
	public AuthorizeRequestBuilder withSoftDescriptor(String softDescriptor) {
		this.softDescriptor = softDescriptor;
		return this;
	}

	@Override
	public AuthorizeRequest build() {
		AuthorizeRequest authorizeRequest = new AuthorizeRequest();
		authorizeRequest.setAmazonOrderReferenceId(orderReferenceId);
		authorizeRequest.setAuthorizationReferenceId(authorizationReferenceId);
		Price amount = new Price();
		// A null amount makes this line throw `NullPointerException`.
		amount.setAmount(authorizationAmount.getAmount());
		amount.setCurrencyCode(authorizationAmount.getCurrency());
		authorizeRequest.setAuthorizationAmount(amount);
		
		// Funds are authorized only; capture has to be requested separately.
		authorizeRequest.setCaptureNow(false);
		authorizeRequest.setOrderItemCategories(null);
		authorizeRequest.setProviderCreditList(null);
		authorizeRequest.setSellerAuthorizationNote(null);
		authorizeRequest.setSellerId(merchantId);
		authorizeRequest.setSoftDescriptor(softDescriptor);
		authorizeRequest.setTransactionTimeout(0);
		
		return authorizeRequest;
	}
}
