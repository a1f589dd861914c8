// Stand-in for the platform's com.dornemex.bos.util.backport.Arrays.
package com.dornemex.bos.util.backport;

public class Arrays
{
    public static java.util.List asList(Object[] a) { return java.util.Arrays.asList(a); }
}
