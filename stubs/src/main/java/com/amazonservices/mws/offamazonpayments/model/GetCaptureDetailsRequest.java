package com.amazonservices.mws.offamazonpayments.model;

/**
 * Stand-in for the Off-Amazon Payments SDK's model class of this name (stubs/).
 */
public class GetCaptureDetailsRequest {

	private String sellerId;
	private String amazonCaptureId;

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getAmazonCaptureId() {
		return amazonCaptureId;
	}

	public void setAmazonCaptureId(String amazonCaptureId) {
		this.amazonCaptureId = amazonCaptureId;
	}
}
