/*
 * Immutable per-request Amazon target and credentials, bound from query parameters. It is used as
 * a `@Valid @BeanParam` in `AuthorizationResource`, so any missing parameter fails `@NotNull`
 * validation before a service method runs. The merchant id later becomes the seller id of each
 * Amazon request, and the whole object is handed to the client factory.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.Environment;
import com.amazonservices.mws.offamazonpayments.Region;

import javax.annotation.concurrent.Immutable;
import javax.validation.constraints.NotNull;
import javax.ws.rs.QueryParam;

@Immutable
final class AmazonPaymentsRequestConfigProperties {
	@NotNull
	private final Region region;

	@NotNull
	private final Environment environment;

	@NotNull
	private final String merchantId;

	@NotNull
	private final String accessKeyId;

	@NotNull
	private final String accessKeySecret;

	/**
	 * Query names differ from field names in one place: the environment comes from "env".
	 */
	public AmazonPaymentsRequestConfigProperties(@QueryParam(value = "region") Region region,
			@QueryParam(value = "env") Environment environment, @QueryParam(value = "merchantId") String merchantId,
			@QueryParam(value = "accessKeyId") String accessKeyId,
			@QueryParam(value = "accessKeySecret") String accessKeySecret) {
		this.region = region;
		this.environment = environment;
		this.merchantId = merchantId;
		this.accessKeyId = accessKeyId;
		this.accessKeySecret = accessKeySecret;
	}

	public Region getRegion() {
		return region;
	}

	public Environment getEnvironment() {
		return environment;
	}
	
	public String getMerchantId() {
		return merchantId;
	}

	public String getAccessKeyId() {
		return accessKeyId;
	}

	public String getAccessKeySecret() {
		return accessKeySecret;
	}

	/**
	 * A null secret prints as "null"; any set secret prints as "****".
	 */
	@Override
	public String toString() {
		// the secret is masked so it never ends up in logs
		return String.format(
				"AmazonPaymentsRequestConfigProperties [region=%s, environment=%s, merchantId=%s, "
					+"accessKeyId=%s, accessKeySecret=%s]",
				region, environment, merchantId, accessKeyId, accessKeySecret == null ? null : "****");
	}
}
