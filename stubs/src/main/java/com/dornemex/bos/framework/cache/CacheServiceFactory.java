// Stand-in for the platform's com.dornemex.bos.framework.cache.CacheServiceFactory.
package com.dornemex.bos.framework.cache;

public class CacheServiceFactory
{
    /** The client's object cache; the in-process program caches nothing, so discarding is a no-op. */
    public static CacheService getInstance() { return new CacheService(); }
    public static class CacheService
    {
        public void discardAll() { }
        public void discardType(com.dornemex.bos.util.BOSObjectType type) { }
    }
}
