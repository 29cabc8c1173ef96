package com.amazonservices.mws.offamazonpayments.model;

import java.util.List;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class AuthorizeRequest {

	private String sellerId;
	private String amazonOrderReferenceId;
	private String authorizationReferenceId;
	private Price authorizationAmount;
	private boolean captureNow;
	private List<String> orderItemCategories;
	private List<String> providerCreditList;
	private String sellerAuthorizationNote;
	private String softDescriptor;
	private long transactionTimeout;

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getAmazonOrderReferenceId() {
		return amazonOrderReferenceId;
	}

	public void setAmazonOrderReferenceId(String amazonOrderReferenceId) {
		this.amazonOrderReferenceId = amazonOrderReferenceId;
	}

	public String getAuthorizationReferenceId() {
		return authorizationReferenceId;
	}

	public void setAuthorizationReferenceId(String authorizationReferenceId) {
		this.authorizationReferenceId = authorizationReferenceId;
	}

	public Price getAuthorizationAmount() {
		return authorizationAmount;
	}

	public void setAuthorizationAmount(Price authorizationAmount) {
		this.authorizationAmount = authorizationAmount;
	}

	/**
	 * This setter and the ones below only store their values; the stub's authorize ignores them,
	 * so CaptureNow captures nothing, unlike the real service, which captures at once.
	 */
	public void setCaptureNow(boolean captureNow) {
		this.captureNow = captureNow;
	}

	public void setOrderItemCategories(List<String> orderItemCategories) {
		this.orderItemCategories = orderItemCategories;
	}

	public void setProviderCreditList(List<String> providerCreditList) {
		this.providerCreditList = providerCreditList;
	}

	public void setSellerAuthorizationNote(String sellerAuthorizationNote) {
		this.sellerAuthorizationNote = sellerAuthorizationNote;
	}

	public void setSoftDescriptor(String softDescriptor) {
		this.softDescriptor = softDescriptor;
	}

	public void setTransactionTimeout(long transactionTimeout) {
		this.transactionTimeout = transactionTimeout;
	}
}
