// Stand-in for the platform's com.dornemex.eas.common.SysConstant.
package com.dornemex.eas.common;

public class SysConstant
{
    public static final java.math.BigDecimal BIGZERO = java.math.BigDecimal.ZERO;
}
