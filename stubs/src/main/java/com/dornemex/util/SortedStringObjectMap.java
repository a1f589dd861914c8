// Stand-in for the platform's com.dornemex.util.SortedStringObjectMap.
package com.dornemex.util;

/** A map from string keys to values, kept in key order. */
public class SortedStringObjectMap extends java.util.TreeMap<String, Object>
{
    public SortedStringObjectMap() { super(); }
    /** The capacity is only a hint; the map grows as needed. */
    public SortedStringObjectMap(int initialCapacity) { super(); }
}
