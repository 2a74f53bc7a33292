/*
 * Contract for executing a Request and returning its NetworkResponse.
 */
package com.lorradex.network;

import java.io.IOException;

public interface Fetcher {

  NetworkResponse fetch(Request request) throws IOException;
}
