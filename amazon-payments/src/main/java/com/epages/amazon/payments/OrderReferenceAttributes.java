/*
 * Request-side order reference attributes holding a validated order total, convertible into the
 * SDK's OrderReferenceAttributes model with amount and currency code copied across.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.model.OrderTotal;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

class OrderReferenceAttributes {

    @Valid
    @NotNull
    private Amount orderTotal;

    public void setOrderTotal(Amount orderTotal) {
        this.orderTotal = orderTotal;
    }

    public Amount getOrderTotal() {
        return orderTotal;
    }

    public com.amazonservices.mws.offamazonpayments.model.OrderReferenceAttributes convertToAws() {
        // Assumes orderTotal is set; if it is null, this call throws NullPointerException.
        String amount = this.getOrderTotal().getAmount();
        String currency = this.getOrderTotal().getCurrency();
        OrderTotal orderTotal = new OrderTotal().withAmount(amount).withCurrencyCode(currency);
        return new com.amazonservices.mws.offamazonpayments.model.OrderReferenceAttributes().withOrderTotal(orderTotal);
    }
}
