/*
 * Forwards an Amazon order reference notification to a shop. It checks the notification's type and
 * class, converts the embedded IPN OrderReference into an OrderReferenceInfo, and posts that as
 * JSON to payments/amazon/notifications/order for the given shop. It returns 0 on a 204 No Content
 * reply. It returns -1 when the notification is not an order reference notification, and -2 for
 * any other response status.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpaymentsipn.model.OrderReference;
import com.amazonservices.mws.offamazonpaymentsipn.model.OrderReferenceNotification;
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

final class IPNOrderReferenceService implements IPNService {

	private static final Logger log = LoggerFactory.getLogger(IPNOrderReferenceService.class);
	private final InvocationBuilderFactory invocationBuilderFactory;
	/**
	 * Bound in AwsPaymentsPlugin to OrderReferenceDetailsIPNConverter. Unlike the other two
	 * handlers, the result is OrderReferenceInfo, the same type the API-side order converters
	 * produce.
	 */
	private final Converter<OrderReference, OrderReferenceInfo> converter;

	@Inject
	public IPNOrderReferenceService(InvocationBuilderFactory invocationBuilderFactory,
			Converter<OrderReference, OrderReferenceInfo> converter) {
		this.invocationBuilderFactory = invocationBuilderFactory;
		this.converter = converter;
	}

	@Override
	public int execute(String shopId, INotification notification) {
		// On a type or class mismatch, -1 is returned straight away, without converting or
		// posting.
		if (checkPreconditions(notification)) {
			log.error("unknown notification type {}", notification.toString());
			return -1;
		}

		// checkPreconditions has confirmed the class, so this cast cannot fail.
		OrderReferenceInfo orderReferenceInfo = converter.convert(((OrderReferenceNotification) notification)
				.getOrderReference());

		Invocation.Builder builder = invocationBuilderFactory.create(shopId,
				"payments/amazon/notifications/order");
		Entity<OrderReferenceInfo> entity = Entity.entity(orderReferenceInfo, MediaType.APPLICATION_JSON);

		// The POST runs synchronously. Exceptions from sending it are not handled here and
		// propagate to the caller.
		Response resp = builder.buildPost(entity).invoke();

		// A close error is logged as a warning and does not change the return code.
		try {
			resp.close();
		} catch (Throwable t) {
			log.warn("Error closing response", t);
		}

		// 204 is the only status treated as success, so, for example, a 404 for an unknown shop
		// gives -2.
		if (Response.Status.NO_CONTENT.getStatusCode() != resp.getStatus())
			return -2;

		return 0;
	}

	// true if this service cannot handle the notification
	private boolean checkPreconditions(INotification notification) {
		// The notification must both report OrderReferenceNotification and be an instance of that
		// class. Otherwise this returns true and execute rejects it.
		return notification.getNotificationType() != getNotificationType()
				|| !(notification instanceof OrderReferenceNotification);
	}

	@Override
	public NotificationType getNotificationType() {
		// Matches this handler to order reference notifications through checkPreconditions.
		return NotificationType.OrderReferenceNotification;
	}
}
