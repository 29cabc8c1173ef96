/*
 * Contract for turning an IPN HTTP request, given as its header map and raw message body, into a
 * parsed notification.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpaymentsipn.NotificationsException;
import com.amazonservices.mws.offamazonpaymentsipn.notifications.INotification;

import java.util.Map;

interface IPNParser {

    INotification execute(Map<String, String> headers, String ipnMessage) throws NotificationsException;

}
