/*
 * Answers every call from static in-memory maps that are seeded from two class-path CSV files and
 * shared by all clients in the JVM. The SDK's client instead sends signed requests to Amazon's
 * payment service. Every operation locks on ORDERS. Authorizations start Open and captures
 * Completed, never Pending as the real service may answer. Everything created is lost when the JVM
 * stops.
 */
package com.amazonservices.mws.offamazonpayments;

import com.amazonservices.mws.offamazonpayments.model.Address;
import com.amazonservices.mws.offamazonpayments.model.AuthorizationDetails;
import com.amazonservices.mws.offamazonpayments.model.AuthorizeRequest;
import com.amazonservices.mws.offamazonpayments.model.AuthorizeResponse;
import com.amazonservices.mws.offamazonpayments.model.AuthorizeResult;
import com.amazonservices.mws.offamazonpayments.model.BillingAddress;
import com.amazonservices.mws.offamazonpayments.model.CancelOrderReferenceRequest;
import com.amazonservices.mws.offamazonpayments.model.CancelOrderReferenceResponse;
import com.amazonservices.mws.offamazonpayments.model.CaptureDetails;
import com.amazonservices.mws.offamazonpayments.model.CaptureRequest;
import com.amazonservices.mws.offamazonpayments.model.CaptureResponse;
import com.amazonservices.mws.offamazonpayments.model.CaptureResult;
import com.amazonservices.mws.offamazonpayments.model.CloseAuthorizationRequest;
import com.amazonservices.mws.offamazonpayments.model.CloseAuthorizationResponse;
import com.amazonservices.mws.offamazonpayments.model.CloseOrderReferenceRequest;
import com.amazonservices.mws.offamazonpayments.model.CloseOrderReferenceResponse;
import com.amazonservices.mws.offamazonpayments.model.ConfirmOrderReferenceRequest;
import com.amazonservices.mws.offamazonpayments.model.Constraint;
import com.amazonservices.mws.offamazonpayments.model.Constraints;
import com.amazonservices.mws.offamazonpayments.model.Destination;
import com.amazonservices.mws.offamazonpayments.model.GetAuthorizationDetailsRequest;
import com.amazonservices.mws.offamazonpayments.model.GetAuthorizationDetailsResponse;
import com.amazonservices.mws.offamazonpayments.model.GetAuthorizationDetailsResult;
import com.amazonservices.mws.offamazonpayments.model.GetCaptureDetailsRequest;
import com.amazonservices.mws.offamazonpayments.model.GetCaptureDetailsResponse;
import com.amazonservices.mws.offamazonpayments.model.GetCaptureDetailsResult;
import com.amazonservices.mws.offamazonpayments.model.GetOrderReferenceDetailsRequest;
import com.amazonservices.mws.offamazonpayments.model.GetOrderReferenceDetailsResponse;
import com.amazonservices.mws.offamazonpayments.model.GetOrderReferenceDetailsResult;
import com.amazonservices.mws.offamazonpayments.model.OrderReferenceDetails;
import com.amazonservices.mws.offamazonpayments.model.OrderTotal;
import com.amazonservices.mws.offamazonpayments.model.Price;
import com.amazonservices.mws.offamazonpayments.model.ResponseMetadata;
import com.amazonservices.mws.offamazonpayments.model.SetOrderReferenceDetailsRequest;
import com.amazonservices.mws.offamazonpayments.model.SetOrderReferenceDetailsResponse;
import com.amazonservices.mws.offamazonpayments.model.SetOrderReferenceDetailsResult;
import com.amazonservices.mws.offamazonpayments.model.Status;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the Off-Amazon Payments SDK's client and, behind it, Amazon's payment service
 * (stubs/): an in-memory service that every client in the JVM shares. Its sellers come from
 * offamazonpayments/sellers.csv, the order references that buyers made in the payment widget from
 * offamazonpayments/orders.csv; every answer is computed from the request and what earlier
 * requests did.
 */
public class OffAmazonPaymentsServiceClient implements OffAmazonPaymentsService {

	/** access key id -> access key id, secret, seller id */
	private static final Map<String, String[]> SELLERS = read("offamazonpayments/sellers.csv").stream()
			.collect(Collectors.toMap(seller -> seller[0], seller -> seller));
	private static final Map<String, OrderReferenceDetails> ORDERS = new HashMap<>();
	private static final Map<String, AuthorizationDetails> AUTHORIZATIONS = new HashMap<>();
	private static final Map<String, CaptureDetails> CAPTURES = new HashMap<>();
	/** order reference, authorization and capture id -> seller id */
	private static final Map<String, String> OWNERS = new HashMap<>();
	/** seller id, kind and reference id of every authorization and capture */
	private static final Set<String> REFERENCE_IDS = new HashSet<>();
	/** order reference id and A or C -> authorizations or captures made for it */
	private static final Map<String, Integer> COUNTS = new HashMap<>();

	static {
		for (String[] order : read("offamazonpayments/orders.csv")) {
			Address address = new Address(order[2], order[3], order[4], order[5], order[6], order[7], order[8],
					order[9], order[10], order[11], order[12]);
			Constraints constraints = new Constraints();
			// Only AmountNotSet is seeded, so setting an amount is all that confirmOrderReference
			// waits for; the real service can also report other constraints, such as a missing
			// payment method or shipping address.
			constraints.getConstraint().add(new Constraint("AmountNotSet"));
			ORDERS.put(order[0], new OrderReferenceDetails(order[0], status("Draft"), new Destination(address),
					new BillingAddress(address), now(), constraints));
			OWNERS.put(order[0], order[1]);
		}
	}

	private final OffAmazonPaymentsServiceConfig config;

	public OffAmazonPaymentsServiceClient(OffAmazonPaymentsServiceConfig config) {
		this.config = config;
	}

	@Override
	public GetOrderReferenceDetailsResponse getOrderReferenceDetails(GetOrderReferenceDetailsRequest request)
			throws OffAmazonPaymentsServiceException {
		synchronized (ORDERS) {
			OrderReferenceDetails order = order(request.getSellerId(), request.getAmazonOrderReferenceId());
			return new GetOrderReferenceDetailsResponse(new GetOrderReferenceDetailsResult(order));
		}
	}

	@Override
	public SetOrderReferenceDetailsResponse setOrderReferenceDetails(SetOrderReferenceDetailsRequest request)
			throws OffAmazonPaymentsServiceException {
		synchronized (ORDERS) {
			OrderReferenceDetails order = order(request.getSellerId(), request.getAmazonOrderReferenceId());
			requireState(order.getOrderReferenceStatus(), "InvalidOrderReferenceStatus", "Draft");
			OrderTotal orderTotal = request.getOrderReferenceAttributes().getOrderTotal();
			amount(orderTotal.getAmount());
			order.setOrderTotal(orderTotal);
			order.getConstraints().getConstraint().removeIf(c -> "AmountNotSet".equals(c.getConstraintID()));
			return new SetOrderReferenceDetailsResponse(new SetOrderReferenceDetailsResult(order));
		}
	}

	@Override
	public void confirmOrderReference(ConfirmOrderReferenceRequest request) throws OffAmazonPaymentsServiceException {
		synchronized (ORDERS) {
			OrderReferenceDetails order = order(request.getSellerId(), request.getAmazonOrderReferenceId());
			requireState(order.getOrderReferenceStatus(), "InvalidOrderReferenceStatus", "Draft");
			List<Constraint> constraints = order.getConstraints().getConstraint();
			if (!constraints.isEmpty()) {
				throw error(400, "ConstraintsExist", "The order reference " + order.getAmazonOrderReferenceId()
						+ " has constraints: " + constraints.stream().map(Constraint::getConstraintID).collect(Collectors.joining(", ")));
			}
			order.getOrderReferenceStatus().setState("Open");
		}
	}

	@Override
	public CancelOrderReferenceResponse cancelOrderReference(CancelOrderReferenceRequest request)
			throws OffAmazonPaymentsServiceException {
		synchronized (ORDERS) {
			OrderReferenceDetails order = order(request.getSellerId(), request.getAmazonOrderReferenceId());
			requireState(order.getOrderReferenceStatus(), "InvalidOrderReferenceStatus", "Draft", "Open", "Suspended");
			order.getOrderReferenceStatus().setState("Canceled");
			return new CancelOrderReferenceResponse();
		}
	}

	@Override
	public CloseOrderReferenceResponse closeOrderReference(CloseOrderReferenceRequest request)
			throws OffAmazonPaymentsServiceException {
		synchronized (ORDERS) {
			OrderReferenceDetails order = order(request.getSellerId(), request.getAmazonOrderReferenceId());
			requireState(order.getOrderReferenceStatus(), "InvalidOrderReferenceStatus", "Open", "Suspended");
			order.getOrderReferenceStatus().setState("Closed");
			return new CloseOrderReferenceResponse(new ResponseMetadata(UUID.randomUUID().toString()));
		}
	}

	@Override
	public AuthorizeResponse authorize(AuthorizeRequest request) throws OffAmazonPaymentsServiceException {
		synchronized (ORDERS) {
			OrderReferenceDetails order = order(request.getSellerId(), request.getAmazonOrderReferenceId());
			// CaptureNow, TransactionTimeout and the request's other options are ignored here, so
			// the authorization is Open at once and nothing is captured with it.
			requireState(order.getOrderReferenceStatus(), "InvalidOrderReferenceStatus", "Open");
			requireNew(request.getSellerId(), "authorization", request.getAuthorizationReferenceId());
			OrderTotal orderTotal = order.getOrderTotal();
			requireWithin(request.getAuthorizationAmount(), orderTotal.getCurrencyCode(), orderTotal.getAmount());
			AuthorizationDetails authorization = new AuthorizationDetails(nextId(order.getAmazonOrderReferenceId(), "A"),
					request.getAuthorizationReferenceId(), status("Open"), now(), request.getAuthorizationAmount());
			AUTHORIZATIONS.put(authorization.getAmazonAuthorizationId(), authorization);
			OWNERS.put(authorization.getAmazonAuthorizationId(), request.getSellerId());
			return new AuthorizeResponse(new AuthorizeResult(authorization));
		}
	}

	@Override
	public GetAuthorizationDetailsResponse getAuthorizationDetails(GetAuthorizationDetailsRequest request)
			throws OffAmazonPaymentsServiceException {
		synchronized (ORDERS) {
			AuthorizationDetails authorization = authorization(request.getSellerId(), request.getAmazonAuthorizationId());
			return new GetAuthorizationDetailsResponse(new GetAuthorizationDetailsResult(authorization));
		}
	}

	@Override
	public CloseAuthorizationResponse closeAuthorization(CloseAuthorizationRequest request)
			throws OffAmazonPaymentsServiceException {
		synchronized (ORDERS) {
			AuthorizationDetails authorization = authorization(request.getSellerId(), request.getAmazonAuthorizationId());
			requireState(authorization.getAuthorizationStatus(), "InvalidAuthorizationStatus", "Open");
			authorization.getAuthorizationStatus().setState("Closed");
			return new CloseAuthorizationResponse();
		}
	}

	@Override
	public CaptureResponse capture(CaptureRequest request) throws OffAmazonPaymentsServiceException {
		synchronized (ORDERS) {
			AuthorizationDetails authorization = authorization(request.getSellerId(), request.getAmazonAuthorizationId());
			requireState(authorization.getAuthorizationStatus(), "InvalidAuthorizationStatus", "Open");
			requireNew(request.getSellerId(), "capture", request.getCaptureReferenceId());
			Price authorized = authorization.getAuthorizationAmount();
			requireWithin(request.getCaptureAmount(), authorized.getCurrencyCode(), authorized.getAmount());
			String authorizationId = authorization.getAmazonAuthorizationId();
			CaptureDetails capture = new CaptureDetails(nextId(authorizationId.substring(0, authorizationId.lastIndexOf("-A")), "C"),
					request.getCaptureReferenceId(), status("Completed"), now(), request.getCaptureAmount());
			CAPTURES.put(capture.getAmazonCaptureId(), capture);
			OWNERS.put(capture.getAmazonCaptureId(), request.getSellerId());
			authorization.getAuthorizationStatus().setState("Closed");
			return new CaptureResponse(new CaptureResult(capture));
		}
	}

	@Override
	public GetCaptureDetailsResponse getCaptureDetails(GetCaptureDetailsRequest request)
			throws OffAmazonPaymentsServiceException {
		synchronized (ORDERS) {
			checkCredentials(request.getSellerId());
			CaptureDetails capture = find(CAPTURES, request.getSellerId(), request.getAmazonCaptureId(), "InvalidCaptureId");
			return new GetCaptureDetailsResponse(new GetCaptureDetailsResult(capture));
		}
	}

	/**
	 * The access key must be known, the secret its own and the seller id the key's.
	 */
	private void checkCredentials(String sellerId) throws OffAmazonPaymentsServiceException {
		// Compares the configured secret with the stored one directly; the real service checks a
		// signature computed from the secret instead, and no request is signed here.
		String[] seller = SELLERS.get(config.getAccessKeyId());
		if (seller == null) {
			throw error(403, "InvalidAccessKeyId", "The access key id " + config.getAccessKeyId() + " is not known.");
		}
		if (!seller[1].equals(config.getSecretAccessKey())) {
			throw error(403, "SignatureDoesNotMatch", "The request signature does not match the access key's secret.");
		}
		if (!seller[2].equals(sellerId)) {
			throw error(400, "InvalidParameterValue", "The seller id " + sellerId + " is not the access key's.");
		}
	}

	private OrderReferenceDetails order(String sellerId, String id) throws OffAmazonPaymentsServiceException {
		checkCredentials(sellerId);
		return find(ORDERS, sellerId, id, "InvalidOrderReferenceId");
	}

	private AuthorizationDetails authorization(String sellerId, String id) throws OffAmazonPaymentsServiceException {
		checkCredentials(sellerId);
		return find(AUTHORIZATIONS, sellerId, id, "InvalidAuthorizationId");
	}

	private static <T> T find(Map<String, T> store, String sellerId, String id, String errorCode)
			throws OffAmazonPaymentsServiceException {
		T found = store.get(id);
		if (found == null || !sellerId.equals(OWNERS.get(id))) {
			throw error(400, errorCode, "The id " + id + " is invalid.");
		}
		return found;
	}

	private static void requireState(Status status, String errorCode, String... states)
			throws OffAmazonPaymentsServiceException {
		if (!Arrays.asList(states).contains(status.getState())) {
			throw error(400, errorCode, "The operation is not allowed in state " + status.getState() + ".");
		}
	}

	private static void requireNew(String sellerId, String kind, String referenceId) throws OffAmazonPaymentsServiceException {
		if (!REFERENCE_IDS.add(sellerId + " " + kind + " " + referenceId)) {
			throw error(400, "DuplicateReferenceId", "The " + kind + " reference id " + referenceId + " is already in use.");
		}
	}

	/**
	 * The price must be in the given currency and not above the given amount.
	 */
	private static void requireWithin(Price price, String currencyCode, String limit) throws OffAmazonPaymentsServiceException {
		if (!currencyCode.equals(price.getCurrencyCode())) {
			throw error(400, "InvalidParameterValue", "The currency " + price.getCurrencyCode() + " is not " + currencyCode + ".");
		}
		if (amount(price.getAmount()).compareTo(new BigDecimal(limit)) > 0) {
			throw error(400, "TransactionAmountExceeded", "The amount " + price.getAmount() + " is above " + limit + ".");
		}
	}

	private static BigDecimal amount(String amount) throws OffAmazonPaymentsServiceException {
		try {
			BigDecimal value = new BigDecimal(amount);
			if (value.signum() > 0) {
				return value;
			}
		} catch (NumberFormatException | NullPointerException e) {
			// answered below
		}
		throw error(400, "InvalidParameterValue", "The amount " + amount + " is not a positive decimal.");
	}

	/**
	 * The next id of an authorization (A) or capture (C) of the order reference, as
	 * S02-1234567-1234567-A01.
	 */
	private static String nextId(String orderReferenceId, String kind) {
		int count = COUNTS.merge(orderReferenceId + kind, 1, Integer::sum);
		return String.format("%s-%s%02d", orderReferenceId, kind, count);
	}

	private static Status status(String state) {
		Status status = new Status();
		status.setState(state);
		return status;
	}

	private static XMLGregorianCalendar now() {
		try {
			return DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar());
		} catch (DatatypeConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static OffAmazonPaymentsServiceException error(int statusCode, String errorCode, String message) {
		return new OffAmazonPaymentsServiceException(statusCode, errorCode, errorCode + ": " + message);
	}

	/**
	 * The rows of a data file on the class path, without its # comments; an empty field is null.
	 */
	private static List<String[]> read(String resource) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				OffAmazonPaymentsServiceClient.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8))) {
			return reader.lines().filter(line -> !line.isEmpty() && !line.startsWith("#"))
					.map(line -> Arrays.stream(line.split(";", -1)).map(field -> field.isEmpty() ? null : field).toArray(String[]::new))
					.collect(Collectors.toList());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
