/*
 * Subclass of FunctionHolderBase whose constructor only forwards a function from
 * SparseArray<Object> to Object to the superclass.
 */
package com.lorradex.rc;

import android.util.SparseArray;

import java.util.function.Function;

import com.lorradex.he.KeepMetadata;
import com.lorradex.oj.FunctionHolderBase;

@KeepMetadata({0, 1, 817, 65})
public class SparseFunctionHolder extends FunctionHolderBase {

    public SparseFunctionHolder(Function<SparseArray<Object>, Object> function) {
        super(function);
    }
}
