/*
 * Presents a Function over SparseArray as an EventListener, mirroring EventListenerFunction.
 * onEvent turns the Result into a SparseArray and stores it with the code as function id and
 * SparseArray as result type. It then applies the function and converts a SparseArray answer back
 * into a ValueSet.
 */
package com.lorradex.bridge2;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lorradex.annotation.KeepMetadata;
import com.lorradex.convert.ValueConverter;
import com.lorradex.params.ParamsBuilder;
import com.lorradex.params.ResultBuilder;

import java.util.function.Function;

@KeepMetadata(value = {0, 1, 1276, 13})
public class FunctionEventListener implements EventListener {
    public Function<SparseArray<Object>, Object> function;

    public FunctionEventListener(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }

    @Override
    public ValueSet onEvent(int code, Result result) {
        SparseArray sparseArray;
        if (function == null) return null;
        // A null Result is passed on as a null entry, not an empty array; the result values are
        // wrapped in a ValueSetSparseArray rather than copied.
        if (result != null) {
            sparseArray = ResultBuilder.create()
                    .code(result.code())
                    .success(result.isSuccess())
                    .message(result.message())
                    .values(new ValueSetSparseArray(result.values()))
                    .build();
        } else {
            sparseArray = null;
        }
        SparseArray objects = ParamsBuilder.create()
                .funcId(code)
                .put(-99999979, sparseArray)
                .type(SparseArray.class)
                .build();
        Object result1 = function.apply(objects);
        if (result1 instanceof SparseArray) {
            return ValueConverter.toProto((SparseArray) result1);
        }
        // Any answer that is not a SparseArray, null included, gives null.
        return null;
    }
}
