// Stand-in for the platform's com.dornemex.eas.scm.common.verify.VerifyType.
package com.dornemex.eas.scm.common.verify;

public class VerifyType
{
    /** The "from" value of a range must not be after its "to" value. */
    public static final int LESS_EQUAL_TYPE = 1;
    /** A value must be given. */
    public static final int REQUIRED_TYPE = 2;
}
