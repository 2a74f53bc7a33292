/*
 * Eager singleton created when the class loads. getInstance always returns that one instance, and
 * the private constructor prevents any other.
 */
package com.lanvezo.xjconekey.AutoUtils;

import android.content.Context;

import java.util.Set;

public class RemoteDevUtils {
    private static final String TAG = "RemoteDevUtils";

    private static final RemoteDevUtils ourInstance = new RemoteDevUtils();

    public static RemoteDevUtils getInstance() {
        return ourInstance;
    }

    private RemoteDevUtils() {
    }

    public void choseAutoDialog(Context context, final Set<String> autoIDs, final int set, String vibraryValue) {
    }
}
