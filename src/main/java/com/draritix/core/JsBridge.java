package com.draritix.core;

import com.lorradex.annotation.KeepMetadata;
import com.lorradex.web.RequestSource;

import java.util.ArrayList;
import java.util.List;

/**
 * JsBridge2 Facade — unified entry point for the bridge.
 * <p>
 * Provides a fluent API for registering methods and handlers, managing
 * values and releasing the bridge.
 */
@KeepMetadata(value = {0, 1, 498, 121})
public class JsBridge {

    public final Dispatcher dispatcher;
    public final BridgeOptions options;
    public final RequestSource source;
    public final List<Plugin> plugins = new ArrayList<>();
    public volatile boolean released = false;

    // Must be set before constructing a bridge. PermissionChecker also reads it when constructed.
    public static ListenerRegistry factory;

    public JsBridge(BridgeOptions options) {
        this.options = options;
        // The policy store exists only when usePolicyStore is set and the static factory was
        // assigned before construction. Otherwise the dispatcher gets null.
        PolicyStore store = options.usePolicyStore && factory != null ? factory.createPolicyStore(options.policyConfig) : null;

        // A DefaultDispatcher is supplied only when a source is given. Without a source,
        // options.dispatcher must be non-null or setEnvironment throws NullPointerException.
        if(options.source != null) {
            if(options.dispatcher == null) {
                dispatcher = new DefaultDispatcher();
            } else {
                dispatcher = options.dispatcher;
            }
        } else {
            dispatcher = options.dispatcher;
        }

        dispatcher.setEnvironment(options.getEnvironment());
        dispatcher.init(options, store);

        this.source = options.source;
        plugins.add(options.plugin);

        // Both settings are static, so the most recently constructed bridge decides them for every
        // bridge.
        Logger.setEnabled(options.debug);
        JsonResponse.setIncludeData(options.includeData);
    }

    /**
     * Creates the options object used to build a bridge.
     *
     * @param source .. RequestSource
     * @return .. BridgeOptions
     */
    public static BridgeOptions newOptions(RequestSource source) {
        return new BridgeOptions(source);
    }

    // ==================== Value Injection ====================

    /**
     * Puts a value into the dispatcher under the given key.
     */
    public <T> void putValue(String key, T value) {
        checkNotReleased();
        dispatcher.putValue(key, value);
    }

    // ==================== Method Registration ====================

    /**
     * Register a method without a signature.
     *
     * @param name   method name
     * @param method method instance
     */
    public JsBridge register(String name, Converter<?, ?> method) {
        return register(name, null, method);
    }

    /**
     * Register a method.
     *
     * @param name      method name
     * @param signature overload signature, currently ignored
     * @param method    method instance
     */
    public JsBridge register(String name, String signature, Converter<?, ?> method) {
        checkNotReleased();
        dispatcher.registry.register(name, method);
        return this;
    }

    /**
     * Register a handler without a signature.
     *
     * @param name   method name
     * @param method handler instance
     */
    public JsBridge registerHandler(String name, Actions.ActionHandler method) {
        return registerHandler(name, null, method);
    }

    /**
     * Register a handler.
     *
     * @param name      method name
     * @param signature overload signature, currently ignored
     * @param method    handler instance
     */
    public JsBridge registerHandler(String name, String signature, Actions.ActionHandler method) {
        checkNotReleased();
        dispatcher.registry.register(name, method);
        return this;
    }

    // Does not check released and returns false when the dispatcher or registry is null.
    public boolean isRegistered(String name) {
        return dispatcher != null &&
               dispatcher.registry != null &&
               dispatcher.registry.contains(name);
    }

    public void release() {
        if (released) return;
        dispatcher.release();
        // Set after dispatcher.release(), so if that throws, a later release() runs it again.
        released = true;

        for (Plugin plugin : plugins) {

        }
    }

    private void checkNotReleased() {
        if (released) {
            // This throws only while logging is enabled. Otherwise it returns and the caller goes
            // on.
            Logger.rethrow(new IllegalStateException("JsBridge2 is already released!!!"));
        }
    }
}
