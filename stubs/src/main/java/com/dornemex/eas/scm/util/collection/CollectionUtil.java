// Stand-in for the platform's com.dornemex.eas.scm.util.collection.CollectionUtil.
package com.dornemex.eas.scm.util.collection;

public class CollectionUtil
{
    public static boolean isEmpty(java.util.Collection c) { return c == null || c.isEmpty(); }
    public static boolean isNotEmpty(java.util.Collection c) { return !isEmpty(c); }
    public static boolean isEmpty(java.util.Map m) { return m == null || m.isEmpty(); }
}
