// Stand-in for the platform's com.dornemex.eas.cp.bc.DailyPurchaseAccountBillInfo.
package com.dornemex.eas.cp.bc;

public class DailyPurchaseAccountBillInfo
{
}
