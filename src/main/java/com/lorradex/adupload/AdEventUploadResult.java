/*
 * Immutable outcome of an ad event upload, holding a success flag, status code, message and
 * data-error flag, with toString rendering all four for logging.
 */
package com.lorradex.adupload;

import com.lorradex.annotation.KeepMetadata;

@KeepMetadata({0, 1, 1011, 13})
public class AdEventUploadResult {
  public final boolean mSuccess;
  public final int mStatusCode;
  public final boolean mIsDataError;
  public final String mMsg;

  // The argument order puts msg before isDataError, unlike the field order.
  public AdEventUploadResult(boolean success, int statusCode, String msg, boolean isDataError) {
    mSuccess = success;
    mStatusCode = statusCode;
    mMsg = msg;
    mIsDataError = isDataError;
  }

  @Override
  public String toString() {
    return "AdEventUploadResult{"
        + "mSuccess=" + mSuccess
        + ", mStatusCode=" + mStatusCode
        + ", mMsg='" + mMsg + '\''
        + ", mIsDataError=" + mIsDataError
        + '}';
  }
}
