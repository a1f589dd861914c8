// Stand-in for the platform's com.dornemex.util.SortedStringObjectMap.
package com.dornemex.util;

public class SortedStringObjectMap
{
}
