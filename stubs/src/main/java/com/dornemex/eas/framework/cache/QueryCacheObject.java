// Stand-in for the platform's com.dornemex.eas.framework.cache.QueryCacheObject.
package com.dornemex.eas.framework.cache;

public class QueryCacheObject
{
}
