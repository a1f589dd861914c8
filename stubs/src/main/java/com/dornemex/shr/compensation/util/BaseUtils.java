// Stand-in for the platform's com.dornemex.shr.compensation.util.BaseUtils: compensation base helpers (cache).
package com.dornemex.shr.compensation.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BaseUtils
{
    private static final Map<String, Object> CACHE = new ConcurrentHashMap<String, Object>();
    public static Map<String, Object> getCacheMap() { return CACHE; }
    /** Drops the compensation caches (nothing else is cached by the stand-in). */
    public void clearCacheMap() { CACHE.clear(); }
}
