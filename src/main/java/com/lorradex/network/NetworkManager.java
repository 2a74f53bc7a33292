/*
 * Singleton, created lazily through a holder class, that returns a new HttpFetcher from each
 * createFetcher call.
 */
package com.lorradex.network;

import com.lorradex.annotation.KeepMetadata;

@KeepMetadata({0, 1, 685, 3})
public class NetworkManager {

  public static NetworkManager getInstance() {
    return Holder.getInstance();
  }

  public Fetcher createFetcher() {
    return new HttpFetcher();
  }

  @KeepMetadata({0, 1, 685, 67})
  private static final class Holder {

    public static final NetworkManager INSTANCE = new NetworkManager();

    public static NetworkManager getInstance() {
      return INSTANCE;
    }
  }
}
