/*
 * Receives notifications posted as plain text to a shop's Amazon callback path, restricted by role
 * and shop-id authorization annotations. It flattens the request headers into a single-valued map
 * and passes them, with the shop id and the raw body, to the injected IPNProcessor, whose integer
 * result decides the HTTP status.
 */
package com.epages.amazon.payments;

import com.epages.shop.ShopIdAuthorization;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.security.RolesAllowed;
import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Path("shops/{shopId}/payments/amazon/callback/")
@RolesAllowed("external_notifications")
@ShopIdAuthorization
public final class IPNHandlerResource {
    private static final Logger log = LoggerFactory.getLogger("com.amazonservices.mws.offamazonpayments.epagesj.IPNHandler");

    @Inject
    private IPNProcessor processor;

    /**
     * Injected by the JAX-RS runtime; callback reads the headers of the request it is serving.
     */
    @Context
    private HttpHeaders httpHeaders;

    @POST
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.TEXT_PLAIN)
    public Response callback(@PathParam("shopId") String shopId, String ipnMessage){
        log.debug("received IPN for shop {}: {}", shopId, ipnMessage);
        // Any outcome but 0 answers 500, so Amazon sends the notification again.
        int result = processor.execute(shopId, multiValueMapToMap(httpHeaders.getRequestHeaders()), ipnMessage);
        return result == 0 ? Response.ok().build() : Response.serverError().build();
    }

    /**
     * Joins each header's values with no separator, so values a and b become ab; a header with no
     * values maps to an empty string.
     */
    private Map<String, String> multiValueMapToMap(MultivaluedMap<String, String> multivaluedMap) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : multivaluedMap.entrySet()) {
            StringBuilder builder = new StringBuilder();
            for (CharSequence cs : entry.getValue()) {
                builder.append(cs);
            }
            map.put(entry.getKey(), builder.toString());
        }
        return map;
    }


}
