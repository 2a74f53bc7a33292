/*
 * Adapts a ClientResponse to NetworkResponse. The constructor copies each response header, in
 * order, into the inherited headers list. The accessors read the status and body straight from the
 * wrapped response.
 */
package com.lorradex.network;

import com.lorradex.annotation.KeepMetadata;
import com.lorradex.httpclient.ClientResponse;
import com.lorradex.httpclient.ResponseHeaders;
import com.lorradex.net.header.Header;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@KeepMetadata({0, 1, 685, 15})
public class HttpResponse extends NetworkResponse {

  public ClientResponse response;

  public HttpResponse(ClientResponse response, Request request) {
    this.response = response;
    // The list is always created, so it stays empty, not null, when the response or its headers
    // are null.
    headers = new ArrayList<>();
    if (response != null) {
      ResponseHeaders heads = response.headers();
      if (heads != null) {
        for (int i = 0; i < heads.size(); i++) {
          headers.add(new Header(heads.name(i), heads.value(i)));
        }
      }
    }
    this.request = request;
  }

  @Override
  public int getStatusCode() {
    // Requires a non-null response. The accessors do not check for null the way the constructor
    // does.
    return response.code();
  }

  @Override
  public boolean isSuccessful() {
    // Any 2xx code counts as success: 204 passes, while 304 and 404 do not.
    return response.code() >= 200 && response.code() < 300;
  }

  @Override
  public String getHeader(String name, String defaultValue) {
    // The lookup is case-insensitive through findHeader. When a name repeats, the first copied
    // header wins.
    if (findHeader(name) != null) {
      return findHeader(name).value;
    }
    return defaultValue;
  }

  @Override
  public List<Header> getHeaders() {
    return headers;
  }

  @Override
  public InputStream getBody() {
    return response.body().byteStream();
  }
}
