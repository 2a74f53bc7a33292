/*
 * Receives load outcomes: onLoaded gets a ResultError with ResultData, onListLoaded gets a List of
 * Ad with ResultData, and onReset takes no arguments.
 */
package com.lorradex.callback;

import com.lorradex.error.ResultError;
import com.lorradex.ad.Ad;
import com.lorradex.result.ResultData;

import java.util.List;

public interface ResultCallback {
    public void onLoaded(ResultError error, ResultData data);
    public void onListLoaded(List<Ad> list, ResultData data);
    public void onReset();
}
