/*
 * Forwards an Amazon authorization notification to a shop. It checks that the notification is an
 * authorization notification, converts its IPN authorization details into the plugin's
 * AuthorizationDetails, and POSTs them as JSON to payments/amazon/notifications/authorization for
 * the given shop. The result is an int code: 0 when the shop answers 204 No Content, -1 when the
 * notification does not fit, and -2 for any other status.
 */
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

final class IPNAuthorizationService implements IPNService {

	private static final Logger log = LoggerFactory.getLogger(IPNAuthorizationService.class);
	private final InvocationBuilderFactory invocationBuilderFactory;
	/**
	 * Bound in AwsPaymentsPlugin to AuthorizationDetailsIPNConverter. It maps the IPN model class
	 * to the plugin's AuthorizationDetails.
	 */
	private final Converter<com.amazonservices.mws.offamazonpaymentsipn.model.AuthorizationDetails, AuthorizationDetails> converter;

	@Inject
	public IPNAuthorizationService(InvocationBuilderFactory invocationBuilderFactory,
			Converter<com.amazonservices.mws.offamazonpaymentsipn.model.AuthorizationDetails, AuthorizationDetails> converter) {
		this.invocationBuilderFactory = invocationBuilderFactory;
		this.converter = converter;
	}

	@Override
	public int execute(String shopId, INotification notification) {
		// A mismatch is logged and returns -1 before any conversion or HTTP call, which also keeps
		// the cast below from throwing.
		if (checkPreconditions(notification)) {
			log.error("unknown notification type {}", notification.toString());
			return -1;
		}

		AuthorizationDetails authDetailsConv = converter.convert(((AuthorizationNotification) notification)
				.getAuthorizationDetails());

		// The injected factory builds the request for this shopId and the relative notification
		// path.
		Invocation.Builder builder = invocationBuilderFactory.create(shopId,
				"payments/amazon/notifications/authorization");
		Entity<AuthorizationDetails> entity = Entity.entity(authDetailsConv, MediaType.APPLICATION_JSON);

		// The call runs synchronously. Exceptions raised while sending are not caught in this
		// method and reach the caller.
		Response resp = builder.buildPost(entity).invoke();

		// Failures while closing are logged and swallowed, so cleanup trouble alone never turns
		// the result into an error code.
		try {
			resp.close();
		} catch (Throwable t) {
			log.warn("Error closing response", t);
		}

		// Only 204 counts as success. For example, a 200 with a body or a 500 both yield -2.
		if (Response.Status.NO_CONTENT.getStatusCode() != resp.getStatus())
			return -2;

		return 0;
	}

	// true if this service cannot handle the notification
	private boolean checkPreconditions(INotification notification) {
		// Both the declared type and the runtime class must match. For example, a
		// CaptureNotification fails the first test, and this method returns true.
		return notification.getNotificationType() != getNotificationType()
				|| !(notification instanceof AuthorizationNotification);
	}
	
	@Override
	public NotificationType getNotificationType() {
		// checkPreconditions compares against this value, so it decides which notifications this
		// service accepts.
		return NotificationType.AuthorizationNotification;
	}
}
