package com.epages.ep6.rest.client;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.core.MediaType;

import org.glassfish.jersey.jackson.JacksonFeature;

/**
 * Stand-in for the shop platform's REST client (stubs/): JSON requests to the shop's REST API at
 * the base URL in the system property shop.rest.url, which the host example sets to its own
 * address unless it is given.
 */
public class InvocationBuilderFactory {

	public static final String SHOP_REST_URL = "shop.rest.url";

	private static final Client CLIENT = ClientBuilder.newClient().register(JacksonFeature.class);

	public Invocation.Builder create(String shopId, String path) {
		return CLIENT.target(System.getProperty(SHOP_REST_URL)).path("shops").path(shopId).path(path)
				.request(MediaType.APPLICATION_JSON);
	}
}
