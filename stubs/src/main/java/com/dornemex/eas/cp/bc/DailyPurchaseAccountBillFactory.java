// Stand-in for the platform's com.dornemex.eas.cp.bc.DailyPurchaseAccountBillFactory.
package com.dornemex.eas.cp.bc;

public class DailyPurchaseAccountBillFactory
{
}
