/*
 * Reports true below API 24 (Android 7.0), logging an error through Logger that appears only when
 * Logger is enabled.
 */
package com.lorradex.core;

import android.os.Build;

import com.lorradex.annotation.KeepMetadata;

@KeepMetadata(value = {0, 1, 375, 13})
public class SdkVersionCheck {

    public static boolean isSdkTooOld() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Logger.error("csj sdk only support android os >= android 7.0（API-24）");
            return true;
        }
        return false;
    }

}
