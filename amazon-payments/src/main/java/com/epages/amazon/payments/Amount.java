package com.epages.amazon.payments;

import javax.validation.constraints.NotNull;

/**
 * An amount of money as the payments API writes it, e.g. {"amount": "10.00", "currency": "EUR"}.
 */
final class Amount {

	@NotNull
	private String amount;

	@NotNull
	private String currency;

	public static Amount create(String currency, String amount) {
		Amount result = new Amount();
		result.setCurrency(currency);
		result.setAmount(amount);
		return result;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}
}
