/*
 * Gives the HTTP status code that a URL answers with, or throws on I/O failure.
 */
package com.epages.amazon.payments;

import java.io.IOException;

interface HttpConnectionService {
	int getAmazonResponseCode(String url) throws IOException;

}
