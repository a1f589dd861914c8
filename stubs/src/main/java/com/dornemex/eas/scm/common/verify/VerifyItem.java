// Stand-in for the platform's com.dornemex.eas.scm.common.verify.VerifyItem.
package com.dornemex.eas.scm.common.verify;

public class VerifyItem
{
}
