/*
 * Punctuation tokens, each holding its one-character text, plus a map from that text back to the
 * constant.
 */
package com.lorradex.token;

import java.util.HashMap;
import java.util.Map;

public enum Punctuation implements Token {
    LEFT_PAREN("("),
    RIGHT_PAREN(")"),
    LEFT_BRACKET("["),
    RIGHT_BRACKET("]"),
    COMMA(",");

    public final String text;

    /**
     * A plain type check; a null token gives false.
     */
    public static boolean isPunctuation(Token token) {
        return token instanceof Punctuation;
    }

    public String getText() {
        return text;
    }

    Punctuation(String t) {
        this.text = t;
    }

    /**
     * Filled by the static block below once all constants exist; for example, byText.get(",")
     * gives COMMA and any other text gives null.
     */
    public static final Map<String, Punctuation> byText = new HashMap<String, Punctuation>(128);

    static {
        for (Punctuation p : Punctuation.values()) {
            byText.put(p.getText(), p);
        }
    }
}
