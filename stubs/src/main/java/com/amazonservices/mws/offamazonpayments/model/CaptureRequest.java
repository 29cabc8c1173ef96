package com.amazonservices.mws.offamazonpayments.model;

import java.util.List;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class CaptureRequest {

	private String sellerId;
	private String amazonAuthorizationId;
	private String captureReferenceId;
	private Price captureAmount;
	private String sellerCaptureNote;
	private List<String> providerCreditList;
	private String softDescriptor;

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getAmazonAuthorizationId() {
		return amazonAuthorizationId;
	}

	public void setAmazonAuthorizationId(String amazonAuthorizationId) {
		this.amazonAuthorizationId = amazonAuthorizationId;
	}

	public String getCaptureReferenceId() {
		return captureReferenceId;
	}

	public void setCaptureReferenceId(String captureReferenceId) {
		this.captureReferenceId = captureReferenceId;
	}

	public Price getCaptureAmount() {
		return captureAmount;
	}

	public void setCaptureAmount(Price captureAmount) {
		this.captureAmount = captureAmount;
	}

	/**
	 * This setter and the ones below only store their values; the stub's capture ignores them, so
	 * the note and soft descriptor never reach the capture details.
	 */
	public void setSellerCaptureNote(String sellerCaptureNote) {
		this.sellerCaptureNote = sellerCaptureNote;
	}

	public void setProviderCreditList(List<String> providerCreditList) {
		this.providerCreditList = providerCreditList;
	}

	public void setSoftDescriptor(String softDescriptor) {
		this.softDescriptor = softDescriptor;
	}
}
