/*
 * Wraps the Off-Amazon Payments client for order-reference operations: reading and setting
 * details, confirming, closing and cancelling. Each public method builds a new request from the
 * order reference id, plus the config's merchant id as seller id. It then gets a client from the
 * factory for that config and sends the call. Responses from get and set go through injected
 * converters to OrderReferenceInfo, while confirm, close and cancel return nothing. Each
 * OffAmazonPaymentsServiceException from a remote call is logged and rethrown as
 * AwsPaymentsException, so callers handle service failures through that one type.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.OffAmazonPaymentsService;
import com.amazonservices.mws.offamazonpayments.OffAmazonPaymentsServiceException;
import com.amazonservices.mws.offamazonpayments.model.CancelOrderReferenceRequest;
import com.amazonservices.mws.offamazonpayments.model.CancelOrderReferenceResponse;
import com.amazonservices.mws.offamazonpayments.model.CloseOrderReferenceRequest;
import com.amazonservices.mws.offamazonpayments.model.CloseOrderReferenceResponse;
import com.amazonservices.mws.offamazonpayments.model.ConfirmOrderReferenceRequest;
import com.amazonservices.mws.offamazonpayments.model.GetOrderReferenceDetailsRequest;
import com.amazonservices.mws.offamazonpayments.model.GetOrderReferenceDetailsResponse;
import com.amazonservices.mws.offamazonpayments.model.SetOrderReferenceDetailsRequest;
import com.amazonservices.mws.offamazonpayments.model.SetOrderReferenceDetailsResponse;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.convert.converter.Converter;

final class OrderReferenceServiceImpl implements OrderReferenceService {

    /**
     * Shared by all methods; each failure is logged at error level with its cause before being
     * wrapped, so the stack trace is kept even if the caller drops it.
     */
    private static final Logger log = LoggerFactory.getLogger(OrderReferenceServiceImpl.class);

    /**
     * Asked for a client on every call with that call's config, so each request uses its own
     * settings rather than one fixed client.
     */
    private final AwsPaymentsServiceClientFactory awsClientFactory;
    /**
     * Get and set responses have different shapes, so each has its own converter to the common
     * OrderReferenceInfo.
     */
    private final Converter<GetOrderReferenceDetailsResponse, OrderReferenceInfo> getOrderResponseConverter;
    private final Converter<SetOrderReferenceDetailsResponse, OrderReferenceInfo> setOrderResponseConverter;

    @Inject
    public OrderReferenceServiceImpl(AwsPaymentsServiceClientFactory awsClientFactory,
                                     Converter<GetOrderReferenceDetailsResponse, OrderReferenceInfo> getOrderResponseConverter,
                                     Converter<SetOrderReferenceDetailsResponse, OrderReferenceInfo> setOrderResponseConverter) {
        this.awsClientFactory = awsClientFactory;
        this.getOrderResponseConverter = getOrderResponseConverter;
        this.setOrderResponseConverter = setOrderResponseConverter;
    }

    @Override
    public OrderReferenceInfo get(AmazonPaymentsRequestConfigProperties config, String orderReferenceId) {

        GetOrderReferenceDetailsRequest request = new GetOrderReferenceDetailsRequest();
        request.setAmazonOrderReferenceId(orderReferenceId);
        // Every request in this class pairs the order reference id with the merchant id from the
        // config as seller id.
        request.setSellerId(config.getMerchantId());

        try {

            // The converter runs only when the remote call returns; a service failure skips it and
            // goes to the catch.
            GetOrderReferenceDetailsResponse response = awsClientFactory.create(config).getOrderReferenceDetails(request);
            return getOrderResponseConverter.convert(response);

        } catch (OffAmazonPaymentsServiceException e) {

            log.error("get failed", e);
            throw new AwsPaymentsException(e);
        }
    }

    @Override
    public OrderReferenceInfo set(AmazonPaymentsRequestConfigProperties config,
                                  String orderReferenceId, OrderReferenceAttributes orderAttributes) {

        SetOrderReferenceDetailsRequest request = new SetOrderReferenceDetailsRequest();
        request.setAmazonOrderReferenceId(orderReferenceId);
        request.setSellerId(config.getMerchantId());
        // The request attributes are turned into the SDK's model first; a null orderAttributes
        // would throw NullPointerException here, before any remote call.
        request.setOrderReferenceAttributes(orderAttributes.convertToAws());

        try {

            SetOrderReferenceDetailsResponse orderReferenceDetails = awsClientFactory.create(config)
                    .setOrderReferenceDetails(request);
            // The returned OrderReferenceInfo reflects what the service reports after the update,
            // not the attributes that were sent.
            return setOrderResponseConverter.convert(orderReferenceDetails);

        } catch (OffAmazonPaymentsServiceException e) {

            log.error("set failed", e);
            throw new AwsPaymentsException(e);
        }
    }

    @Override
    public void confirm(AmazonPaymentsRequestConfigProperties config, String orderReferenceId) {

        ConfirmOrderReferenceRequest request = new ConfirmOrderReferenceRequest();
        request.setAmazonOrderReferenceId(orderReferenceId);
        request.setSellerId(config.getMerchantId());

        try {

            // The response is discarded: success is signalled only by the absence of an exception.
            awsClientFactory.create(config).confirmOrderReference(request);

        } catch (OffAmazonPaymentsServiceException e) {

            log.error("confirm failed", e);
            throw new AwsPaymentsException(e);
        }

    }

    @Override
    public void closeOrderReference(AmazonPaymentsRequestConfigProperties config, String orderReferenceId) {

        final CloseOrderReferenceRequest closeOrderReferenceRequest = new CloseOrderReferenceRequest();
        closeOrderReferenceRequest.setAmazonOrderReferenceId(orderReferenceId);
        closeOrderReferenceRequest.setSellerId(config.getMerchantId());
        // No closure reason is passed along.
        closeOrderReferenceRequest.setClosureReason(null);

        // Unlike get, set and confirm, client creation sits outside the try; only the remote call
        // in the helper is wrapped.
        final OffAmazonPaymentsService client = awsClientFactory.create(config);

        CloseOrderReferenceResponse response = closeOrderReferenceResponse(client, closeOrderReferenceRequest);
        // The request id from the response metadata is logged at debug level, so a close can be
        // traced to the service's record of it.
        log.debug("closeOrderReference RequestId : " + response.getResponseMetadata().getRequestId());


    }

    /**
     * Holds the try/catch for close and returns the raw response, so the caller can read its
     * metadata.
     */
    private CloseOrderReferenceResponse closeOrderReferenceResponse(OffAmazonPaymentsService client, CloseOrderReferenceRequest closeOrderReferenceRequest) {
        try {

            return client.closeOrderReference(closeOrderReferenceRequest);

        } catch (OffAmazonPaymentsServiceException e) {

            log.error("close failed", e);
            throw new AwsPaymentsException(e);
        }
    }

    @Override
    public void cancelOrderReference(AmazonPaymentsRequestConfigProperties config, String orderId) {

        final CancelOrderReferenceRequest cancelorderReferenceRequest = new CancelOrderReferenceRequest();
        cancelorderReferenceRequest.setAmazonOrderReferenceId(orderId);
        cancelorderReferenceRequest.setSellerId(config.getMerchantId());
        // No cancellation reason is passed along.
        cancelorderReferenceRequest.setCancelationReason(null);

        final OffAmazonPaymentsService client = awsClientFactory.create(config);

        // The helper's response is ignored; cancel reports success only by returning normally.
        cancelOrderReferenceResponse(client, cancelorderReferenceRequest);

    }

    /**
     * Wraps the cancel call the same way close is wrapped: log, then rethrow as
     * AwsPaymentsException.
     */
    private CancelOrderReferenceResponse cancelOrderReferenceResponse(OffAmazonPaymentsService client, CancelOrderReferenceRequest cancelorderReferenceRequest) {
        try {

            return client.cancelOrderReference(cancelorderReferenceRequest);

        } catch (OffAmazonPaymentsServiceException e) {

            log.error("cancel failed", e);
            throw new AwsPaymentsException(e);
        }
    }
}
