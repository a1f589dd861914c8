// Stand-in for the platform's com.dornemex.eas.cp.bc.BizAccountOutBillFactory.
package com.dornemex.eas.cp.bc;

public class BizAccountOutBillFactory
{
}
