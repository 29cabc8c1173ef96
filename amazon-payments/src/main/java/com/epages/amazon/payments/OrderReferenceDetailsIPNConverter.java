/*
 * Builds an OrderReferenceInfo from an IPN OrderReference notification payload, copying only the
 * ID, creation time and status; address, billing address and constraints stay unset. Status
 * strings are matched by name against OrderReferenceStatus.State.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpaymentsipn.model.OrderReference;

import javax.xml.datatype.XMLGregorianCalendar;

import org.joda.time.DateTime;
import org.springframework.core.convert.converter.Converter;

public class OrderReferenceDetailsIPNConverter implements Converter<OrderReference, OrderReferenceInfo> {

    @Override
    public OrderReferenceInfo convert(OrderReference source) {
        OrderReferenceInfo target = new OrderReferenceInfo();
        target.setId(source.getAmazonOrderReferenceId());
        target.setCreatedOn(getCreatedOn(source.getCreationTimestamp()));
        // The order reference status and its state must be present; a null status object throws
        // NullPointerException here.
        target.setStatus(getStatus(source.getOrderReferenceStatus().getState()));
        return target;
    }

    private OrderReferenceStatus getStatus(String status) {
        OrderReferenceStatus s = new OrderReferenceStatus();
        s.setState(OrderReferenceStatus.State.valueOf(status));
        return s;
    }

    private DateTime getCreatedOn(XMLGregorianCalendar timestamp) {
        return new DateTime(timestamp.toGregorianCalendar());
    }

}
