package com.draritix.core;

import android.net.Uri;

import com.lorradex.annotation.KeepMetadata;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Permission checker for bridge method calls.
 * <p>
 * Checks the caller's URL domain against trusted hosts, a URL filter and a
 * {@link PolicyStore} to determine what access level applies, or whether the
 * call is blocked.
 * <p>
 * Permission rules:
 * - If the policy result lists the method as denied, the call is rejected
 * - URLs without a host get no access level
 */
@KeepMetadata(value = {0, 1, 498, 76})
public class PermissionChecker {
    public final PolicyStore store;
    public final Set<String> trustedHosts;
    public final Set<String> privateHosts;
    public UrlRules.UrlFilter filter;
    private boolean lookupDenied;
    public final ListenerRegistry listeners;

    public PermissionChecker(PolicyStore store, Set<String> trustedHosts, Set<String> privateHosts) {
        // Read once here. If the factory is still null, listener calls do nothing.
        this.listeners = JsBridge.factory;
        this.store = store;

        // The sets are copied, so later changes to the caller's sets have no effect.
        if (trustedHosts == null || trustedHosts.isEmpty()) {
            this.trustedHosts = new LinkedHashSet<>();
        } else {
            this.trustedHosts = new LinkedHashSet<>(trustedHosts);
        }

        if (privateHosts == null || privateHosts.isEmpty()) {
            this.privateHosts = new LinkedHashSet<>();
        } else {
            this.privateHosts = new LinkedHashSet<>(privateHosts);
        }
    }

    /**
     * Resolve the access level for a method called from the given URL.
     * A level from the policy store takes precedence over the one derived
     * from the host and method lists.
     */
    public final synchronized AccessLevel resolveAccess(boolean sync, String url, BridgeMethod method) throws PolicyStore.PolicyException {
        // 检查url合法性
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if(host == null) return null;

        AccessLevel accessLevel = null;

        // 检查方法是否是公开方法
        if(privateHosts.contains(method.getName())) {
            accessLevel = AccessLevel.PUBLIC;
        }

        // 检查域名是否是受信任的域名
        for (String scope : trustedHosts) {
            // Matches the exact host or any subdomain: scope example.com matches a.example.com but
            // not badexample.com. A match replaces the PUBLIC level.
            if(uri.getHost().equals(scope) || host.endsWith("." + scope)) {
                accessLevel = AccessLevel.PRIVATE;
                break;
            }
        }

        // 检查是否在受信任站点
        if(accessLevel == null && filter != null && filter.matches(url)) {
            // The filter is consulted only when no level was found yet. A blocked method returns
            // null before the store is queried.
            if (filter.isBlocked(url, method.getName())) return null;
            accessLevel = AccessLevel.PRIVATE;
        }

        AccessLevel resolveAccess;
        if(sync) {
            resolveAccess = resolveSyncAccess(url, method);
        } else {
            resolveAccess = resolveAsyncAccess(url, method);
        }

        // lookupDenied is set by the lookup just made, and synchronized stops another call from
        // resetting it in between. A denial overrides any host-derived level.
        if (lookupDenied) return null;
        return resolveAccess != null ? resolveAccess : accessLevel;
    }

    public final synchronized AccessLevel resolveSyncAccess(String url, BridgeMethod method) throws PolicyStore.PolicyException {
        return lookupAccess(url, method, true);
    }

    public final synchronized AccessLevel resolveAsyncAccess(String url, BridgeMethod method) {
        return lookupAccess(url, method, false);
    }

    public void setFilter(UrlRules.UrlFilter filter) {
        this.filter = filter;
    }

    public void addListener(ListenerRegistry.Listener listener) {
        if (listeners != null) listeners.addListener(listener);
    }

    public void removeListener(ListenerRegistry.Listener listener) {
        if (listeners != null) listeners.removeListener(listener);
    }

    private AccessLevel lookupAccess(String url, BridgeMethod method, boolean sync) {
        lookupDenied = false;
        // Only the sync path consults the store. Async calls always return null here, which leaves
        // the host-derived level in place.
        if (sync && store != null) {
            PolicyStore.PolicyResult result = store.lookup(url, trustedHosts);

            // Denial is checked first, so a method on both the denied and private lists is denied.
            if (result.deniedMethods.contains(method.getName())) {
                lookupDenied = true;
                return null;
            }

            if (result.privateMethods.contains(method.getName())) {
                return AccessLevel.PRIVATE;
            }

            // Levels are ranked by enum order. A policy level below the method's own
            // getAccessLevel() denies the call.
            if (result.accessLevel.compareTo(method.getAccessLevel()) < 0) {
                lookupDenied = true;
                return null;
            } else return result.accessLevel;
        }

        return null;
    }
}
