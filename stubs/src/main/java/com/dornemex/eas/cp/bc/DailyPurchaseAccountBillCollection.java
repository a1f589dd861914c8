// Stand-in for the platform's com.dornemex.eas.cp.bc.DailyPurchaseAccountBillCollection.
package com.dornemex.eas.cp.bc;

public class DailyPurchaseAccountBillCollection
{
}
