/*
 * Pairs an AdRequest with a list of string keys; both are stored by reference in the constructor
 * and exposed through public fields and getters.
 */
package com.lorradex.config;

import com.lorradex.annotation.KeepMetadata;
import com.lorradex.request.AdRequest;

import java.util.List;

@KeepMetadata({0, 1, 975, 167})
public class Pair2 {
    public AdRequest source;
    public List<String> keys;

    public Pair2(AdRequest source, List<String> keys) {
        this.source = source;
        this.keys = keys;
    }

    public AdRequest getSource() {
        return source;
    }

    public List<String> getKeys() {
        return keys;
    }
}
