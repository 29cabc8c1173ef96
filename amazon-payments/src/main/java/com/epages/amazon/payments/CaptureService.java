/*
 * Contract for starting a capture and for fetching capture details, with each call authenticated
 * by per-request Amazon Payments config.
 */
package com.epages.amazon.payments;

public interface CaptureService {
	
	CaptureDetails capture(AmazonPaymentsRequestConfigProperties config, Capture capture);

	CaptureDetails getCaptureDetails(AmazonPaymentsRequestConfigProperties config, String captureId);
	
}
