/*
 * Plain mutable holder of request parameters, whose two timeouts start at -1.
 */
package com.lorradex.network;

import com.lorradex.annotation.KeepMetadata;

import java.util.Map;

@KeepMetadata({0, 1, 685, 13})
public class Request {
  public String url;
  public Map<String, String> headers;
  public long connectTimeout = -1;
  public long readTimeout = -1;
  public int method;
}
