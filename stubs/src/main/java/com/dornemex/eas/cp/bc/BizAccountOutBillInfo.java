// Stand-in for the platform's com.dornemex.eas.cp.bc.BizAccountOutBillInfo.
package com.dornemex.eas.cp.bc;

public class BizAccountOutBillInfo
{
}
