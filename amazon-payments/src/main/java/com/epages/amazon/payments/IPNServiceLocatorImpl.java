/*
 * Builds a type-to-service map once, at construction, from the injected set of services, and
 * answers lookups from it; types with no service give an absent Optional.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpaymentsipn.notifications.NotificationType;
import com.google.common.base.Optional;

import java.util.HashMap;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;

final class IPNServiceLocatorImpl implements IPNServiceLocator {

    private final HashMap<NotificationType, IPNService> register;

    @Inject
    public IPNServiceLocatorImpl(Set<IPNService> services) {
        this.register = new HashMap<NotificationType, IPNService>();
        for (IPNService service : services) {
            // Two services reporting the same type overwrite each other; the one kept is whichever
            // the set yields last.
            register.put(service.getNotificationType(), service);
        }
    }

    @Override
    public @Nullable Optional<IPNService> lookup(NotificationType notificationType) {
        return Optional.fromNullable(register.get(notificationType));
    }

}
