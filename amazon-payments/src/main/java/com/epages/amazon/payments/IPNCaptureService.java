/*
 * Forwards an Amazon capture notification to a shop, in the same way the authorization handler
 * does. After checking the notification's type and class, it converts the IPN capture details to
 * the plugin's CaptureDetails. It then posts them as JSON to payments/amazon/notifications/capture
 * for the given shop. It returns 0 on a 204 reply, -1 for a notification this service cannot
 * handle, and -2 for any other HTTP status.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpaymentsipn.model.CaptureNotification;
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

final class IPNCaptureService implements IPNService {

	private static final Logger log = LoggerFactory.getLogger(IPNCaptureService.class);
	private final InvocationBuilderFactory invocationBuilderFactory;
	/**
	 * Bound to CaptureDetailsIPNConverter in the plugin module. The source type is the IPN
	 * CaptureDetails, not the API one.
	 */
	private final Converter<com.amazonservices.mws.offamazonpaymentsipn.model.CaptureDetails, CaptureDetails> converter;

	@Inject
	public IPNCaptureService(InvocationBuilderFactory invocationBuilderFactory,
			Converter<com.amazonservices.mws.offamazonpaymentsipn.model.CaptureDetails, CaptureDetails> converter) {
		this.invocationBuilderFactory = invocationBuilderFactory;
		this.converter = converter;
	}

	@Override
	public int execute(String shopId, INotification notification) {
		// An unsuitable notification is logged and rejected with -1, and no request is sent.
		if (checkPreconditions(notification)) {
			log.error("unknown notification type {}", notification.toString());
			return -1;
		}

		// The cast is safe here because checkPreconditions has already confirmed the runtime class
		// is CaptureNotification.
		CaptureDetails captureDetailsConv = converter.convert(((CaptureNotification) notification)
				.getCaptureDetails());

		Invocation.Builder builder = invocationBuilderFactory.create(shopId,
				"payments/amazon/notifications/capture");
		Entity<CaptureDetails> entity = Entity.entity(captureDetailsConv, MediaType.APPLICATION_JSON);

		// This is a blocking call. Any exception raised while sending the request propagates out
		// of execute.
		Response resp = builder.buildPost(entity).invoke();

		// A failure during close is only logged, so the status check below still decides the
		// result.
		try {
			resp.close();
		} catch (Throwable t) {
			log.warn("Error closing response", t);
		}

		// Any status other than 204 is reported as -2, including other 2xx codes such as 200 or
		// 202.
		if (Response.Status.NO_CONTENT.getStatusCode() != resp.getStatus())
			return -2;

		return 0;
	}

	// true if this service cannot handle the notification
	private boolean checkPreconditions(INotification notification) {
		// Returns false only when the type is CaptureNotification and the object really is a
		// CaptureNotification instance.
		return notification.getNotificationType() != getNotificationType()
				|| !(notification instanceof CaptureNotification);
	}
	
	@Override
	public NotificationType getNotificationType() {
		return NotificationType.CaptureNotification;
	}
}
