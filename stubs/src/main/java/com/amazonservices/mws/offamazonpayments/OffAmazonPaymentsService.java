/*
 * Declares the service calls the plug-in makes; the SDK's interface also has others, such as
 * refund and getRefundDetails, which this stub leaves out.
 */
package com.amazonservices.mws.offamazonpayments;

import com.amazonservices.mws.offamazonpayments.model.AuthorizeRequest;
import com.amazonservices.mws.offamazonpayments.model.AuthorizeResponse;
import com.amazonservices.mws.offamazonpayments.model.CancelOrderReferenceRequest;
import com.amazonservices.mws.offamazonpayments.model.CancelOrderReferenceResponse;
import com.amazonservices.mws.offamazonpayments.model.CaptureRequest;
import com.amazonservices.mws.offamazonpayments.model.CaptureResponse;
import com.amazonservices.mws.offamazonpayments.model.CloseAuthorizationRequest;
import com.amazonservices.mws.offamazonpayments.model.CloseAuthorizationResponse;
import com.amazonservices.mws.offamazonpayments.model.CloseOrderReferenceRequest;
import com.amazonservices.mws.offamazonpayments.model.CloseOrderReferenceResponse;
import com.amazonservices.mws.offamazonpayments.model.ConfirmOrderReferenceRequest;
import com.amazonservices.mws.offamazonpayments.model.GetAuthorizationDetailsRequest;
import com.amazonservices.mws.offamazonpayments.model.GetAuthorizationDetailsResponse;
import com.amazonservices.mws.offamazonpayments.model.GetCaptureDetailsRequest;
import com.amazonservices.mws.offamazonpayments.model.GetCaptureDetailsResponse;
import com.amazonservices.mws.offamazonpayments.model.GetOrderReferenceDetailsRequest;
import com.amazonservices.mws.offamazonpayments.model.GetOrderReferenceDetailsResponse;
import com.amazonservices.mws.offamazonpayments.model.SetOrderReferenceDetailsRequest;
import com.amazonservices.mws.offamazonpayments.model.SetOrderReferenceDetailsResponse;

/**
 * Stand-in for the Off-Amazon Payments SDK's service interface (stubs/), with the calls the
 * plug-in makes.
 */
public interface OffAmazonPaymentsService {

	GetOrderReferenceDetailsResponse getOrderReferenceDetails(GetOrderReferenceDetailsRequest request)
			throws OffAmazonPaymentsServiceException;

	SetOrderReferenceDetailsResponse setOrderReferenceDetails(SetOrderReferenceDetailsRequest request)
			throws OffAmazonPaymentsServiceException;

	/**
	 * Returns void in this stub, whereas the SDK's confirmOrderReference returns a
	 * ConfirmOrderReferenceResponse.
	 */
	void confirmOrderReference(ConfirmOrderReferenceRequest request) throws OffAmazonPaymentsServiceException;

	CancelOrderReferenceResponse cancelOrderReference(CancelOrderReferenceRequest request)
			throws OffAmazonPaymentsServiceException;

	CloseOrderReferenceResponse closeOrderReference(CloseOrderReferenceRequest request)
			throws OffAmazonPaymentsServiceException;

	AuthorizeResponse authorize(AuthorizeRequest request) throws OffAmazonPaymentsServiceException;

	GetAuthorizationDetailsResponse getAuthorizationDetails(GetAuthorizationDetailsRequest request)
			throws OffAmazonPaymentsServiceException;

	CloseAuthorizationResponse closeAuthorization(CloseAuthorizationRequest request)
			throws OffAmazonPaymentsServiceException;

	CaptureResponse capture(CaptureRequest request) throws OffAmazonPaymentsServiceException;

	GetCaptureDetailsResponse getCaptureDetails(GetCaptureDetailsRequest request) throws OffAmazonPaymentsServiceException;
}
