/*
 * Checks Amazon Payments credentials by requesting an order reference under a fixed id that is not
 * expected to exist, then reading the error code that comes back. An invalid-order-reference error
 * means the credentials were accepted, an invalid-parameter error means the merchant id is
 * unknown, and any other code counts as an unauthorized developer.
 */
package com.epages.amazon.payments;

import javax.annotation.concurrent.Immutable;
import javax.inject.Inject;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

final class AwsPaymentsServiceImpl implements AwsPaymentsService {
	
	private final OrderReferenceService orderReferenceService;

	@Inject
	public AwsPaymentsServiceImpl(OrderReferenceService orderReferenceService) {
		this.orderReferenceService = orderReferenceService;
	}

	@Override
	public CheckResult check(AmazonPaymentsRequestConfigProperties configProperties) {
		try {
			orderReferenceService.get(configProperties, "InexistantId");
			// A successful lookup supplies no error code to classify, so the check fails with 409
			// Conflict.
			throw new WebApplicationException("This is not possible!!", Response.Status.CONFLICT);
		} catch (AwsPaymentsException e) {
			return new CheckResult(CheckStatus.getStatus(e.getErrorCode()));
		}
	}

	@Immutable
	static final class CheckResult {
		private final CheckStatus status;

		public CheckResult(CheckStatus status) {
			this.status = status;
		}
		
		public CheckStatus getStatus() {
			return status;
		}
	}
	
	static enum CheckStatus {
		OK, 
		UNKNOWN_MERCHANT_ID,
		UNAUTHORIZED_DEVELOPER;
		
		private static final String INVALID_PARAMETER_VALUE = "InvalidParameterValue";
		private static final String INVALID_ORDER_REFERENCE_ID = "InvalidOrderReferenceId";

		/**
		 * For example, "InvalidOrderReferenceId" gives OK. A null code gives
		 * UNAUTHORIZED_DEVELOPER, because calling equals on the constants tolerates null.
		 */
		public static CheckStatus getStatus(String errorCode) {
			if (INVALID_ORDER_REFERENCE_ID.equals(errorCode))
				return OK;
			if (INVALID_PARAMETER_VALUE.equals(errorCode))
				return UNKNOWN_MERCHANT_ID;
			return UNAUTHORIZED_DEVELOPER;
		}
	}
}
