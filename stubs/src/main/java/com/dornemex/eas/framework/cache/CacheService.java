// Stand-in for the platform's com.dornemex.eas.framework.cache.CacheService.
package com.dornemex.eas.framework.cache;

public class CacheService
{
    private static final java.util.Map<Object, Object> CACHE = new java.util.concurrent.ConcurrentHashMap<Object, Object>();
    private static Object key(com.dornemex.bos.metadata.IMetaDataPK query, EntityViewPK view) { return java.util.Arrays.asList(String.valueOf(query), view == null ? null : view.toString()); }
    /** The cached result of a query (with a view), or null when none is cached or a refresh is asked for. */
    public static Object getCacheObject(com.dornemex.bos.metadata.IMetaDataPK query, boolean refresh) { return getCacheObject(query, null, refresh); }
    public static Object getCacheObject(com.dornemex.bos.metadata.IMetaDataPK query, EntityViewPK view) { return getCacheObject(query, view, false); }
    public static Object getCacheObject(com.dornemex.bos.metadata.IMetaDataPK query, EntityViewPK view, boolean refresh)
    {
        Object k = key(query, view);
        if (refresh) { CACHE.remove(k); return null; }
        return CACHE.get(k);
    }
    /** Registers a cache entry; it holds a value once one has been put into it. */
    public static void addTmpCacheObject(QueryCacheObject o)
    {
        if (o != null && o.getValue() != null) CACHE.put(key(o.getQuery(), o.getView()), o.getValue());
    }
}
