// Stand-in for the platform's com.dornemex.bos.framework.cache.CustomCacheService.
package com.dornemex.bos.framework.cache;

public class CustomCacheService
{
    // A named cache shared by the whole server process (one map per name).
    private static final java.util.Map<String, java.util.Map<String, Object>> CACHES = new java.util.HashMap<String, java.util.Map<String, Object>>();
    private final java.util.Map<String, Object> map;
    public CustomCacheService(String name)
    {
        synchronized (CACHES) {
            java.util.Map<String, Object> m = CACHES.get(name);
            if (m == null) CACHES.put(name, m = java.util.Collections.synchronizedMap(new java.util.HashMap<String, Object>()));
            map = m;
        }
    }
    public Object get(String key) { return map.get(key); }
    public void put(String key, Object value) { map.put(key, value); }
    public Object remove(String key) { return map.remove(key); }
    public void clear() { map.clear(); }
}
