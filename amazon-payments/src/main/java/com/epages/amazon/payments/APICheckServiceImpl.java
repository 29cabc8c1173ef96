/*
 * Checks Amazon Payments credentials by asking the service for details of a made-up order
 * reference under the configured seller ID. The service's error code is then mapped to an
 * ApiStatus, and a call that returns normally also counts as OK.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.OffAmazonPaymentsService;
import com.amazonservices.mws.offamazonpayments.OffAmazonPaymentsServiceException;
import com.amazonservices.mws.offamazonpayments.model.GetOrderReferenceDetailsRequest;

import javax.inject.Inject;

final class APICheckServiceImpl implements APICheckService {

	private final AwsPaymentsServiceClientFactory awsClientFactory;

	@Inject
	public APICheckServiceImpl(AwsPaymentsServiceClientFactory awsClientFactory) {
		this.awsClientFactory = awsClientFactory;
	}

	@Override
	public ApiStatus check(AmazonPaymentsRequestConfigProperties config) {
		GetOrderReferenceDetailsRequest request = new GetOrderReferenceDetailsRequest();
		// The ID is not expected to exist, so an InvalidOrderReferenceId error means the
		// credentials and seller ID were accepted.
		request.setAmazonOrderReferenceId("InexistantId");
		request.setSellerId(config.getMerchantId());
		try {
			final OffAmazonPaymentsService client = awsClientFactory.create(config);
			client.getOrderReferenceDetails(request);
		} catch (OffAmazonPaymentsServiceException e) {
			// Only service exceptions are translated; any other exception, such as one from client
			// creation, reaches the caller.
			return ApiStatus.getStatus(e.getErrorCode());
		}
		return ApiStatus.OK;
	}

	static enum ApiStatus {
		OK,
		UNKNOWN_MERCHANT_ID,
		UNAUTHORIZED_DEVELOPER;
		private static final String INVALID_PARAMETER_VALUE = "InvalidParameterValue";
		private static final String INVALID_ORDER_REFERENCE_ID = "InvalidOrderReferenceId";

		public static ApiStatus getStatus(String errorCode) {
			if (INVALID_ORDER_REFERENCE_ID.equals(errorCode)) {
				return OK;
			} else if (INVALID_PARAMETER_VALUE.equals(errorCode)) {
				return UNKNOWN_MERCHANT_ID;
			}
			// Any other error code, including null, is treated as a rejected developer or access
			// key.
			return UNAUTHORIZED_DEVELOPER;
		}
	}

}
