/*
 * Runs the plug-in in PluginHost on a free local port and drives its payment routes over HTTP,
 * checking status codes, Location headers and JSON bodies. Every request carries the seller query,
 * with QUERY as the valid credentials. startHost opens OPEN_ORDER once for the whole class by
 * setting its total and confirming it, and all authorization and capture tests draw on that order,
 * while the order tests mostly use separate order ids so their state changes do not meet. The
 * helpers assert the expected status before parsing, so a failure shows the server's reply.
 */
package com.epages.amazon.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.epages.host.PluginHost;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.joda.time.DateTime;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The payment routes over HTTP, served by the host example, against the payment service stand-in
 * and its sellers and orders.
 */
public class PaymentRoutesTest {

	/**
	 * Region, environment, merchant id and access key without the secret; sent on its own it makes
	 * the check route answer 400.
	 */
	private static final String SELLER = "?region=DE&env=SANDBOX&merchantId=A1EXAMPLESELLER&accessKeyId=AKIAEXAMPLESHOP0001";
	private static final String QUERY = SELLER + "&accessKeySecret=secret-of-shop-one";
	/** opened with a total of 100.00 EUR for the authorizations and captures */
	private static final String OPEN_ORDER = "S02-1000001-0000009";

	private static final HttpClient HTTP = HttpClient.newHttpClient();
	private static final ObjectMapper JSON = new ObjectMapper();
	private static HttpServer host;
	private static String base;

	@BeforeClass
	public static void startHost() throws Exception {
		int port;
		// A port free at this moment is taken from the system, then the socket is closed so the
		// host can bind it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		host = PluginHost.start(AwsPaymentsPlugin.class.getName(), port);
		// The relative paths below, such as check or orders/<id>, are appended to this base.
		base = "http://localhost:" + port + "/payments/amazon/";
		// The total must be set before confirmation; confirmOpensTheOrder follows the same order
		// of steps.
		setTotal(OPEN_ORDER, "100.00");
		assertEquals(204, send("POST", "orders/" + OPEN_ORDER + "/confirmation", QUERY, null).statusCode());
	}

	@AfterClass
	public static void stopHost() {
		host.stop(0);
	}

	@Test
	public void checkAcceptsTheSellersCredentials() throws Exception {
		assertEquals("OK", json(send("GET", "check", QUERY, null), 200).path("status").asText());
	}

	@Test
	public void checkTellsAWrongMerchantFromWrongKeys() throws Exception {
		// Changing only the merchant id gives UNKNOWN_MERCHANT_ID and changing only the secret
		// gives UNAUTHORIZED_DEVELOPER, both answered with 200 and the result in status.
		String otherMerchant = QUERY.replace("A1EXAMPLESELLER", "A2EXAMPLESELLER");
		assertEquals("UNKNOWN_MERCHANT_ID", json(send("GET", "check", otherMerchant, null), 200).path("status").asText());
		String wrongSecret = SELLER + "&accessKeySecret=secret-of-shop-two";
		assertEquals("UNAUTHORIZED_DEVELOPER", json(send("GET", "check", wrongSecret, null), 200).path("status").asText());
	}

	@Test
	public void getOrderAnswersTheBuyersOrderReference() throws Exception {
		JsonNode order = json(send("GET", "orders/S02-1000001-0000001", QUERY, null), 200);
		assertEquals("S02-1000001-0000001", order.path("id").asText());
		assertEquals("Draft", order.path("status").path("state").asText());
		assertEquals("Erika", order.path("address").path("firstName").asText());
		assertEquals("Mustermann", order.path("address").path("lastName").asText());
		assertEquals("Heidestrasse 17", order.path("billingAddress").path("addressLine1").asText());
		// Without a total the order carries the AmountNotSet constraint;
		// setOrderTotalDropsTheAmountConstraint shows it leaving once one is set.
		assertEquals("[\"AmountNotSet\"]", order.path("constraints").toString());
		// createdOn comes back as a parsable date-time string and must lie before the time of the
		// test.
		assertTrue(DateTime.parse(order.path("createdOn").asText()).isBeforeNow());
	}

	@Test
	public void getOrderSplitsTheBuyersNameInEachForm() throws Exception {
		JsonNode address = json(send("GET", "orders/S02-1000001-0000002", QUERY, null), 200).path("address");
		assertEquals("Max", address.path("firstName").asText());
		assertEquals("Mustermann", address.path("lastName").asText());
		address = json(send("GET", "orders/S02-1000001-0000003", QUERY, null), 200).path("address");
		assertEquals("", address.path("firstName").asText());
		assertEquals("Nobody", address.path("lastName").asText());
	}

	@Test
	public void setOrderTotalDropsTheAmountConstraint() throws Exception {
		// Setting the total answers 200 with the updated order: still Draft, but with no
		// constraints left.
		JsonNode order = setTotal("S02-1000001-0000006", "49.90");
		assertEquals("Draft", order.path("status").path("state").asText());
		assertEquals("[]", order.path("constraints").toString());
	}

	@Test
	public void confirmOpensTheOrder() throws Exception {
		// Confirming needs a total, so the order gets one first; the 204 answer has no body, so
		// the state is read back with a GET.
		setTotal("S02-1000001-0000007", "10.00");
		assertEquals(204, send("POST", "orders/S02-1000001-0000007/confirmation", QUERY, null).statusCode());
		assertEquals("Open", state("orders/S02-1000001-0000007"));
	}

	@Test
	public void closeClosesTheOpenOrder() throws Exception {
		setTotal("S02-1000001-0000008", "10.00");
		// The order is confirmed before it is closed; this call's status is not checked.
		send("POST", "orders/S02-1000001-0000008/confirmation", QUERY, null);
		assertEquals(204, send("POST", "orders/S02-1000001-0000008/close", QUERY, null).statusCode());
		assertEquals("Closed", state("orders/S02-1000001-0000008"));
	}

	@Test
	public void cancelCancelsTheOrder() throws Exception {
		assertEquals(204, send("POST", "orders/S02-1000001-0000005/cancel", QUERY, null).statusCode());
		assertEquals("Canceled", state("orders/S02-1000001-0000005"));
	}

	@Test
	public void authorizeCreatesAnOpenAuthorization() throws Exception {
		HttpResponse<String> response = authorize("authorize-1", "60.00");
		JsonNode authorization = json(response, 201);
		String id = authorization.path("authorizationId").asText();
		// The id is the order id plus -A and two digits, e.g. S02-1000001-0000009-A01; the
		// assertion message shows the actual id.
		assertTrue(id, id.matches(OPEN_ORDER + "-A\\d\\d"));
		// The Location header points at the new authorization's own GET route under base.
		assertEquals(base + "authorizations/" + id, response.headers().firstValue("Location").get());
		assertEquals("authorize-1", authorization.path("authorizationReferenceId").asText());
		assertEquals("Open", authorization.path("authorizationStatus").path("state").asText());
		assertEquals("60.00", authorization.path("authorizationAmount").path("amount").asText());
		assertEquals("EUR", authorization.path("authorizationAmount").path("currency").asText());
	}

	@Test
	public void getAuthorizationAnswersItsDetails() throws Exception {
		String id = json(authorize("get-authorization-1", "20.00"), 201).path("authorizationId").asText();
		JsonNode authorization = json(send("GET", "authorizations/" + id, QUERY, null), 200);
		assertEquals("get-authorization-1", authorization.path("authorizationReferenceId").asText());
		assertEquals("20.00", authorization.path("authorizationAmount").path("amount").asText());
		assertTrue(DateTime.parse(authorization.path("creationTimestamp").asText()).isBeforeNow());
	}

	@Test
	public void closeAuthorizationClosesIt() throws Exception {
		String id = json(authorize("close-authorization-1", "5.00"), 201).path("authorizationId").asText();
		assertEquals(204, send("POST", "authorizations/" + id + "/close", QUERY, null).statusCode());
		assertEquals("Closed", state("authorizations/" + id));
	}

	@Test
	public void captureCompletesAndClosesTheAuthorization() throws Exception {
		String authorizationId = json(authorize("capture-1", "30.00"), 201).path("authorizationId").asText();
		JsonNode capture = json(capture(authorizationId, "capture-1", "30.00"), 201);
		assertTrue(capture.path("captureId").asText().matches(OPEN_ORDER + "-C\\d\\d"));
		assertEquals("Completed", capture.path("captureStatus").path("state").asText());
		assertEquals("30.00", capture.path("captureAmount").path("amount").asText());
		// Capturing the full 30.00 of the authorization leaves it Closed.
		assertEquals("Closed", state("authorizations/" + authorizationId));
	}

	@Test
	public void getCaptureAnswersItsDetails() throws Exception {
		String authorizationId = json(authorize("get-capture-1", "15.00"), 201).path("authorizationId").asText();
		String id = json(capture(authorizationId, "get-capture-1", "12.50"), 201).path("captureId").asText();
		// Captures are read under the singular capture/ path, unlike authorizations/.
		JsonNode capture = json(send("GET", "capture/" + id, QUERY, null), 200);
		assertEquals("get-capture-1", capture.path("captureReferenceId").asText());
		assertEquals("12.50", capture.path("captureAmount").path("amount").asText());
		assertTrue(DateTime.parse(capture.path("creationTimestamp").asText()).isBeforeNow());
	}

	@Test
	public void serviceErrorsReachTheCallerWithTheirStatusAndMessage() throws Exception {
		// The service's error reaches the caller with its HTTP status, 400 here, and a body that
		// starts with the error code, e.g. InvalidOrderReferenceStatus for this close call.
		HttpResponse<String> response = send("POST", "orders/S02-1000001-0000003/close", QUERY, null);
		assertEquals(400, response.statusCode());
		assertTrue(response.body(), response.body().startsWith("InvalidOrderReferenceStatus"));
		// An order id the service does not know gives InvalidOrderReferenceId, also with 400.
		response = send("GET", "orders/S02-2000002-0000001", QUERY, null);
		assertEquals(400, response.statusCode());
		assertTrue(response.body(), response.body().startsWith("InvalidOrderReferenceId"));
	}

	@Test
	public void missingParametersAnswer400() throws Exception {
		// A check without accessKeySecret, a total without orderTotal and a total without currency
		// each answer 400, and the order keeps AmountNotSet afterwards, so neither failed call
		// changed it.
		assertEquals(400, send("GET", "check", SELLER, null).statusCode());
		assertEquals(400, send("POST", "orders/S02-1000001-0000004", QUERY, "{}").statusCode());
		assertEquals(400, send("POST", "orders/S02-1000001-0000004", QUERY, "{\"orderTotal\": {\"amount\": \"1.00\"}}").statusCode());
		assertEquals("[\"AmountNotSet\"]", json(send("GET", "orders/S02-1000001-0000004", QUERY, null), 200).path("constraints").toString());
	}

	/**
	 * Sends the total as orderTotal in EUR and returns the order from the 200 reply.
	 */
	private static JsonNode setTotal(String orderId, String amount) throws Exception {
		String body = "{\"orderTotal\": {\"amount\": \"" + amount + "\", \"currency\": \"EUR\"}}";
		return json(send("POST", "orders/" + orderId, QUERY, body), 200);
	}

	/**
	 * Every authorization is made against OPEN_ORDER; referenceId becomes authorizationReferenceId
	 * and comes back unchanged.
	 */
	private static HttpResponse<String> authorize(String referenceId, String amount) throws Exception {
		return send("POST", "authorizations", QUERY, "{\"orderReferenceId\": \"" + OPEN_ORDER + "\", \"authorizationReferenceId\": \""
				+ referenceId + "\", \"authorizationAmount\": {\"amount\": \"" + amount + "\", \"currency\": \"EUR\"}}");
	}

	/**
	 * The capture is tied to an authorization through orderAuthorizationId.
	 */
	private static HttpResponse<String> capture(String authorizationId, String referenceId, String amount) throws Exception {
		return send("POST", "capture", QUERY, "{\"orderAuthorizationId\": \"" + authorizationId + "\", \"captureReferenceId\": \""
				+ referenceId + "\", \"captureAmount\": {\"amount\": \"" + amount + "\", \"currency\": \"EUR\"}}");
	}

	/**
	 * The state of the order reference or authorization at that path.
	 */
	private static String state(String path) throws Exception {
		JsonNode details = json(send("GET", path, QUERY, null), 200);
		// Paths starting with orders read status.state and every other path reads
		// authorizationStatus.state, so capture paths can't be used here.
		return details.path(path.startsWith("orders") ? "status" : "authorizationStatus").path("state").asText();
	}

	private static JsonNode json(HttpResponse<String> response, int status) throws Exception {
		// The reply body is the assertion message, so a wrong status shows what the server said.
		assertEquals(response.body(), status, response.statusCode());
		return JSON.readTree(response.body());
	}

	private static HttpResponse<String> send(String method, String path, String query, String json) throws Exception {
		// The query is appended as it is, so it must start with "?", as SELLER does.
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base + path + query));
		if (json == null) {
			// A request without JSON goes with an empty body and no Content-Type; method() takes
			// any method name, so GET and POST share this path.
			request.method(method, HttpRequest.BodyPublishers.noBody());
		} else {
			request.header("Content-Type", "application/json").method(method, HttpRequest.BodyPublishers.ofString(json));
		}
		return HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
	}
}
