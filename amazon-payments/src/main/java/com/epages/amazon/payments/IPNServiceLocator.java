/*
 * Finds the IPN service registered for a notification type, empty when none is.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpaymentsipn.notifications.NotificationType;
import com.google.common.base.Optional;

interface IPNServiceLocator {

    Optional<IPNService> lookup(NotificationType notificationType);

}
