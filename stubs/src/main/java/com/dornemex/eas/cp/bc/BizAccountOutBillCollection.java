// Stand-in for the platform's com.dornemex.eas.cp.bc.BizAccountOutBillCollection.
package com.dornemex.eas.cp.bc;

public class BizAccountOutBillCollection
{
}
