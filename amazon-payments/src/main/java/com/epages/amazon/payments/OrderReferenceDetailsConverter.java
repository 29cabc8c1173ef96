/*
 * Converts the SDK's OrderReferenceDetails into the module's OrderReferenceInfo, copying the order
 * reference ID and mapping status, shipping destination, billing address, creation time and
 * constraints through one private helper each. Status and constraint strings are matched by name
 * against the target types' constants. Optional parts are tolerated: a missing destination or
 * billing address becomes null, and missing constraints an empty list. Status and creation
 * timestamp are read without null checks, so the source must carry both.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.model.BillingAddress;
import com.amazonservices.mws.offamazonpayments.model.Constraint;
import com.amazonservices.mws.offamazonpayments.model.Destination;
import com.amazonservices.mws.offamazonpayments.model.OrderReferenceDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.springframework.core.convert.converter.Converter;

final class OrderReferenceDetailsConverter implements Converter<OrderReferenceDetails, OrderReferenceInfo> {

    public OrderReferenceDetailsConverter() {
    }

    @Override
    public OrderReferenceInfo convert(OrderReferenceDetails source) {
        OrderReferenceInfo info = new OrderReferenceInfo();
        info.setId(source.getAmazonOrderReferenceId());
        info.setStatus(getStatus(source));
        info.setAddress(getAddress(source));
        info.setBillingAddress(getBillingAddress(source));
        info.setCreatedOn(getCreatedOn(source));
        info.setConstraints(getConstraints(source));
        return info;
    }

    private List<OrderReferenceInfo.Constraint> getConstraints(OrderReferenceDetails source) {
        // A missing constraints block yields an immutable empty list, so callers must not add to
        // it.
        if( source.getConstraints() == null ) {
            return Collections.emptyList();
        }
        List<OrderReferenceInfo.Constraint> results = new ArrayList<>();
        for( Constraint c: source.getConstraints().getConstraint() ) {
            // Each constraint ID must equal a constant name of OrderReferenceInfo.Constraint
            // exactly, or valueOf fails for the whole conversion.
            results.add( OrderReferenceInfo.Constraint.valueOf( c.getConstraintID()) );
        }
        return results;
    }

    private OrderReferenceStatus getStatus(OrderReferenceDetails referenceDetails) {
        OrderReferenceStatus status = new OrderReferenceStatus();
        status.setState(OrderReferenceStatus.State.valueOf(referenceDetails.getOrderReferenceStatus().getState()));
        return status;
    }

    private AddressInfo getAddress(OrderReferenceDetails referenceDetails) {
        Destination destination = referenceDetails.getDestination();
        if (destination != null) {
            return new AddressInfo( destination.getPhysicalDestination() );
        }
        // No destination means no shipping address; null is stored, not an empty AddressInfo.
        return null;
    }

    private AddressInfo getBillingAddress(OrderReferenceDetails referenceDetails) {
        BillingAddress billingAddress = referenceDetails.getBillingAddress();
        if (billingAddress != null) {
            return new AddressInfo( billingAddress.getPhysicalAddress() );
        }
        return null;
    }

    private DateTime getCreatedOn(OrderReferenceDetails orderReferenceDetails) {
        return new DateTime( orderReferenceDetails.getCreationTimestamp().toGregorianCalendar());
    }

}
