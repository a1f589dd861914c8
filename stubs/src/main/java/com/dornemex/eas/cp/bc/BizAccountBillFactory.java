// Stand-in for the platform's com.dornemex.eas.cp.bc.BizAccountBillFactory.
package com.dornemex.eas.cp.bc;

public class BizAccountBillFactory
{
}
