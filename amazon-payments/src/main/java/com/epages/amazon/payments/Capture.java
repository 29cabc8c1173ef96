/*
 * Mutable holder for the input to a capture: the authorization to capture against, the caller's
 * capture reference id and the amount. CaptureServiceImpl copies these into a
 * CaptureRequestBuilder.
 */
package com.epages.amazon.payments;

final class Capture {
	
	private String orderAuthorizationId;
	private String captureReferenceId;
	private Amount captureAmount;

	public String getOrderAuthorizationId() {
		return orderAuthorizationId;
	}
	
	public void setOrderAuthorizationId(String orderAuthorizationId) {
		this.orderAuthorizationId = orderAuthorizationId;
	}
	
	public String getCaptureReferenceId() {
		return captureReferenceId;
	}
	
	public void setCaptureReferenceId(String captureReferenceId) {
		this.captureReferenceId = captureReferenceId;
	}
	
	public Amount getCaptureAmount() {
		return captureAmount;
	}
	
	public void setCaptureAmount(Amount captureAmount) {
		this.captureAmount = captureAmount;
	}

	@Override
	public String toString() {
		// Each field is printed through %s, so unset fields show as null and the amount uses its
		// own toString.
		String format = "Capture [orderAuthorizationId=%s, captureReferenceId=%s, captureAmount=%s]";
		return String.format(format, orderAuthorizationId, captureReferenceId, captureAmount);
	}

}
