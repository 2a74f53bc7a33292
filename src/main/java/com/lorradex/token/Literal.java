/*
 * Keyword literal tokens with lookup by name, ignoring case.
 */
package com.lorradex.token;

import java.util.HashMap;
import java.util.Map;

public enum Literal implements Token {
    TRUE, FALSE, NULL;

    public static final Map<String, Literal> lookup = new HashMap<String, Literal>(128);

    static {
        for (Literal s : Literal.values()) {
            lookup.put(s.name().toLowerCase(), s);
        }
    }

    /**
     * Lowercases input to match the keys, so "True" gives TRUE; unknown text gives null, and null
     * text throws.
     */
    public static Literal fromName(String text) {
        return lookup.get(text.toLowerCase());
    }
}
