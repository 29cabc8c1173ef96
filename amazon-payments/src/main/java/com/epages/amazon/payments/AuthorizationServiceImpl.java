/*
 * Runs each authorization operation against the Amazon payments service in the same way. It builds
 * the request with the merchant id as seller id, creates a new client from the request config,
 * then invokes the call. A checked `OffAmazonPaymentsServiceException` is logged and rethrown as
 * unchecked `AwsPaymentsException`. `AwsPaymentsExceptionMapper` then turns that exception into an
 * HTTP status. Authorize and get results are mapped to the local `AuthorizationDetails` by the
 * injected converter; close returns nothing.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.OffAmazonPaymentsService;
import com.amazonservices.mws.offamazonpayments.OffAmazonPaymentsServiceException;
import com.amazonservices.mws.offamazonpayments.model.AuthorizeRequest;
import com.amazonservices.mws.offamazonpayments.model.AuthorizeResponse;
import com.amazonservices.mws.offamazonpayments.model.CloseAuthorizationRequest;
import com.amazonservices.mws.offamazonpayments.model.CloseAuthorizationResponse;
import com.amazonservices.mws.offamazonpayments.model.GetAuthorizationDetailsRequest;
import com.amazonservices.mws.offamazonpayments.model.GetAuthorizationDetailsResponse;
import com.amazonservices.mws.offamazonpayments.model.GetAuthorizationDetailsResult;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.convert.converter.Converter;

public class AuthorizationServiceImpl implements AuthorizationService {
	private static final Logger log = LoggerFactory.getLogger(AuthorizationServiceImpl.class);
	
	/**
	 * Called once per operation, so no client is shared between requests or merchants.
	 */
	private final AwsPaymentsServiceClientFactory awsClientFactory;
	/**
	 * Maps the Amazon API model, not the IPN one, into the local bean.
	 */
	private final Converter<com.amazonservices.mws.offamazonpayments.model.AuthorizationDetails, AuthorizationDetails> converter; 

	@Inject
	public AuthorizationServiceImpl(AwsPaymentsServiceClientFactory awsClientFactory, 
			Converter<com.amazonservices.mws.offamazonpayments.model.AuthorizationDetails, AuthorizationDetails> converter) {		
		this.awsClientFactory = awsClientFactory;
		this.converter = converter;
	}

	@Override
	public AuthorizationDetails authorize(AmazonPaymentsRequestConfigProperties config, Authorization authorization) {
		
		// No soft descriptor is set, so the request carries null for it.
		AuthorizeRequest authorizeRequest = new AuthorizeRequestBuilder(authorization.getOrderReferenceId(),
								authorization.getAuthorizationReferenceId(),
								authorization.getAuthorizationAmount(), config.getMerchantId()).build();
		
		OffAmazonPaymentsService client = awsClientFactory.create(config);		
		
		AuthorizeResponse response = authorize(client, authorizeRequest);			
			
		// The response is assumed to hold a result with details; a missing one fails in the
		// converter.
		com.amazonservices.mws.offamazonpayments.model.AuthorizationDetails respDetails = response.getAuthorizeResult().getAuthorizationDetails();

		return converter.convert(respDetails);		
	}

	/**
	 * Isolates the checked exception so the public method stays free of try/catch.
	 */
	private AuthorizeResponse authorize(OffAmazonPaymentsService client, AuthorizeRequest authorizeRequest) {
		
		try {			
			return client.authorize(authorizeRequest);
		} catch (OffAmazonPaymentsServiceException e) {
            // The original exception is kept as the cause, so the mapper can read its status code.
            log.error("authorize failed", e);
            
            throw new AwsPaymentsException(e);
        }		
	}

	@Override
	public AuthorizationDetails getAuthorizationDetails(AmazonPaymentsRequestConfigProperties config, String authorizationId) {
		GetAuthorizationDetailsRequest request = new GetAuthorizationDetailsRequest();
		request.setSellerId(config.getMerchantId());
		request.setAmazonAuthorizationId(authorizationId);		
		
		OffAmazonPaymentsService client = awsClientFactory.create(config);		
		
		// Lookup by Amazon's authorization id, not by the caller's reference id.
		GetAuthorizationDetailsResponse response = getAuthorizeResponse(client, request);
		GetAuthorizationDetailsResult result = response.getGetAuthorizationDetailsResult();
		
		return converter.convert(result.getAuthorizationDetails());
	}
	
	private GetAuthorizationDetailsResponse getAuthorizeResponse(OffAmazonPaymentsService client, 
			GetAuthorizationDetailsRequest request) {
		try {
			return client.getAuthorizationDetails(request);
		} catch (OffAmazonPaymentsServiceException e) {
            // Same wrapping as authorize; only the log message differs.
            log.error("get failed", e);
            
            throw new AwsPaymentsException(e);
		}
	}

	@Override
	public void closeAuthorization(AmazonPaymentsRequestConfigProperties config, String authorizationId) {
		// No closure reason is sent, so the close carries no explanation.
		CloseAuthorizationRequest request = new CloseAuthorizationRequest();
		request.setAmazonAuthorizationId(authorizationId);
		request.setSellerId(config.getMerchantId());
		request.setClosureReason(null);
		
		OffAmazonPaymentsService client = awsClientFactory.create(config);		

		// The response is discarded; success is simply the absence of an exception.
		closeAuthorizationResponse(client, request);		
	}

	private CloseAuthorizationResponse closeAuthorizationResponse(OffAmazonPaymentsService client, CloseAuthorizationRequest request) {
		try {
			return client.closeAuthorization(request);
		} catch (OffAmazonPaymentsServiceException e) {
            log.error("close failed", e);
            
            throw new AwsPaymentsException(e);
		}
	}
}
