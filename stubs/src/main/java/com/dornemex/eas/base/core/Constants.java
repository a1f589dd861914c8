// Stand-in for the platform's com.dornemex.eas.base.core.Constants.
package com.dornemex.eas.base.core;

/** Shared constant values (booleans as stored: 1 and 0). */
public class Constants
{
    public static final Integer TRUE = Integer.valueOf(1);
    public static final Integer FALSE = Integer.valueOf(0);
}
