package com.epages.amazon.payments;

import static javax.ws.rs.core.MediaType.APPLICATION_JSON;
import static javax.ws.rs.core.Response.ok;

import javax.inject.Inject;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.ws.rs.BeanParam;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

/**
 * config and orderId are bound per request through field injection. This relies on the default
 * per-request resource lifecycle, because a singleton would share these fields across requests.
 */
@Path("payments/amazon/orders/{orderId}")
public final class OrderResource {

    @Valid @BeanParam
    private AmazonPaymentsRequestConfigProperties config;

    @PathParam("orderId")
    private String orderId;

    @Inject
    private OrderReferenceService service;

    /**
     * Returns the details of the specified Amazon Order Reference object.
     */
    @GET
    @Produces(APPLICATION_JSON)
    public Response get() {

        return ok(service.get(config, orderId)).build();
    }

    /**
     * Sets order reference details such as the order total and a description for the order.
     */
    @POST
    @Consumes(APPLICATION_JSON)
    @Produces(APPLICATION_JSON)
    public Response set(@Valid @NotNull OrderReferenceAttributes orderAttributes) {

        return ok(service.set(config, orderId, orderAttributes)).build();

    }

    /**
     * Confirms the Amazon Order Reference.
     */
    @POST
    @Path("confirmation")
    @Produces(APPLICATION_JSON)
    public Response confirm() {

        service.confirm(config, orderId);

        // The state-changing actions return 204 without a body. Failures surface as
        // AwsPaymentsException from the service.
        return Response.noContent().build();
    }

    /**
     * Closes the Amazon Order Reference.
     */
    @POST
    @Path("close")
    public Response closeOrderReference() {

        service.closeOrderReference(config, orderId);
        return Response.noContent().build();
    }

    /**
     * Cancels the Amazon Order Reference.
     */
    @POST
    @Path("cancel")
    public Response cancelOrderReference(){

        service.cancelOrderReference(config, orderId);
        return Response.noContent().build();
    }


}
