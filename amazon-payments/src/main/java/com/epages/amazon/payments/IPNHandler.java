/*
 * Receives a plain-text POST addressed to one shop and flattens the request headers into a
 * single-valued map. It passes the shop id, the headers and the raw body to the injected
 * processor. The processor's integer result alone decides the HTTP status, and nothing from the
 * message is echoed back.
 */
package com.epages.amazon.payments;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

@Path("payments/amazon/callback/{shopId}")
public final class IPNHandler {

    @Inject
    private IPNProcessor processor;

    @Context
    private HttpHeaders httpHeaders;

    @POST
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.TEXT_PLAIN)
    public Response callback(@PathParam("shopId") String shopId, String ipnMessage) {
        // A failed parse, lookup or forward answers 500, so the caller sends it again.
        int result = processor.execute(shopId, multiValueMapToMap(httpHeaders.getRequestHeaders()), ipnMessage);
        // Only exactly 0 counts as success; any other value, negative or positive, gives a 500
        // with no entity.
        return result == 0 ? Response.ok().build() : Response.serverError().build();
    }

    /**
     * Values of a repeated header are joined with no separator, for example ["a", "b"] becomes
     * "ab".
     */
    private Map<String, String> multiValueMapToMap(MultivaluedMap<String, String> multivaluedMap) {
        Map<String, String> map = new HashMap<>();
        // A header whose value list is empty still gets an entry, with a value of length zero.
        for (Map.Entry<String, List<String>> entry : multivaluedMap.entrySet()) {
            StringBuilder builder = new StringBuilder();
            for (CharSequence cs : entry.getValue()) {
                builder.append(cs);
            }
            // Keys are already unique in the source map, so no put overwrites an earlier header.
            map.put(entry.getKey(), builder.toString());
        }
        return map;
    }

}
