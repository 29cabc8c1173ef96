/*
 * Operations on an order reference, each taking per-request configuration and the reference ID:
 * read its details, set attributes, confirm, close and cancel it.
 */
package com.epages.amazon.payments;

interface OrderReferenceService {

    OrderReferenceInfo get(AmazonPaymentsRequestConfigProperties awsConfig, String orderReferenceId);

    OrderReferenceInfo set(AmazonPaymentsRequestConfigProperties awsConfig, String orderReferenceId, OrderReferenceAttributes attributes);

    void confirm(AmazonPaymentsRequestConfigProperties awsConfig, String orderReferenceId);

    void closeOrderReference(AmazonPaymentsRequestConfigProperties awsConfig, String orderReferenceId);

    void cancelOrderReference(AmazonPaymentsRequestConfigProperties awsConfig, String orderReferenceId);
}
