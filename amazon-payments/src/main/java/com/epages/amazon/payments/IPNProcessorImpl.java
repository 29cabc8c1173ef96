/*
 * Handles one IPN message end to end: the parser turns the headers and body into a notification,
 * the locator picks the service registered for its notification type, and that service's result
 * code is returned. Failures do not throw: a parse error yields -1 after logging the error,
 * headers and message, and an unregistered type yields -2.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpaymentsipn.NotificationsException;
import com.amazonservices.mws.offamazonpaymentsipn.notifications.INotification;
import com.google.common.base.Optional;

import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class IPNProcessorImpl implements IPNProcessor {

    private final static Logger log = LoggerFactory.getLogger(IPNProcessorImpl.class);

    private final IPNParser parser;

    private final IPNServiceLocator serviceLocator;

    @Inject
    public IPNProcessorImpl(IPNParser parser, IPNServiceLocator serviceLocator) {
        this.parser = parser;
        this.serviceLocator = serviceLocator;
    }

    @Override
    public int execute(String shopId, Map<String, String> headers, String ipnMessage) {
        INotification notification = null;
        try {
            notification = parser.execute(headers, ipnMessage);
        } catch (NotificationsException e) {
            log.error("IPN Error", e);
            log.error("IPN HTTP Headers: {}", headers);
            log.error("IPN Message: {}", ipnMessage);
            return -1;
        }
        // Lookup is keyed by notification type; the locator returns an empty Optional rather than
        // null for types with no registered service.
        Optional<IPNService> serviceOpt = serviceLocator.lookup(notification.getNotificationType());
        if (!serviceOpt.isPresent()) {
            log.error("unknown IPN Notification type {}", notification.getNotificationType());
            return -2;
        }

        // The shop ID is passed through untouched; only the chosen service uses it.
        return serviceOpt.get().execute(shopId, notification);
    }

}
