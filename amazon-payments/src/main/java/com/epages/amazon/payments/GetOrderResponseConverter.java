/*
 * Unwraps an order reference details response down to its inner details and delegates the mapping
 * to the injected details converter, which keeps response unwrapping separate from field mapping.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.model.GetOrderReferenceDetailsResponse;
import com.amazonservices.mws.offamazonpayments.model.GetOrderReferenceDetailsResult;
import com.amazonservices.mws.offamazonpayments.model.OrderReferenceDetails;
import com.google.inject.Inject;

import org.springframework.core.convert.converter.Converter;

final class GetOrderResponseConverter implements Converter<GetOrderReferenceDetailsResponse, OrderReferenceInfo> {

	private Converter<OrderReferenceDetails, OrderReferenceInfo> detailsConverter;

	@Inject
	public GetOrderResponseConverter(Converter<OrderReferenceDetails, OrderReferenceInfo> detailsConverter) {
		this.detailsConverter = detailsConverter;
	}

	@Override
	public OrderReferenceInfo convert(GetOrderReferenceDetailsResponse source) {
		// A response without a result throws NullPointerException. Missing details reach the
		// delegate as null.
		GetOrderReferenceDetailsResult orderReferenceResult = source.getGetOrderReferenceDetailsResult();
		OrderReferenceDetails orderReferenceDetails = orderReferenceResult.getOrderReferenceDetails();
		return detailsConverter.convert(orderReferenceDetails);
	}

}
