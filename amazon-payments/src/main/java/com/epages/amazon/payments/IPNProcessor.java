/*
 * Contract for handling one raw IPN message for a given shop, returning an integer result code.
 */
package com.epages.amazon.payments;

import java.util.Map;

interface IPNProcessor {

    int execute(String shopId, Map<String, String> headers, String ipnMessage);

}
