// Stand-in for the platform's com.dornemex.eas.cp.bc.TravelAccountBillFactory.
package com.dornemex.eas.cp.bc;

public class TravelAccountBillFactory
{
}
