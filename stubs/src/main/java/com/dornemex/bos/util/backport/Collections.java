// Stand-in for the platform's com.dornemex.bos.util.backport.Collections.
package com.dornemex.bos.util.backport;

public class Collections
{
    public static <T> void sort(java.util.List<T> list, java.util.Comparator<? super T> c) { java.util.Collections.sort(list, c); }
    public static boolean addAll(java.util.Collection c, Object[] items) { return java.util.Collections.addAll(c, items); }
    public static java.util.ArrayList list(java.util.Enumeration e) { return java.util.Collections.list(e); }
}
