package com.draritix.core;

/**
 * Plugin attached to a {@link JsBridge}.
 */
public interface Plugin {
}
