/*
 * Probes a URL with a plain GET and returns its HTTP status code, logging any status other than
 * 200, 403 or 404 as an error.
 */
package com.epages.amazon.payments;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class HttpConnectionServiceImpl implements HttpConnectionService {

	private final static Logger log = LoggerFactory.getLogger(HttpConnectionServiceImpl.class);

  @Override
  public int getAmazonResponseCode(String url) throws MalformedURLException, IOException {
        URL amazonURL = new URL(url);
        HttpURLConnection con = (HttpURLConnection) amazonURL.openConnection();
        // Ten-second limits on connecting and reading; a timeout reaches the caller as an
        // IOException.
        con.setConnectTimeout(10000);
        con.setReadTimeout(10000);
        con.setRequestMethod("GET");
        con.setRequestProperty("Content-Type", "text/plain");
        con.setRequestProperty("charset", "utf-8");
        con.connect();
        // Unexpected statuses are only logged; the code is still returned so the caller decides
        // how to react.
        if(con.getResponseCode() != HttpURLConnection.HTTP_OK && con.getResponseCode() != HttpURLConnection.HTTP_FORBIDDEN && con.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND) {          
          log.error("Amazon checkSF: unknown error found! error code -" + con.getResponseCode() + " error message - " + con.getResponseMessage());
        }
        con.disconnect();
      return con.getResponseCode();
    }
  
}
