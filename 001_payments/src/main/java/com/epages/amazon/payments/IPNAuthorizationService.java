package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpaymentsipn.model.AuthorizationNotification;
import com.amazonservices.mws.offamazonpaymentsipn.notifications.INotification;
import com.amazonservices.mws.offamazonpaymentsipn.notifications.NotificationType;
import com.epages.ep6.rest.client.InvocationBuilderFactory;

import javax.inject.Inject;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.convert.converter.Converter;

class IPNAuthorizationService implements IPNService {

    private final static Logger log = LoggerFactory.getLogger(IPNAuthorizationService.class);
    private final InvocationBuilderFactory invocationBuilderFactory;
    private final Converter<com.amazonservices.mws.offamazonpaymentsipn.model.AuthorizationDetails, AuthorizationDetails> converter;

    @Inject
    public IPNAuthorizationService(InvocationBuilderFactory invocationBuilderFactory, Converter<com.amazonservices.mws.offamazonpaymentsipn.model.AuthorizationDetails, AuthorizationDetails> converter) {
        this.invocationBuilderFactory = invocationBuilderFactory;
        this.converter = converter;
    }

    @Override
    public int execute(String shopId, INotification notification) {
        // Return codes: -1 when checkPreconditions reports a mismatch, -2 when the shop endpoint
        // answers anything but 204, and 0 on success.
        if (checkPreconditions(notification)) {
            log.error("unknown notification type {}", notification.toString());
            return -1;
        }
        // The cast relies on the notification being an AuthorizationNotification; any other class
        // throws ClassCastException here.
        com.amazonservices.mws.offamazonpaymentsipn.model.AuthorizationDetails authDetails = ((AuthorizationNotification) notification).getAuthorizationDetails();
        AuthorizationDetails authDetailsConv = converter.convert(authDetails);
        Invocation.Builder builder = invocationBuilderFactory.create(shopId, "payments/amazon/notifications/authorization");
        Entity<AuthorizationDetails> entity = Entity.entity(authDetailsConv, MediaType.APPLICATION_JSON);
        Response resp = builder.buildPost(entity).invoke();
        // Only 204 No Content counts as success; even 200 or 201 map to -2.
        if (Response.Status.NO_CONTENT.getStatusCode() != resp.getStatus()) {
            return -2;
        }
        return 0;
    }

    private boolean checkPreconditions(INotification notification) {
        return notification.getNotificationType() != getNotificationType() && notification instanceof AuthorizationNotification;
    }

    @Override
    public NotificationType getNotificationType() {
        return NotificationType.AuthorizationNotification;
    }

}
