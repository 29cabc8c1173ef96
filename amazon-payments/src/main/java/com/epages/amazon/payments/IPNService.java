/*
 * A handler for one notification type; the locator registers each service under the type it
 * reports.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpaymentsipn.notifications.INotification;
import com.amazonservices.mws.offamazonpaymentsipn.notifications.NotificationType;

interface IPNService {

    NotificationType getNotificationType();

    int execute(String shopId, INotification notification);

}
