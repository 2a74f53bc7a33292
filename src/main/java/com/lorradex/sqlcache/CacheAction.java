/*
 * Declares a single action with no arguments and no result, run through execute.
 */
package com.lorradex.sqlcache;

public interface CacheAction {
    public void execute();
}
