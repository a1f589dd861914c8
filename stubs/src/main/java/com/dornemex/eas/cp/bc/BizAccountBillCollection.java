// Stand-in for the platform's com.dornemex.eas.cp.bc.BizAccountBillCollection.
package com.dornemex.eas.cp.bc;

public class BizAccountBillCollection
{
}
