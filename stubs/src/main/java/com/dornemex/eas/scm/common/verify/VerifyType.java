// Stand-in for the platform's com.dornemex.eas.scm.common.verify.VerifyType.
package com.dornemex.eas.scm.common.verify;

public class VerifyType
{
}
