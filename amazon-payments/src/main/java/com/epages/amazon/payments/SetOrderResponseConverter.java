/*
 * Maps a set-details response to OrderReferenceInfo by unwrapping its result and the
 * order-reference details inside it, then delegating to the injected details converter.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.model.OrderReferenceDetails;
import com.amazonservices.mws.offamazonpayments.model.SetOrderReferenceDetailsResponse;
import com.amazonservices.mws.offamazonpayments.model.SetOrderReferenceDetailsResult;
import com.google.inject.Inject;

import org.springframework.core.convert.converter.Converter;

final class SetOrderResponseConverter implements Converter<SetOrderReferenceDetailsResponse, OrderReferenceInfo> {

    private Converter<OrderReferenceDetails, OrderReferenceInfo> detailsConvertor;

    @Inject
    public SetOrderResponseConverter(Converter<OrderReferenceDetails, OrderReferenceInfo> detailsConvertor) {
        this.detailsConvertor = detailsConvertor;
    }

    @Override
    public OrderReferenceInfo convert(SetOrderReferenceDetailsResponse source) {

        // Expects the response to hold a result with details; a null result or null response
        // throws NullPointerException before any conversion.
        SetOrderReferenceDetailsResult orderReferenceResult = source.getSetOrderReferenceDetailsResult();
        OrderReferenceDetails orderReferenceDetails = orderReferenceResult.getOrderReferenceDetails();
        return detailsConvertor.convert(orderReferenceDetails);
    }
}
