/*
 * Builds an Amazon capture request from the authorization id, capture reference id, amount and
 * merchant id fixed at construction, plus an optional soft descriptor set fluently. Each build
 * call creates a new request and a new Price, so one builder can produce several identical
 * requests.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.model.CaptureRequest;
import com.amazonservices.mws.offamazonpayments.model.Price;
import com.epages.commons.builder.IBuilder;

public class CaptureRequestBuilder implements IBuilder<CaptureRequest> {

	
	private final String orderAuthorizationId;
	private final String captureReferenceId;
	private final Amount captureAmount;
	private final String merchantId;
	private String softDescriptor;
	
	public CaptureRequestBuilder(String orderAuthorizationId, String captureReferenceId, Amount captureAmount, String merchantId) {
		this.orderAuthorizationId = orderAuthorizationId;
		this.captureReferenceId = captureReferenceId;
		this.captureAmount = captureAmount;
		this.merchantId = merchantId;
	}
	
	public CaptureRequestBuilder withSoftDescriptor(String softDescriptor) {
		this.softDescriptor = softDescriptor;
		return this;
	}
	
	@Override
	public CaptureRequest build() {
		CaptureRequest captureRequest = new CaptureRequest();
		captureRequest.setAmazonAuthorizationId(orderAuthorizationId);
		captureRequest.setCaptureReferenceId(captureReferenceId);
		Price amount = new Price();
		// The amount and currency code are copied from Amount into Amazon's Price, so a null
		// captureAmount throws NullPointerException here.
		amount.setAmount(captureAmount.getAmount());
		amount.setCurrencyCode(captureAmount.getCurrency());
		captureRequest.setCaptureAmount(amount);
		// The seller note and provider credit list are set explicitly to null, so the request
		// carries neither.
		captureRequest.setSellerCaptureNote(null);
		captureRequest.setProviderCreditList(null);
		captureRequest.setSellerId(merchantId);
		// Stays null unless withSoftDescriptor was called before build.
		captureRequest.setSoftDescriptor(softDescriptor);
		return captureRequest;
	}

}
