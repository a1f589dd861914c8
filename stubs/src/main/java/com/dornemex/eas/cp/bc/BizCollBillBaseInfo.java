// Stand-in for the platform's com.dornemex.eas.cp.bc.BizCollBillBaseInfo.
package com.dornemex.eas.cp.bc;

public class BizCollBillBaseInfo
{
}
