/*
 * Starts a local HTTP server in place of the shop's REST endpoint and the plug-in inside
 * PluginHost, then posts sample notifications to the plug-in's callback and checks what the shop
 * receives. start() must set the shop REST URL property before PluginHost.start so the plug-in
 * sends to this server. Tests poll RECEIVED without waiting, so they count on the callback having
 * forwarded to the shop before it answers.
 */
package com.epages.amazon.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.epages.ep6.rest.client.InvocationBuilderFactory;
import com.epages.host.PluginHost;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Amazon's notifications, the samples in stubs/notifications, posted to the callback of the
 * plug-in as the host example serves it, and what reaches the shop endpoint this test listens on.
 */
public class IPNCallbackTest {

	private static final HttpClient HTTP = HttpClient.newHttpClient();
	private static final ObjectMapper JSON = new ObjectMapper();
	/** path and JSON of each notification the shop received */
	private static final BlockingQueue<String[]> RECEIVED = new LinkedBlockingQueue<>();
	private static HttpServer shop;
	private static HttpServer host;
	private static String callback;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the system pick a free port, which getAddress().getPort() reads back for the
		// REST URL below.
		shop = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		shop.createContext("/shops/", exchange -> {
			// The request is recorded before the response is sent, so a notification the shop
			// refuses still shows up in RECEIVED.
			RECEIVED.add(new String[] {exchange.getRequestURI().getPath(),
					new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
			// a shop that is gone answers 404, every other one takes the notification
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().startsWith("/shops/GoneShop/") ? 404 : 204, -1);
			exchange.close();
		});
		shop.start();
		// Set before PluginHost.start so the plug-in forwards notifications to this server.
		System.setProperty(InvocationBuilderFactory.SHOP_REST_URL, "http://localhost:" + shop.getAddress().getPort() + "/");
		int port;
		// Opening and closing a ServerSocket on port 0 gives a port that was free at that moment,
		// which the host then binds.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		host = PluginHost.start(AwsPaymentsPlugin.class.getName(), port);
		callback = "http://localhost:" + port + "/shops/DemoShop/payments/amazon/callback/";
	}

	@AfterClass
	public static void stop() {
		host.stop(0);
		shop.stop(0);
	}

	@Before
	public void forgetReceived() {
		// RECEIVED is static and shared by all tests, so it is emptied before each one to keep an
		// earlier test's notification from being polled.
		RECEIVED.clear();
	}

	@Test
	public void authorizationNotificationReachesTheShop() throws Exception {
		JsonNode details = forwarded("authorization.json", "authorization");
		assertEquals("S02-1000001-0000009-A01", details.path("authorizationId").asText());
		assertEquals("auth-9", details.path("authorizationReferenceId").asText());
		assertEquals("Open", details.path("authorizationStatus").path("state").asText());
		assertEquals("25.00", details.path("authorizationAmount").path("amount").asText());
		assertEquals("EUR", details.path("authorizationAmount").path("currency").asText());
		assertEquals("2026-12-17T10:00:00.000Z", details.path("creationTimestamp").asText());
	}

	@Test
	public void captureNotificationReachesTheShop() throws Exception {
		JsonNode details = forwarded("capture.json", "capture");
		assertEquals("S02-1000001-0000009-C01", details.path("captureId").asText());
		assertEquals("cap-9", details.path("captureReferenceId").asText());
		assertEquals("Completed", details.path("captureStatus").path("state").asText());
		assertEquals("25.00", details.path("captureAmount").path("amount").asText());
		assertEquals("2026-12-17T10:05:00.000Z", details.path("creationTimestamp").asText());
	}

	@Test
	public void orderReferenceNotificationReachesTheShop() throws Exception {
		JsonNode order = forwarded("order-reference.json", "order");
		assertEquals("S02-1000001-0000009", order.path("id").asText());
		assertEquals("Closed", order.path("status").path("state").asText());
		assertEquals("2026-12-17T09:55:00.000Z", order.path("createdOn").asText());
	}

	@Test
	public void unreadableMessagesAreRefusedSoAmazonSendsThemAgain() throws Exception {
		String message = sample("authorization.json");
		// A SubscriptionConfirmation header gets 500 even with a valid body, and a Notification
		// whose closing AuthorizationDetails tag is cut gets 500 too; neither reaches the shop.
		assertEquals(500, post(callback, "SubscriptionConfirmation", message).statusCode());
		assertEquals(500, post(callback, "Notification", message.replace("</AuthorizationDetails>", "")).statusCode());
		assertNull(RECEIVED.poll());
	}

	@Test
	public void notificationTheShopDoesNotTakeIsRefused() throws Exception {
		assertEquals(500, post(callback.replace("DemoShop", "GoneShop"), "Notification", sample("capture.json")).statusCode());
		// The plug-in did forward it: the shop got it at the capture path and answered 404, which
		// the callback turns into 500.
		assertEquals("/shops/GoneShop/payments/amazon/notifications/capture", RECEIVED.poll()[0]);
	}

	/**
	 * Posts the sample as a Notification, expects 200, and checks that the first recorded request
	 * went to DemoShop's notifications path for the type, e.g. .../notifications/authorization,
	 * before parsing its body; if nothing was recorded, poll gives null and received[0] throws
	 * NullPointerException.
	 */
	private JsonNode forwarded(String sample, String type) throws Exception {
		assertEquals(200, post(callback, "Notification", sample(sample)).statusCode());
		String[] received = RECEIVED.poll();
		assertEquals("/shops/DemoShop/payments/amazon/notifications/" + type, received[0]);
		return JSON.readTree(received[1]);
	}

	private static String sample(String name) throws Exception {
		// The path is relative to the working directory, so the tests must run from the
		// amazon-payments module for ../stubs/notifications to resolve.
		return new String(Files.readAllBytes(Paths.get("../stubs/notifications", name)), StandardCharsets.UTF_8);
	}

	private static HttpResponse<String> post(String url, String messageType, String message) throws Exception {
		// The x-amz-sns-message-type header tells the callback which kind of message the body is.
		HttpRequest request = HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "text/plain")
				.header("x-amz-sns-message-type", messageType).POST(HttpRequest.BodyPublishers.ofString(message)).build();
		return HTTP.send(request, HttpResponse.BodyHandlers.ofString());
	}
}
