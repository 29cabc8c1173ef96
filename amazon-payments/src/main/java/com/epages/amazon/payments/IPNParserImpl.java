/*
 * Parses incoming IPN messages by delegating to the payment SDK's INotificationParser, which is
 * obtained from an injected provider.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpaymentsipn.INotificationParser;
import com.amazonservices.mws.offamazonpaymentsipn.NotificationsException;
import com.amazonservices.mws.offamazonpaymentsipn.notifications.INotification;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

final class IPNParserImpl implements IPNParser {

    private final Provider<INotificationParser> parserProvider;

    @Inject
    public IPNParserImpl(Provider<INotificationParser> parserProvider) {
        this.parserProvider = parserProvider;
    }

    @Override
    public INotification execute(Map<String, String> headers, String ipnMessage) throws NotificationsException {
        // A parser is fetched from the provider on every call rather than held in a field; any
        // NotificationsException from parsing propagates to the caller.
        return parserProvider.get().parseRawMessage(headers, ipnMessage);
    }

}
