// Stand-in for the platform's com.dornemex.eas.cp.bc.BizCollUtil.
package com.dornemex.eas.cp.bc;

public class BizCollUtil
{
}
