// Stand-in for the platform's com.dornemex.eas.scm.common.util.SCMConstant.
package com.dornemex.eas.scm.common.util;

public class SCMConstant
{
    public static final java.math.BigDecimal BIGDECIMAL_ZERO = java.math.BigDecimal.ZERO;
    public static final java.math.BigDecimal BIGDECIMAL_ONEHUNDRED = new java.math.BigDecimal("100");
}
