// Stand-in for the platform's com.dornemex.eas.framework.cache.CacheService.
package com.dornemex.eas.framework.cache;

public class CacheService
{
}
