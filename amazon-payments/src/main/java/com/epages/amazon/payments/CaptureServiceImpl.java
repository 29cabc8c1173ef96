/*
 * Carries out capture operations against Amazon Payments. For each call it builds the request from
 * the caller's input plus the merchant id in the config, creates a new client from that config
 * through the factory, sends the request, and converts the returned capture details with the
 * injected converter. Service exceptions from the client are logged and rethrown as
 * AwsPaymentsException, so callers see one exception type for remote failures.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.OffAmazonPaymentsService;
import com.amazonservices.mws.offamazonpayments.OffAmazonPaymentsServiceException;
import com.amazonservices.mws.offamazonpayments.model.CaptureRequest;
import com.amazonservices.mws.offamazonpayments.model.CaptureResponse;
import com.amazonservices.mws.offamazonpayments.model.GetCaptureDetailsRequest;
import com.amazonservices.mws.offamazonpayments.model.GetCaptureDetailsResponse;
import com.amazonservices.mws.offamazonpayments.model.GetCaptureDetailsResult;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.convert.converter.Converter;

public class CaptureServiceImpl implements CaptureService {
	
	private static final Logger log = LoggerFactory.getLogger(CaptureServiceImpl.class);
	
	private final AwsPaymentsServiceClientFactory awsClientFactory;
	private final Converter<com.amazonservices.mws.offamazonpayments.model.CaptureDetails, CaptureDetails> converter;

	@Inject
	public CaptureServiceImpl(AwsPaymentsServiceClientFactory awsClientFactory, Converter<com.amazonservices.mws.offamazonpayments.model.CaptureDetails, CaptureDetails> converter) {
		this.awsClientFactory = awsClientFactory;
		this.converter = converter;
	}

	@Override
	public CaptureDetails capture(AmazonPaymentsRequestConfigProperties config, Capture capture) {
		// The seller id comes from the request config and not from the Capture body. No soft
		// descriptor is set, so it stays null.
		CaptureRequest captureRequest = new CaptureRequestBuilder(capture.getOrderAuthorizationId(), 
				capture.getCaptureReferenceId(), capture.getCaptureAmount(), config.getMerchantId()).build();
		
		// A new client is created for each call because the factory configures it from this
		// request's credentials.
		OffAmazonPaymentsService client = awsClientFactory.create(config);
		CaptureResponse response = capture(client, captureRequest);
		// A response without a capture result throws NullPointerException here.
		com.amazonservices.mws.offamazonpayments.model.CaptureDetails respDetails = response.getCaptureResult().getCaptureDetails();
		return converter.convert(respDetails);
	}
	
	/**
	 * Turns the checked service exception into AwsPaymentsException after logging it. Unchecked
	 * exceptions pass through unchanged.
	 */
	private CaptureResponse capture(OffAmazonPaymentsService client, CaptureRequest captureRequest) {
		try {
			return client.capture(captureRequest);
		} catch (OffAmazonPaymentsServiceException e) {
			log.error("capture failed", e);
			throw new AwsPaymentsException(e);
		}
	}

	@Override
	public CaptureDetails getCaptureDetails(AmazonPaymentsRequestConfigProperties config, String captureId) {
		GetCaptureDetailsRequest request = new GetCaptureDetailsRequest();
		// This is Amazon's capture id, the value a capture response reports as captureId.
		request.setAmazonCaptureId(captureId);
		request.setSellerId(config.getMerchantId());
		
		OffAmazonPaymentsService client = awsClientFactory.create(config);
		GetCaptureDetailsResponse response = getCaptureResponse(client, request);
		GetCaptureDetailsResult result = response.getGetCaptureDetailsResult();
		
		return converter.convert(result.getCaptureDetails());
	}
	
	/**
	 * Uses the same log-and-wrap handling as the capture call.
	 */
	private GetCaptureDetailsResponse getCaptureResponse(OffAmazonPaymentsService client, GetCaptureDetailsRequest request) {
		try {
			return client.getCaptureDetails(request);
		} catch (OffAmazonPaymentsServiceException e) {
			log.error("get failed", e);
			throw new AwsPaymentsException(e);
		}
	}
}
