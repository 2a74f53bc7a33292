/*
 * Subclass of AdContext whose only member passes a function from SparseArray<Object> to Object to
 * the superclass constructor.
 */
package com.lorradex.rc;

import android.util.SparseArray;

import java.util.function.Function;

import com.lorradex.he.KeepMetadata;
import com.lorradex.oj.AdContext;

@KeepMetadata({0, 1, 817, 74})
public class SparseFunctionHandler extends AdContext {

    public SparseFunctionHandler(Function<SparseArray<Object>, Object> function) {
        super(function);
    }
}
