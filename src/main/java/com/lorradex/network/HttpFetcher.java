/*
 * Executes a Request as an HTTP GET through the client supplied by HttpClientProvider, copying the
 * request's headers onto it. The reply is wrapped in an HttpResponse. Any failure is logged and
 * turned into a null result instead of being thrown, so callers must check for null.
 */
package com.lorradex.network;

import android.text.TextUtils;

import com.lorradex.annotation.KeepMetadata;
import com.lorradex.debug.DebugLog;
import com.lorradex.httpclient.ClientRequest;
import com.lorradex.httpclient.ClientResponse;
import com.lorradex.httpclient.HttpClient;
import com.lorradex.netclient.HttpClientProvider;
import com.lorradex.process.Logger;

import java.io.IOException;
import java.util.Map;

@KeepMetadata({0, 1, 685, 24})
public class HttpFetcher implements Fetcher {

  public HttpClient client;


  public HttpFetcher() {
    // The client is fetched once per HttpFetcher and reused for every fetch on it.
    client = HttpClientProvider.getClient();
  }

  @Override
  public NetworkResponse fetch(Request request) throws IOException {
    ClientRequest.Builder builder = new ClientRequest.Builder();
    try {
      if (request.headers != null) {
        for (Map.Entry<String, String> headerEntry : request.headers.entrySet()) {
          String key = headerEntry.getKey();
          // Headers with a null or empty name are skipped. Null values become empty strings, so
          // the builder always gets a value.
          if (TextUtils.isEmpty(key)) {
            continue;
          }
          String value = headerEntry.getValue();
          if (value == null) {
            value = "";
          }
          builder.addHeader(key, value);
        }
      }
      ClientRequest httpRequest = builder.url(request.url).get().build();
      ClientResponse response = client.newCall(httpRequest).execute();
      DebugLog.debug("NetworkSoureVolleyImpl", "response code = ", response.code());
      return new HttpResponse(response, request);
    } catch (Throwable t) {
      Logger.error(t);
    }
    return null;
  }
}
