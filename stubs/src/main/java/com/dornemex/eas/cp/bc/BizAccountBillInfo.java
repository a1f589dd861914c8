// Stand-in for the platform's com.dornemex.eas.cp.bc.BizAccountBillInfo.
package com.dornemex.eas.cp.bc;

public class BizAccountBillInfo
{
}
