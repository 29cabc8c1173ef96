package com.amazonservices.mws.offamazonpaymentsipn;

import com.amazonservices.mws.offamazonpaymentsipn.model.AuthorizationNotification;
import com.amazonservices.mws.offamazonpaymentsipn.model.CaptureNotification;
import com.amazonservices.mws.offamazonpaymentsipn.model.OrderReferenceNotification;
import com.amazonservices.mws.offamazonpaymentsipn.notifications.INotification;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.StringReader;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Stand-in for the Off-Amazon Payments SDK's notification parser (stubs/). It reads the message as
 * Amazon sends it: an SNS envelope whose Message names the NotificationType and carries the
 * notification's XML as NotificationData. It can't fetch Amazon's signing certificate here, so it
 * does not verify the envelope's signature.
 */
class NotificationParser implements INotificationParser {

	private static final ObjectMapper JSON = new ObjectMapper();
	private static final JAXBContext XML = context();

	@Override
	public INotification parseRawMessage(Map<String, String> headers, String body) throws NotificationsException {
		String messageType = headers.entrySet().stream().filter(h -> h.getKey().equalsIgnoreCase("x-amz-sns-message-type"))
				.map(Map.Entry::getValue).findFirst().orElse(null);
		if (!"Notification".equals(messageType)) {
			throw new NotificationsException("x-amz-sns-message-type is " + messageType + ", not Notification", null);
		}
		try {
			JsonNode message = JSON.readTree(JSON.readTree(body).path("Message").asText());
			Class<?> type = type(message.path("NotificationType").asText());
			Object notification = XML.createUnmarshaller().unmarshal(new StringReader(message.path("NotificationData").asText()));
			if (!type.isInstance(notification)) {
				throw new NotificationsException("NotificationData is no " + type.getSimpleName(), null);
			}
			return (INotification) notification;
		} catch (JsonProcessingException | JAXBException e) {
			throw new NotificationsException("the message can't be read: " + e, e);
		}
	}

	private static Class<?> type(String notificationType) throws NotificationsException {
		switch (notificationType) {
		case "PaymentAuthorize":
			return AuthorizationNotification.class;
		case "PaymentCapture":
			return CaptureNotification.class;
		case "OrderReferenceNotification":
			return OrderReferenceNotification.class;
		// Refund notifications (PaymentRefund) fall to this default case and fail here, whereas
		// the SDK parser reads them.
		default:
			throw new NotificationsException("unknown NotificationType " + notificationType, null);
		}
	}

	private static JAXBContext context() {
		try {
			return JAXBContext.newInstance(AuthorizationNotification.class, CaptureNotification.class,
					OrderReferenceNotification.class);
		} catch (JAXBException e) {
			throw new IllegalStateException(e);
		}
	}
}
