/*
 * Keeps a bitmask of flags plus when each value first went through addFlag, keyed by that exact
 * value.
 */
package com.lorradex.util2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.lorradex.annotation.KeepMetadata;

@KeepMetadata({0, 1, 22, 23})
public class FlagCache {
	public int flags = 0;
	// Time in milliseconds at which each flag was first set
	public Map<Integer, Long> timestamps = new ConcurrentHashMap<Integer, Long>();

	public void clear() {
		flags = 0;
		try {
			timestamps.clear();
		} catch (Exception e) {}
	}
	
	public boolean hasFlag(int flag) {
		// Every bit must be set: 6 passes when flags is 7, and 0 always passes.
		return (flags & flag) == flag;
	}
	
	// Returns -1 when the flag is not set
	public Long getTimestamp(int flag) {
		try {
			if (hasFlag(flag)) {
				// After adding 1 then 2, flag 3 passes yet has no key, giving null.
				return timestamps.get(flag);
			}
		} catch (Exception e) {}
		return -1l;
	}
	
	public void addFlag(int flag) {
		if (!hasFlag(flag)) {
			flags |= flag;
			try {
				timestamps.put(flag, System.currentTimeMillis());
			} catch (Exception e) {}
		}
	}
	
	public boolean matchesFlags(int flags) {
		return flags == this.flags;
	}
}
