// Stand-in for the platform's com.dornemex.eas.base.permission.app.cache.PermissionCacheFactory.
package com.dornemex.eas.base.permission.app.cache;

public class PermissionCacheFactory
{
    /** The cache of permission items; an item is known by its number, its alias being the number itself here. */
    public static PermItemCache getPermItemCache(com.dornemex.bos.Context ctx) { return new PermItemCache(); }
    public static class PermItemCache
    {
        public com.dornemex.eas.base.permission.PermItemInfo getPermItem(com.dornemex.bos.Context ctx, String number)
        {
            com.dornemex.eas.base.permission.PermItemInfo i = new com.dornemex.eas.base.permission.PermItemInfo();
            i.setNumber(number);
            i.setAlias(number);
            return i;
        }
    }
}
