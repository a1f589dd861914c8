// Stand-in for the platform's com.dornemex.eas.cp.bc.TravelAccountBillInfo.
package com.dornemex.eas.cp.bc;

public class TravelAccountBillInfo
{
}
