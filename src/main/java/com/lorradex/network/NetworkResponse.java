/*
 * Base type for a fetched response. It keeps the originating Request and a header list that
 * subclasses fill. findHeader gives every subclass the same lookup over that list.
 */
package com.lorradex.network;

import com.lorradex.annotation.KeepMetadata;
import com.lorradex.net.header.Header;

import java.io.InputStream;
import java.util.List;

@KeepMetadata({0, 1, 685, 23})
public abstract class NetworkResponse {

  public Request request;
  public List<Header> headers;

  public Request getRequest() {
    return request;
  }

  public abstract int getStatusCode();

  public abstract boolean isSuccessful();

  /**
   * 获取某个响应头的值，不存在时返回默认值
   */
  public abstract String getHeader(String name, String defaultValue);

  /**
   * 获取所有响应头
   */
  public abstract List<Header> getHeaders();

  /**
   * 获取返回体
   */
  public abstract InputStream getBody();

  /**
   * 按名称查找响应头
   */
  public Header findHeader(String name) {
    // A null name, or a null or empty list, yields null. Names match ignoring case, so
    // content-type finds Content-Type, and the first match in list order wins.
    if (name == null) {
      return null;
    }
    if (headers != null && headers.size() > 0) {
      for (Header header : headers) {
        if (name.equalsIgnoreCase(header.name)) {
          return header;
        }
      }
    }
    return null;
  }
}
