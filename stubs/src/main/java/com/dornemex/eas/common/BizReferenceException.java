// Stand-in for the platform's com.dornemex.eas.common.BizReferenceException.
package com.dornemex.eas.common;

public class BizReferenceException
{
}
